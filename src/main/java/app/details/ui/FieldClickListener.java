/*
 * Sends a click on a text holder's control to the holder's edit listener, for one field fixed at
 * construction. Type 0 reports the field as deleted and any other type reports it as edited; when
 * the holder has no listener the click is ignored.
 */
package app.details.ui;

import android.view.View;

import app.customview.FieldEditListener;

import com.caltedor.android.model.UIField;

public final class FieldClickListener implements View.OnClickListener {
    /**
     * 0 means remove; any other value means edit.
     */
    public final int type;
    public final BaseTextHolder<?> holder;
    public final UIField uiField;

    public FieldClickListener(BaseTextHolder<?> holder, UIField uiField, int type) {
        this.type = type;
        this.holder = holder;
        this.uiField = uiField;
    }

    @Override
    public final void onClick(View v) {
        switch(this.type) {
            case 0: {
                // Looked up at click time rather than stored, so it follows later changes to the
                // holder's listener.
                FieldEditListener listener = this.holder.getListener4();
                if (listener != null) {
                    listener.onFieldDeleted(this.uiField);
                }
                break;
            }
            default: {
                FieldEditListener listener = this.holder.getListener4();
                if (listener != null) {
                    listener.onFieldEdited(this.uiField);
                }
                break;
            }
        }

    }
}
