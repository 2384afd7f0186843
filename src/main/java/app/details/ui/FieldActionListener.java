/*
 * Sends a click on a text holder's control to the holder's picker listener, for one field fixed at
 * construction. Type 0 asks for that field to be reset and any other type asks for a value to be
 * picked; with no listener on the holder the click does nothing.
 */
package app.details.ui;

import android.view.View;

import app.customview.FieldPickerListener;

import com.caltedor.android.model.UIField;

public final class FieldActionListener implements View.OnClickListener {
    /**
     * 0 means clear; any other value means pick.
     */
    public final int type;
    public final BaseTextHolder<?> holder;
    public final UIField uiField;

    public FieldActionListener(BaseTextHolder<?> holder, UIField uiField, int type) {
        this.type = type;
        this.holder = holder;
        this.uiField = uiField;
    }

    @Override
    public final void onClick(View v) {
        switch (this.type) {
            case 0: {
                // The listener is fetched on every click, so one set after this object was built
                // is still used.
                FieldPickerListener listener = this.holder.getListener4();
                if (listener != null) {
                    listener.onFieldReset(this.uiField);
                }
                break;
            }
            default: {
                FieldPickerListener listener = this.holder.getListener4();
                if (listener != null) {
                    listener.onFieldPicked(this.uiField);
                }
                break;
            }
        }
    }
}
