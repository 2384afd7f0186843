package app.base;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * List row holder that keeps the index (view type or position) it was created with and the click
 * listener its adapter hands it.
 */
public class IndexedViewHolder extends RecyclerView.ViewHolder {
    public final int position;
    public ItemClickListener listener;

    public IndexedViewHolder(View itemView, int position) {
        super(itemView);
        this.position = position;
    }

    public Context getContext() {
        return itemView.getContext();
    }

    public Context getContext2() {
        return itemView.getContext();
    }

    public ItemClickListener getListener() {
        return listener;
    }

    public int getItemPosition() {
        return getBindingAdapterPosition();
    }
}
