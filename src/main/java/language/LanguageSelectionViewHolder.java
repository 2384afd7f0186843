package language;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.base.ItemClickListener;
import model.BaseModel;

/** Row of the language list; a tap hands its position and model to the listener (ClickDispatcher). */
public class LanguageSelectionViewHolder extends RecyclerView.ViewHolder {
    public ItemClickListener listener;
    public int position;
    public BaseModel data;

    public LanguageSelectionViewHolder(View itemView) {
        super(itemView);
    }
}
