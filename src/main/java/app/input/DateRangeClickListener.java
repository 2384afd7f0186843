/*
 * Opens the date range input view's date picker for either the start or the end date, chosen by
 * the mode fixed at construction.
 */
package app.input;

import android.view.View;

import com.caltedor.android.custom.customviews.rulevalueproviderview.DateRangeInputView;

public final class DateRangeClickListener implements View.OnClickListener {
    public final int mode;
    public final DateRangeInputView view;

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            // Modes 0 and 1 open the picker for the start date (true).
            case 0: {
                int defaultMode = DateRangeInputView.DEFAULT_MODE;
                this.view.showDatePicker(true);
                return;
            }
            case 1: {
                int defaultMode = DateRangeInputView.DEFAULT_MODE;
                this.view.showDatePicker(true);
                return;
            }
            // Mode 2 and any other value, including negatives, open it for the end date (false).
            case 2: {
                int defaultMode = DateRangeInputView.DEFAULT_MODE;
                this.view.showDatePicker(false);
                return;
            }
            default: {
                int defaultMode = DateRangeInputView.DEFAULT_MODE;
                this.view.showDatePicker(false);
                return;
            }
        }
    }

    public DateRangeClickListener(DateRangeInputView dateRangeInputView, int mode) {
        this.mode = mode;
        this.view = dateRangeInputView;
    }
}
