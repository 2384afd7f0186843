/*
 * Maps a popup menu choice on a form view row to an ItemClickListener call. Edit, delete and copy
 * each send the row's form view with their own action code: 38, 35 and 50. Those three items are
 * reported as handled even when the holder has no listener. Any other item returns false, marking
 * it as not handled here.
 */
package app.formview;

import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import com.caltedor.android.R;

import app.base.ItemClickListener;
import kotlin.jvm.internal.Intrinsics;

/**
 * Handles the actions of a form view item's popup menu.
 */
public final class FormViewMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
    public final FormViewHolder owner;
    /**
     * The view that was clicked to open the popup, not the menu item's view. It is passed to the
     * listener as the source view.
     */
    public final View anchor;

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        FormViewHolder this$0 = owner;
        View it = anchor;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        int itemId = item.getItemId();

        boolean z;
        ItemClickListener listener;
        switch (itemId) {
            case R.id.menu_edit: {
                listener = this$0.listener;
                // Set before the null check, so the item is consumed even when no listener is
                // attached.
                z = true;
                if (listener != null) {
                    Intrinsics.checkNotNullExpressionValue(it, "it");
                    // Positions are read from the holder when the menu item is chosen, so they
                    // reflect the row's binding at that moment.
                    listener.onItemClick(
                            it,
                            this$0.getBindingAdapterPosition(),
                            this$0.position,
                            38,
                            this$0.getData().getFormView(),
                            -1);
                }
                break;
            }
            case R.id.menu_delete: {
                listener = this$0.listener;
                z = true;
                if (listener != null) {
                    Intrinsics.checkNotNullExpressionValue(it, "it");
                    listener.onItemClick(
                            it,
                            this$0.getBindingAdapterPosition(),
                            this$0.position,
                            35,
                            this$0.getData().getFormView(),
                            -1);
                }
                break;
            }
            case R.id.menu_copy: {
                listener = this$0.listener;
                z = true;
                if (listener != null) {
                    Intrinsics.checkNotNullExpressionValue(it, "it");
                    listener.onItemClick(
                            it,
                            this$0.getBindingAdapterPosition(),
                            this$0.position,
                            50,
                            this$0.getData().getFormView(),
                            -1);
                }
                break;
            }
            default:
                z = false;
        }
        return z;
    }

    public FormViewMenuItemClickListener(FormViewHolder owner, View anchor) {
        this.owner = owner;
        this.anchor = anchor;
    }
}
