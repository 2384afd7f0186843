/*
 * Handles a date chosen for one end of a date range input view without a time step. It builds a
 * midnight Date for that day, stores it as the view's start or end date, and writes the formatted
 * value into the matching text view. isStart picks both the stored field and the text view:
 * date1Tv for the start and date2Tv for the end. Shown values pass through the view's adjustToUtc,
 * are wrapped as Data and are formatted with the view's UI field.
 */
package app.input;

import android.app.DatePickerDialog;
import android.content.Context;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.caltedor.android.R;
import com.caltedor.android.custom.customviews.rulevalueproviderview.DateRangeInputView;
import com.caltedor.android.model.Data;

import matching.AppMatchingUtil;

import java.util.Calendar;

public final class DateRangeDateSetListener implements DatePickerDialog.OnDateSetListener {
    public final int mode;
    public final boolean isStart;
    public final DateRangeInputView view;

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        int mode = this.mode;
        boolean isStart = this.isStart;
        DateRangeInputView inputView = this.view;
        // Mode 1 and all other modes run identical code; only isStart changes the outcome.
        switch (mode) {
            default: {
                int defaultMode = DateRangeInputView.DEFAULT_MODE;
                // Fields 1, 2 and 5 take the year, zero-based month and day of month. Fields 11 to
                // 14 zero the hour, minute, second and millisecond, so the stored Date is
                // 00:00:00.000 local time on the picked day.
                Calendar instance = Calendar.getInstance();
                instance.set(1, year);
                instance.set(2, month);
                instance.set(5, dayOfMonth);
                instance.set(11, 0);
                instance.set(12, 0);
                instance.set(13, 0);
                instance.set(14, 0);
                // The start branch returns on its own, so the end-date code below runs only when
                // isStart is false.
                if (isStart) {
                    ((DateRangeInputView) inputView).startDate = instance.getTime();
                    TextView textView = (AppCompatTextView) inputView.findViewById(R.id.date1Tv);
                    DateRangeInputView dateRangeInputView = (DateRangeInputView) inputView;
                    // The shown value is startDate after the view's adjustToUtc, not the raw local
                    // midnight, so the text reflects whatever shift that method applies.
                    Data data = Data.Companion.get(inputView.adjustToUtc(inputView.startDate));
                    Context context = inputView.getContext();
                    textView.setText(AppMatchingUtil.formatValue(data, context, dateRangeInputView.getUiField()));
                    return;
                }
                ((DateRangeInputView) inputView).endDate = instance.getTime();
                // End dates write to date2Tv and leave startDate and date1Tv as they were.
                TextView textView = (AppCompatTextView) inputView.findViewById(R.id.date2Tv);
                DateRangeInputView dateRangeInputView = (DateRangeInputView) inputView;
                // Same display path as the start branch, but it reads endDate, which was assigned
                // just above.
                Data data = Data.Companion.get(inputView.adjustToUtc(inputView.endDate));
                Context context = inputView.getContext();
                textView.setText(AppMatchingUtil.formatValue(data, context, dateRangeInputView.getUiField()));
                return;
            }
            // This branch repeats the default branch step for step.
            case 1: {
                int defaultMode = DateRangeInputView.DEFAULT_MODE;
                Calendar instance = Calendar.getInstance();
                instance.set(1, year);
                instance.set(2, month);
                instance.set(5, dayOfMonth);
                instance.set(11, 0);
                instance.set(12, 0);
                instance.set(13, 0);
                instance.set(14, 0);
                if (isStart) {
                    ((DateRangeInputView) inputView).startDate = instance.getTime();
                    TextView textView = (AppCompatTextView) inputView.findViewById(R.id.date1Tv);
                    DateRangeInputView dateRangeInputView = (DateRangeInputView) inputView;
                    Data data = Data.Companion.get(inputView.adjustToUtc(inputView.startDate));
                    Context context = inputView.getContext();
                    textView.setText(AppMatchingUtil.formatValue(data, context, dateRangeInputView.getUiField()));
                    return;
                }
                ((DateRangeInputView) inputView).endDate = instance.getTime();
                TextView textView = (AppCompatTextView) inputView.findViewById(R.id.date2Tv);
                DateRangeInputView dateRangeInputView = (DateRangeInputView) inputView;
                Data data = Data.Companion.get(inputView.adjustToUtc(inputView.endDate));
                Context context = inputView.getContext();
                textView.setText(AppMatchingUtil.formatValue(data, context, dateRangeInputView.getUiField()));
                return;
            }
        }
    }

    public DateRangeDateSetListener(boolean isStart, DateRangeInputView dateRangeInputView, int mode) {
        this.mode = mode;
        this.isStart = isStart;
        this.view = dateRangeInputView;
    }
}
