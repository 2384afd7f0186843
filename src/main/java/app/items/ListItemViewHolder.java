package app.items;

import android.view.View;

import app.base.DataViewHolder;

/** List row; a tap reports its position and item to the listener with action 11 (ClickListener, type 7). */
public class ListItemViewHolder extends DataViewHolder<Object> {
    public ListItemViewHolder(View itemView, int position) {
        super(itemView, position);
    }
}
