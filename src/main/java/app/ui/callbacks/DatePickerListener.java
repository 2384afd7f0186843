/*
 * Chains a date pick into a time pick. Once a date is set, it opens a 12-hour time dialog whose
 * listener holds the chosen year, month and day. That listener later joins them with the picked
 * time into one value on the same date-time view.
 */
package app.ui.callbacks;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.widget.DatePicker;

import com.caltedor.android.custom.fielddescriptionview.DescriptionDateTime;

import java.util.Calendar;

/* After a date is picked, asks for the time; the variant is handed on to the time listener. */
public final class DatePickerListener implements DatePickerDialog.OnDateSetListener {
    public final int variant;
    public final DescriptionDateTime dateTimeView;
    /**
     * This calendar only supplies the hour and minute the time dialog starts on. The picked date
     * does not come from it.
     */
    public final Calendar calendar;

    @Override
    public final void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // Variant 0 gives the time listener variant 0, and every other value, including negatives,
        // gives it variant 1.
        switch (variant) {
            case 0:
                {
                    new TimePickerDialog(this.dateTimeView.getContext(), new TimePickerListener(year, month, dayOfMonth, this.dateTimeView, 0), this.calendar.get(Calendar.HOUR_OF_DAY), this.calendar.get(Calendar.MINUTE), false).show();
                    return;
                }
            default:
                {
                    new TimePickerDialog(this.dateTimeView.getContext(), new TimePickerListener(year, month, dayOfMonth, this.dateTimeView, 1), this.calendar.get(Calendar.HOUR_OF_DAY), this.calendar.get(Calendar.MINUTE), false).show();
                    return;
                }
        }
    }

    public DatePickerListener(DescriptionDateTime dateTimeView, Calendar calendar, int variant) {
        this.variant = variant;
        this.dateTimeView = dateTimeView;
        this.calendar = calendar;
    }
}
