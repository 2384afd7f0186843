/*
 * Receives the date chosen in a picker dialog, stores it on a date input view as a midnight Date,
 * and shows it formatted in the view's date text. The shown text comes from
 * AppMatchingUtil.formatValue, using the view's context and UI field, after the calendar is turned
 * into a Data value through the view's calendarToDate.
 */
package app.input;

import android.app.DatePickerDialog;
import android.content.Context;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.caltedor.android.R;
import com.caltedor.android.custom.customviews.rulevalueproviderview.DateInputView;
import com.caltedor.android.model.Data;

import matching.AppMatchingUtil;

import java.util.Calendar;

public final class DateInputDateSetListener implements DatePickerDialog.OnDateSetListener {
    public final int mode;
    public final DateInputView view;

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        int mode = this.mode;
        DateInputView inputView = this.view;
        // Mode 1 and all other modes do identical work.
        switch (mode) {
            default: {
                int defaultMode = DateInputView.DEFAULT_MODE;
                // A fresh Calendar starts from the current moment in the default time zone and
                // locale, and only the fields set below are replaced.
                Calendar instance = Calendar.getInstance();
                // Calendar field constants: 1 is year, 2 is month and 5 is day of month. The month
                // is zero-based as the picker reports it, so March arrives as 2.
                instance.set(1, year);
                instance.set(2, month);
                instance.set(5, dayOfMonth);
                // Fields 11 to 14 (hour of day, minute, second, millisecond) are zeroed, so any
                // picked day is stored as 00:00:00.000 local time on that day.
                instance.set(11, 0);
                instance.set(12, 0);
                instance.set(13, 0);
                instance.set(14, 0);
                ((DateInputView) inputView).selectedDate = instance.getTime();
                ((AppCompatTextView) inputView.findViewById(R.id.dateTv)).setVisibility(0);
                // The text view was made visible just above (0 is View.VISIBLE) and is looked up
                // again here to set its text.
                TextView textView = (AppCompatTextView) inputView.findViewById(R.id.dateTv);
                // The calendar is converted through calendarToDate, so the shown value is that
                // method's result rather than the raw selectedDate.
                Data data = Data.Companion.get(inputView.calendarToDate(instance));
                Context context = inputView.getContext();
                textView.setText(AppMatchingUtil.formatValue(data, context, inputView.getUiField()));
                return;
            }
            case 1: {
                int defaultMode = DateInputView.DEFAULT_MODE;
                Calendar instance = Calendar.getInstance();
                instance.set(1, year);
                instance.set(2, month);
                instance.set(5, dayOfMonth);
                instance.set(11, 0);
                instance.set(12, 0);
                instance.set(13, 0);
                instance.set(14, 0);
                ((DateInputView) inputView).selectedDate = instance.getTime();
                ((AppCompatTextView) inputView.findViewById(R.id.dateTv)).setVisibility(0);
                TextView textView = (AppCompatTextView) inputView.findViewById(R.id.dateTv);
                Data data = Data.Companion.get(inputView.calendarToDate(instance));
                Context context = inputView.getContext();
                textView.setText(AppMatchingUtil.formatValue(data, context, inputView.getUiField()));
                return;
            }
        }
    }

    public DateInputDateSetListener(DateInputView dateInputView, int mode) {
        this.mode = mode;
        this.view = dateInputView;
    }
}
