package app.details.ui;

import android.view.View;

import app.customview.FieldPickerListener;

import com.caltedor.android.model.UIField;

public final class FieldActionListener implements View.OnClickListener {
    /**
     * 0 means pick; any other value means clear.
     */
    public final int type;
    public final FieldPickerViewHolder holder;
    public final UIField uiField;

    public FieldActionListener(FieldPickerViewHolder holder, UIField uiField, int type) {
        this.type = type;
        this.holder = holder;
        this.uiField = uiField;
    }

    @Override
    public final void onClick(View v) {
        // The listener is read at click time; if none is set, the click does nothing.
        switch (this.type) {
            case 0: {
                FieldPickerListener listener = this.holder.listener;
                if (listener != null) {
                    listener.onPickClick(this.uiField);
                }
                break;
            }
            default: {
                FieldPickerListener listener = this.holder.listener;
                if (listener != null) {
                    listener.onClearClick(this.uiField);
                }
                break;
            }
        }
    }
}
