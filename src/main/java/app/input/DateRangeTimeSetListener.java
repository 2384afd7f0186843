/*
 * Finishes picking one end of a date range after the time dialog closes. It combines the date
 * captured at construction with the chosen hour and minute, stores the result as the view's start
 * or end date, and shows it in date1Tv or date2Tv. The text is written through
 * DateTextUpdater.setDateText, after the view's adjustToUtc, using its UI field.
 */
package app.input;

import android.app.TimePickerDialog;
import android.content.Context;
import android.widget.TimePicker;

import androidx.appcompat.widget.AppCompatTextView;

import com.caltedor.android.R;
import com.caltedor.android.custom.customviews.rulevalueproviderview.DateRangeInputView;
import com.caltedor.android.model.Data;

import java.util.Calendar;

public final class DateRangeTimeSetListener implements TimePickerDialog.OnTimeSetListener {
    public final int day;
    public final boolean isStart;
    public final int month;
    public final DateRangeInputView view;
    public final int year;

    @Override
    public final void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
        int year = this.year;
        int month = this.month;
        int day = this.day;
        boolean isStart = this.isStart;
        DateRangeInputView inputView = this.view;
        int defaultMode = DateRangeInputView.DEFAULT_MODE;
        // Only the year, month, day, hour and minute are set, so seconds and milliseconds keep the
        // current clock's values, unlike the midnight dates built by the date-only listeners.
        Calendar instance = Calendar.getInstance();
        instance.set(1, year);
        instance.set(2, month);
        instance.set(5, day);
        // Field 11 is the 24-hour hour of day, and the dialog reports hourOfDay on that scale, so
        // 2 p.m. arrives as 14 even on a 12-hour dialog.
        instance.set(11, hourOfDay);
        instance.set(12, minute);
        // isStart decides both the stored field and the text view: startDate with date1Tv,
        // otherwise endDate with date2Tv.
        if (isStart) {
            ((DateRangeInputView) inputView).startDate = instance.getTime();
            AppCompatTextView appCompatTextView = (AppCompatTextView) inputView.findViewById(R.id.date1Tv);
            Data data = Data.Companion.get(inputView.adjustToUtc(inputView.startDate));
            Context context = inputView.getContext();
            DateTextUpdater.setDateText(context, "context", inputView, data, context, appCompatTextView);
            return;
        }
        ((DateRangeInputView) inputView).endDate = instance.getTime();
        AppCompatTextView appCompatTextView = (AppCompatTextView) inputView.findViewById(R.id.date2Tv);
        Data data = Data.Companion.get(inputView.adjustToUtc(inputView.endDate));
        Context context = inputView.getContext();
        DateTextUpdater.setDateText(context, "context", inputView, data, context, appCompatTextView);
    }

    public DateRangeTimeSetListener(int year, int month, int day, boolean isStart, DateRangeInputView dateRangeInputView) {
        this.year = year;
        this.month = month;
        this.day = day;
        this.isStart = isStart;
        this.view = dateRangeInputView;
    }
}
