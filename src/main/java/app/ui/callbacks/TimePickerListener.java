/*
 * Finishes the date-then-time pick. The year, month and day saved at construction are joined with
 * the chosen hour and minute in a Calendar. The result is passed to the view's setDate, and the
 * same instant is rendered into its dateTv label. Both variants run identical steps, so the
 * variant does not change the outcome.
 */
package app.ui.callbacks;

import android.app.TimePickerDialog;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.widget.AppCompatTextView;

import app.form.FieldUtils;

import com.caltedor.android.R;
import com.caltedor.android.custom.fielddescriptionview.DescriptionDateTime;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/* Stores the picked date and time on the view and shows it formatted in the current locale. */
public final class TimePickerListener implements TimePickerDialog.OnTimeSetListener {
    public final int variant;
    public final int year;
    /**
     * This is the zero-based month as DatePickerDialog reports it, so January is 0. It is passed
     * to Calendar unchanged.
     */
    public final int month;
    public final int dayOfMonth;
    public final DescriptionDateTime dateTimeView;

    public TimePickerListener(int year, int month, int dayOfMonth, DescriptionDateTime dateTimeView, int variant) {
        this.variant = variant;
        this.year = year;
        this.month = month;
        this.dayOfMonth = dayOfMonth;
        this.dateTimeView = dateTimeView;
    }

    @Override
    public final void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        switch (variant) {
            case 0:
                {
                    // The calendar starts from the current instant and only the set fields are
                    // overwritten, so seconds and milliseconds keep their current values.
                    Calendar cal = Calendar.getInstance();
                    // The fields are YEAR (1), MONTH (2), DAY_OF_MONTH (5), HOUR_OF_DAY (11) and
                    // MINUTE (12). hourOfDay runs 0 to 23, so 14:05 is stored as 14 and later
                    // shown as 02:05 PM.
                    cal.set(1, this.year);
                    cal.set(2, this.month);
                    cal.set(5, this.dayOfMonth);
                    cal.set(11, hourOfDay);
                    cal.set(12, minute);
                    this.dateTimeView.setDate(cal.getTime());
                    TextView dateView = (AppCompatTextView) this.dateTimeView.findViewById(R.id.dateTv);
                    Date time = cal.getTime();
                    Context context = this.dateTimeView.getContext();
                    Configuration config = context.getResources().getConfiguration();
                    Locale locale;
                    // From API 24 the configuration holds a locale list whose first entry is the
                    // primary one. Older releases only offer the single locale field.
                    if (Build.VERSION.SDK_INT >= 24) {
                        locale = config.getLocales().get(0);
                    } else {
                        locale = config.locale;
                    }
                    // The pattern gives a short weekday, two-digit day, short month name,
                    // four-digit year and a 12-hour time with an AM/PM marker.
                    dateView.setText(FieldUtils.formatDateWithLocale(time, "EEE dd MMM yyyy hh:mm aa", locale));
                    return;
                }
            default:
                {
                    Calendar cal = Calendar.getInstance();
                    cal.set(1, this.year);
                    cal.set(2, this.month);
                    cal.set(5, this.dayOfMonth);
                    cal.set(11, hourOfDay);
                    cal.set(12, minute);
                    this.dateTimeView.setDate(cal.getTime());
                    TextView dateView = (AppCompatTextView) this.dateTimeView.findViewById(R.id.dateTv);
                    Date time = cal.getTime();
                    Context context = this.dateTimeView.getContext();
                    Configuration config = context.getResources().getConfiguration();
                    Locale locale;
                    if (Build.VERSION.SDK_INT >= 24) {
                        locale = config.getLocales().get(0);
                    } else {
                        locale = config.locale;
                    }
                    dateView.setText(FieldUtils.formatDateWithLocale(time, "EEE dd MMM yyyy hh:mm aa", locale));
                    return;
                }
        }
    }
}
