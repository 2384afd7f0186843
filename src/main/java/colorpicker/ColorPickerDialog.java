package colorpicker;

import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/** Colour picker: a tapped swatch's colour goes to the listener (ClickDispatcher, kind 27). */
public class ColorPickerDialog extends DialogFragment {
    public List<Integer> colors;
    /** Receives the picked colour: vh.b_2 is the picker's listener type, CallbackDispatcher implements it. */
    public vh.b_2 listener;

    /** One swatch row of the picker. */
    public static class ColorViewHolder extends RecyclerView.ViewHolder {
        public final ColorPickerDialog dialog;

        public ColorViewHolder(View itemView, ColorPickerDialog dialog) {
            super(itemView);
            this.dialog = dialog;
        }
    }
}
