/*
 * Provides the same three slider callbacks: a whole-number label formatter, a function mapping a
 * packed calendar instance to a week count, and an error consumer. This variant counts from the
 * day of the year. The constructor keeps no state, so the three shared instances behave the same.
 */
package app.input;

import com.caltedor.android.custom.customviews.rulevalueproviderview.ProgressBarRangeInputView;
import com.google.android.material.slider.LabelFormatter;

import app.callback.SliderValueCallback;
import app.slider.ProgressLabelFormatter;
import app.text.dialogs.LogTags;

import org.dmfs.rfc5545.Instance;
import org.dmfs.rfc5545.calendarmetrics.CalendarMetrics;

public final class RecurrenceSliderCallbacks implements LabelFormatter, ProgressLabelFormatter, SliderValueCallback {

    public static final RecurrenceSliderCallbacks FORMAT_INT = new RecurrenceSliderCallbacks(0);

    public static final RecurrenceSliderCallbacks RECURRENCE_WEEK = new RecurrenceSliderCallbacks(2);

    public static final RecurrenceSliderCallbacks RECURRENCE_DAY = new RecurrenceSliderCallbacks(3);

    public RecurrenceSliderCallbacks(int id) {
    }

    @Override
    public final String getFormattedValue(float value) {

        int defaultFlag = ProgressBarRangeInputView.defaultFlag;
        int value_int = (int) value;
        return String.valueOf(value_int);
    }

    @Override
    public final Object apply(Object input, Object metrics) {

        Long value = (Long) input;
        CalendarMetrics counter = (CalendarMetrics) metrics;
        org.dmfs.rfc5545.recur.b_2.a_2 m = org.dmfs.rfc5545.recur.b_2.a_2.MONTH;

        int day = Instance.dayOfMonth(value);
        int month = Instance.month(value);
        int year = Instance.year(value);

        // Day of year minus the days in that year, so the delta is zero or negative for any day
        // within the year; day 300 of a 365-day year gives -65.
        int delta = counter.getDayOfYear(year, month, day) - counter.getDaysPerYear(year);

        // Integer division truncates toward zero: -65 / 7 is -9, so the result is -10.
        return (delta / 7) - 1;
    }

    @Override
    public final void accept(Object error) {

        Throwable e = (Throwable) error;
        int tag = LogTags.TAG;
    }
}
