/*
 * Chains a time picker after a date picker for one end of a date range. Once a date is set, it
 * opens a TimePickerDialog whose result goes to a DateRangeTimeSetListener carrying the picked
 * date and the start-or-end flag.
 */
package app.input;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.widget.DatePicker;

import com.caltedor.android.custom.customviews.rulevalueproviderview.DateRangeInputView;

import java.util.Calendar;

public final class DateRangeCalendarListener implements DatePickerDialog.OnDateSetListener {
    public final Calendar calendar;
    public final boolean isStart;
    public final DateRangeInputView view;

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        DateRangeInputView inputView = this.view;
        Calendar calendar = this.calendar;
        boolean isStart = this.isStart;
        int defaultMode = DateRangeInputView.DEFAULT_MODE;
        // The time picker starts at the hour and minute of the calendar given at construction
        // (fields 11 and 12) and shows a 12-hour clock because is24HourView is false.
        new TimePickerDialog(inputView.getContext(), new DateRangeTimeSetListener(year, month, dayOfMonth, isStart, inputView), calendar.get(11), calendar.get(12), false).show();
    }

    public DateRangeCalendarListener(DateRangeInputView dateRangeInputView, Calendar calendar, boolean isStart) {
        this.view = dateRangeInputView;
        this.calendar = calendar;
        this.isStart = isStart;
    }
}
