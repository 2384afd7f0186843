package app.details.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.caltedor.android.model.UIField;

import app.adapters.MultilineItemAdapter;

// Holder of a list/table field whose rows can be expanded; ExpandClickListener toggles it.
public abstract class ListAndTableViewHolder extends RecyclerView.ViewHolder {
    public boolean isExpanded;
    public MultilineItemAdapter multilineAdapter;
    public UIField field;

    public ListAndTableViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void refreshExpandState();

    public abstract void onFieldSelected(UIField field, boolean isExpanded);
}
