/*
 * Click handler that tells a form input view's listener to remove the UI field bound at
 * construction, so tapping the control reports the removal of that one field. The listener is
 * fetched from the view on each click rather than stored here.
 */
package app.input;

import android.view.View;

import com.caltedor.android.custom.customviews.rulevalueproviderview.CustomInputView;
import com.caltedor.android.custom.customviews.rulevalueproviderview.FormInputView;
import com.caltedor.android.model.UIField;

/**
 * Both mode branches forward the click to onFieldRemoved with the bound field, so the mode has no
 * effect.
 */
public final class FormClickListener implements View.OnClickListener {
    public final int mode;
    public final FormInputView view;
    public final UIField uiField;

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        CustomInputView inputView = this.view;
        UIField uiField = this.uiField;
        switch (mode) {
            default: {
                int defaultMode = FormInputView.DEFAULT_MODE;
                ((FormInputView) inputView).getInputViewListener().onFieldRemoved(uiField);
                // Returns right after the callback; the listener does no further work on the view
                // itself.
                return;
            }
            case 1: {
                int defaultMode = FormInputView.DEFAULT_MODE;
                ((FormInputView) inputView).getInputViewListener().onFieldRemoved(uiField);
                return;
            }
        }
    }

    /**
     * The field is fixed here for the listener's lifetime, so each removable entry needs its own
     * instance.
     */
    public FormClickListener(FormInputView formInputView, UIField uiField, int mode) {
        this.mode = mode;
        this.view = formInputView;
        this.uiField = uiField;
    }
}
