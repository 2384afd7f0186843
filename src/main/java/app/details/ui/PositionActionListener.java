/*
 * Turns clicks on a child section view holder into item clicks on its details listener. Each click
 * carries the holder's current adapter position, a position fixed at construction and the holder's
 * data. Type 0 sends code 37 and any other type sends code 2; no listener means no action.
 */
package app.details.ui;

import android.view.View;

import app.adapters.DetailsListener;

import app.base.ItemClickListener;

public final class PositionActionListener implements View.OnClickListener {
    public final int type;
    public final ChildSectionViewHolder holder;
    public final int position;

    public PositionActionListener(ChildSectionViewHolder holder, int position, int type) {
        this.type = type;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        switch (this.type) {
            case 0: {
                DetailsListener listener = this.holder.getListener3();
                if (listener != null) {
                    // Mask 32 has only bit 5 set, so the argument passed as 0 is replaced by its
                    // declared default; the adapter position is read at click time.
                    ItemClickListener.ItemClickDefaults.onItemClick$default(listener, v, this.holder.getBindingAdapterPosition(), this.position, 37, this.holder.getData(), 0, 32, null);
                }
                break;
            }
            default: {
                DetailsListener listener = this.holder.getListener3();
                if (listener != null) {
                    ItemClickListener.ItemClickDefaults.onItemClick$default(listener, v, this.holder.getBindingAdapterPosition(), this.position, 2, this.holder.getData(), 0, 32, null);
                }
                break;
            }
        }
    }
}
