/*
 * Converts clicks on a child section holder into item clicks on its details listener, passing the
 * holder's adapter position, a stored position and the holder's data. Type 0 sends code 37, every
 * other type sends code 2, and nothing is sent when the listener is null.
 */
package app.details.ui;

import android.view.View;

import app.adapters.DetailsListener;

import app.base.ItemClickListener;

public final class PositionClickListener implements View.OnClickListener {
    public final int type;
    public final ChildSectionHolder holder;
    public final int position;

    public PositionClickListener(ChildSectionHolder holder, int position, int type) {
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
                    // getBindingAdapterPosition is read per click, so it follows moves after
                    // binding, and is RecyclerView.NO_POSITION (-1) if the holder is no longer
                    // bound.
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
