/*
 * Bundles three slider callbacks in one type: a label formatter that prints a value as a whole
 * number, a function that turns a packed calendar instance into a week count, and an error
 * consumer. The constructor keeps no state, so all four shared instances behave the same.
 */
package app.input;

import com.caltedor.android.custom.customviews.rulevalueproviderview.ProgressBarInputView;
import com.google.android.material.slider.LabelFormatter;

import app.callback.SliderValueCallback;
import app.slider.ProgressLabelFormatter;
import app.text.dialogs.LogTags;

import org.dmfs.rfc5545.Instance;
import org.dmfs.rfc5545.calendarmetrics.CalendarMetrics;

public final class ProgressSliderCallbacks implements LabelFormatter, ProgressLabelFormatter, SliderValueCallback {

    public static final ProgressSliderCallbacks FORMAT_INT = new ProgressSliderCallbacks(0);

    public static final ProgressSliderCallbacks RECURRENCE_MONTH = new ProgressSliderCallbacks(1);

    public static final ProgressSliderCallbacks RECURRENCE_WEEK = new ProgressSliderCallbacks(2);

    public static final ProgressSliderCallbacks RECURRENCE_DAY = new ProgressSliderCallbacks(3);

    public ProgressSliderCallbacks(int id) {
    }

    @Override
    public final String getFormattedValue(float value) {

        int defaultFlag = ProgressBarInputView.defaultFlag;
        // Casting truncates toward zero: 3.7 formats as 3 and -3.7 as -3.
        int value_int = (int) value;
        return String.valueOf(value_int);
    }

    @Override
    public final Object apply(Object input, Object metrics) {

        // The input must be a Long packed instance and the second argument a CalendarMetrics; any
        // other type throws ClassCastException.
        Long value = (Long) input;
        CalendarMetrics counter = (CalendarMetrics) metrics;
        org.dmfs.rfc5545.recur.b_2.a_2 m = org.dmfs.rfc5545.recur.b_2.a_2.MONTH;
        int month = Instance.month(value);
        int year = Instance.year(value);

        int day_this = Instance.dayOfMonth(value);
        int day_first = counter.getDaysPerPackedMonth(year, month);
        // Integer division by 7: day 20 with day_first 6 gives 14 / 7 = 2, so the method returns
        // 1.
        int n_weeks = (day_this - day_first) / 7;

        return n_weeks - 1;
    }

    @Override
    public final void accept(Object error) {

        Throwable e = (Throwable) error;
        int tag = LogTags.TAG;
    }
}
