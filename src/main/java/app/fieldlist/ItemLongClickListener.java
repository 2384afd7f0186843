/*
 * Handles long presses on list rows in one of two ways, chosen by the constructor used. For a
 * MultiLineItemViewHolder it starts a drag carrying the row's record and then notifies the
 * holder's click listener; for an EntityViewHolder it hands the whole decision to the holder's own
 * startDrag.
 */
package app.fieldlist;

import android.content.ClipData;
import android.os.Build;
import android.view.View;

import app.base.ItemClickListener;
import app.entity.SchemaMultiSelectorViewData;
import app.entity.viewholder.DraggableViewHolder;
import app.entity.viewholder.EntityViewHolder;
import app.workflow.PointDragShadowBuilder;

public final class ItemLongClickListener implements View.OnLongClickListener {
    /**
     * Set only by the constructors: 0 means holder is a MultiLineItemViewHolder, 1 an
     * EntityViewHolder, and onLongClick casts accordingly.
     */
    public final int kind;

    public ItemLongClickListener(MultiLineItemViewHolder holder) {
        this.kind = 0;
        this.holder = holder;
    }

    public ItemLongClickListener(EntityViewHolder holder) {
        this.kind = 1;
        this.holder = holder;
    }

    public final Object holder;

    @Override
    public final boolean onLongClick(View it) {
        switch (kind) {
            case 0: {
                MultiLineItemViewHolder holder = (MultiLineItemViewHolder) this.holder;
                t1.e_2.j(holder, "this$0");
                t1.e_2.i(it, "it");
                // Returning false leaves the long press unconsumed when the row's data is not
                // draggable.
                if (!((SchemaMultiSelectorViewData) holder.getData()).getDraggable()) {
                    return false;
                }
                ClipData data = ClipData.newPlainText("", "");
                PointDragShadowBuilder shadowBuilder = new PointDragShadowBuilder(it);
                // startDragAndDrop exists from API 24; older devices use startDrag with the same
                // empty clip, shadow, record as local state and no flags.
                if (Build.VERSION.SDK_INT >= 24) {
                    it.startDragAndDrop(data, shadowBuilder, ((SchemaMultiSelectorViewData) holder.getData()).getRecord(), 0);
                } else {
                    it.startDrag(data, shadowBuilder, ((SchemaMultiSelectorViewData) holder.getData()).getRecord(), 0);
                }
                // The listener is told only after the drag has started, with code 48 and the
                // record.
                ItemClickListener listener = holder.listener;
                if (listener != null) {
                    ItemClickListener.ItemClickDefaults.onItemClick$default(listener, it, holder.getLayoutPosition(), holder.position, 48, ((SchemaMultiSelectorViewData) holder.getData()).getRecord(), 0, 32, null);
                }
                return true;
            }
            default: {
                DraggableViewHolder holder = (EntityViewHolder) this.holder;
                t1.e_2.j(holder, "this$0");
                t1.e_2.i(it, "it");
                // The holder's own drag result decides whether the press is consumed.
                return holder.startDrag(it);
            }
        }
    }

}
