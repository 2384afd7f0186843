/*
 * Opens date entry for a date input view when tapped. In normal mode this is the view's own date
 * picker, and in drop-down mode it is the date spinner inside the view. The choice is read from
 * the view's dropDownMode flag at click time, not at construction.
 */
package app.input;

import android.view.View;

import com.caltedor.android.R;
import com.caltedor.android.custom.customviews.CustomSpinner;
import com.caltedor.android.custom.customviews.rulevalueproviderview.DateInputView;

public final class DateInputClickListener implements View.OnClickListener {
    public final int mode;
    public final DateInputView view;

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        DateInputView inputView = this.view;
        // Every mode value takes the same path, so only dropDownMode decides what opens.
        switch (mode) {
            default: {
                int defaultMode = DateInputView.DEFAULT_MODE;
                // In drop-down mode performClick on the spinner acts like a real tap and opens its
                // list, so its own selection handling is used instead of a dialog.
                if (!((DateInputView) inputView).dropDownMode) {
                    inputView.showDatePicker();
                    return;
                } else {
                    ((CustomSpinner) inputView.findViewById(R.id.dateSpinner)).performClick();
                    return;
                }
            }
            case 1: {
                int defaultMode = DateInputView.DEFAULT_MODE;
                if (!((DateInputView) inputView).dropDownMode) {
                    inputView.showDatePicker();
                    return;
                } else {
                    ((CustomSpinner) inputView.findViewById(R.id.dateSpinner)).performClick();
                    return;
                }
            }
        }
    }

    public DateInputClickListener(DateInputView dateInputView, int mode) {
        this.mode = mode;
        this.view = dateInputView;
    }
}
