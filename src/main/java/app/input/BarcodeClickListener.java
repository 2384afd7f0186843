/*
 * Click handler for a barcode input view that reports the UI field bound at construction to the
 * view's input listener as the selected field. The listener is fetched from the view on every
 * click, so whichever listener the view holds at that moment is the one notified.
 */
package app.input;

import android.view.View;

import com.caltedor.android.custom.customviews.rulevalueproviderview.BarcodeInputView;
import com.caltedor.android.custom.customviews.rulevalueproviderview.CustomInputView;
import com.caltedor.android.model.UIField;

public final class BarcodeClickListener implements View.OnClickListener {
    public final int mode;
    public final BarcodeInputView view;
    public final UIField uiField;

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        CustomInputView inputView = this.view;
        UIField uiField = this.uiField;
        // Mode 1 and every other mode make the same call, so the mode value does not change the
        // outcome.
        switch (mode) {
            default: {
                int initialValue = BarcodeInputView.initialValue;
                ((BarcodeInputView) inputView).getInputViewListener().onFieldSelected(uiField);
                return;
            }
            case 1: {
                int initialValue = BarcodeInputView.initialValue;
                ((BarcodeInputView) inputView).getInputViewListener().onFieldSelected(uiField);
                return;
            }
        }
    }

    /**
     * Binds exactly one field per instance, fixed for the listener's lifetime, so each field that
     * reports itself needs its own listener.
     */
    public BarcodeClickListener(BarcodeInputView barcodeInputView, UIField uiField, int mode) {
        this.mode = mode;
        this.view = barcodeInputView;
        this.uiField = uiField;
    }
}
