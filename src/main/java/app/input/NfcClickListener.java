/*
 * Click handler that reports the UI field bound at construction to an NFC input view's listener as
 * changed, through onFieldChanged. The listener is fetched from the view on every click, so
 * whichever listener the view holds at that moment is the one notified.
 */
package app.input;

import android.view.View;

import com.caltedor.android.custom.customviews.rulevalueproviderview.CustomInputView;
import com.caltedor.android.custom.customviews.rulevalueproviderview.NFCInputView;
import com.caltedor.android.model.UIField;

/**
 * Both mode branches forward the click to onFieldChanged with the bound field, so the mode has no
 * effect.
 */
public final class NfcClickListener implements View.OnClickListener {
    public final int mode;
    public final UIField uiField;
    public final NFCInputView view;

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        UIField uiField = this.uiField;
        CustomInputView inputView = this.view;
        switch (mode) {
            default: {
                int defaultFlag = NFCInputView.defaultFlag;
                ((NFCInputView) inputView).getInputViewListener().onFieldChanged(uiField);
                return;
            }
            case 1: {
                int defaultFlag = NFCInputView.defaultFlag;
                ((NFCInputView) inputView).getInputViewListener().onFieldChanged(uiField);
                return;
            }
        }
    }

    /**
     * Binds exactly one field per instance, fixed for the listener's lifetime.
     */
    public NfcClickListener(NFCInputView nfcInputView, UIField uiField, int mode) {
        this.mode = mode;
        this.view = nfcInputView;
        this.uiField = uiField;
    }
}
