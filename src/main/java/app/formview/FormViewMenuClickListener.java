/*
 * Handles clicks on a form view list row, with kind choosing the action. Kinds 0 and 1 forward the
 * click to the holder's ItemClickListener with action codes 37 and 1 and different payloads. Any
 * other kind opens the row's popup menu. The popup's edit and delete entries are visible only when
 * the row's data grants modify permission. Its item clicks go to FormViewMenuItemClickListener
 * with the clicked view as anchor.
 */
package app.formview;

import android.view.View;
import android.widget.PopupMenu;

import com.caltedor.android.R;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import app.base.ItemClickListener;
import app.workflow.Logger;
import kotlin.jvm.internal.Intrinsics;

/**
 * Click handling for a form view list item.
 */
public final class FormViewMenuClickListener implements View.OnClickListener {
    public final FormViewHolder owner;
    public final int kind;

    @Override
    public final void onClick(View it) {
        switch (kind) {
            case 0: {
                FormViewHolder this$0 = owner;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                ItemClickListener listener = this$0.listener;
                if (listener != null) {
                    Intrinsics.checkNotNullExpressionValue(it, "it");
                    // Passes the adapter position from getBindingAdapterPosition and the holder's
                    // own position field. The payload is the row's form view, with -1 as the last
                    // argument.
                    listener.onItemClick(
                            it,
                            this$0.getBindingAdapterPosition(),
                            this$0.position,
                            37,
                            this$0.getData().getFormView(),
                            -1);
                }
                return;
            }
            case 1: {
                FormViewHolder this$0 = owner;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                ItemClickListener listener = this$0.listener;
                if (listener != null) {
                    Intrinsics.checkNotNullExpressionValue(it, "it");
                    // Unlike kind 0, the payload is the whole row data rather than its form view.
                    listener.onItemClick(
                            it,
                            this$0.getBindingAdapterPosition(),
                            this$0.position,
                            1,
                            this$0.getData(),
                            -1);
                }
                return;
            }
            default: {
                FormViewHolder this$0 = owner;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                //instantiate the popup
                PopupMenu popup = new PopupMenu(it.getContext(), it);
                // The clicked view is passed as anchor, so menu actions report that same view to
                // the item listener.
                popup.setOnMenuItemClickListener(new FormViewMenuItemClickListener(this$0, it));
                //inflate menu from xml resource
                popup.inflate(R.menu.menu_form_view);

                // Only edit and delete are toggled. Every other entry stays as the menu resource
                // inflates it.
                if (!this$0.getData().getHasModifyPermission()) {
                    popup.getMenu().findItem(R.id.menu_delete).setVisible(false);
                    popup.getMenu().findItem(R.id.menu_edit).setVisible(false);
                } else {
                    popup.getMenu().findItem(R.id.menu_delete).setVisible(true);
                    popup.getMenu().findItem(R.id.menu_edit).setVisible(true);
                }
                try {
                    // force the menu icons to show through the hidden popup helper
                    Field mPopup = PopupMenu.class.getDeclaredField("mPopup");
                    mPopup.setAccessible(true);
                    Object menuPopupHelper = mPopup.get(popup);
                    Class<?> classPopupHelper = menuPopupHelper.getClass();
                    Method setForceIcons = classPopupHelper.getDeclaredMethod("setForceShowIcon", boolean.class);
                    setForceIcons.invoke(menuPopupHelper, true);
                } catch (Exception e) {
                    // Only logs the error. The finally block still shows the popup whether or not
                    // the icons were forced on.
                    Logger.error("FormViewListAdapter", Intrinsics.stringPlus("Error showing menu icons ", e));
                } finally {
                    //show the popup menu
                    popup.show();
                }
                return;
            }
        }
    }

    public FormViewMenuClickListener(FormViewHolder owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }
}
