/*
 * Groups three unrelated callbacks in one class with four shared instances. apply wraps a bitmap
 * result, getFormattedValue shows a slider value as a whole number, and c gives the 7-day block of
 * the year that a calendar instance falls in.
 */
package app.input;

import android.graphics.Bitmap;

import com.caltedor.android.custom.customviews.rulevalueproviderview.ProgressBarRangeInputView;
import com.google.android.material.slider.LabelFormatter;

import app.text.dialogs.LogTags;

// Several single-method callbacks in one class; the constructor argument only tells the instances apart
public final class FunctionHelpers implements LabelFormatter, go.d_2, qq.a_2 {
    public static final FunctionHelpers ZERO = new FunctionHelpers(0);
    public static final FunctionHelpers ONE = new FunctionHelpers(1);
    public static final FunctionHelpers TWO = new FunctionHelpers(2);
    public static final FunctionHelpers THREE = new FunctionHelpers(3);

    @Override
    public Object apply(Object obj) {
        Bitmap NestedScrollingChild2 = (Bitmap) obj;
        int NestedScrollingChild = LogTags.D;
        do_.f_2 result;
        // A null bitmap takes the error branch, which wraps a Throwable with a fixed message,
        // together with 0, in mo.c_2. A non-null bitmap is wrapped alone. Both results pass
        // through ro.a_2.b.
        if (NestedScrollingChild2 == null) {
            Throwable invokeSuspend = new Throwable("Error occurred while applying paint");
            io.a_2.e_2 errorValue = new io.a_2.e_2<>(invokeSuspend);
            result = ro.a_2.b(new mo.c_2<>(errorValue, 0));
        } else {
            result = ro.a_2.b(new mo.c_2<>(NestedScrollingChild2));
        }
        return result;
    }

    @Override
    public String getFormattedValue(float f) {
        int hashCode = ProgressBarRangeInputView.defaultFlag;
        // The cast truncates toward zero: 2.9f gives "2" and -1.5f gives "-1".
        return String.valueOf((int) f);
    }

    /**
     * If DayCounter.getDayOfYear returns 15, the result is (14 / 7) + 1 = 3; values 1 to 7 give 1.
     */
    @Override
    public Object c(Object obj, Object obj2) {
        Long l = (Long) obj;
        org.dmfs.rfc5545.calendarmetrics.CalendarMetrics DayCounter = (org.dmfs.rfc5545.calendarmetrics.CalendarMetrics) obj2;
        org.dmfs.rfc5545.recur.b_2.a_2 GlobalScope = org.dmfs.rfc5545.recur.b_2.a_2.MONTH;
        // The Long is split by Instance into year, month and day of month, which DayCounter then
        // maps to a day of year.
        int fieldSix = org.dmfs.rfc5545.Instance.year(l);
        int fieldFourValue = org.dmfs.rfc5545.Instance.month(l);
        int fieldOneValue = org.dmfs.rfc5545.Instance.dayOfMonth(l);
        // Number of the 7-day block the day falls into, counted from 1
        return ((DayCounter.getDayOfYear(fieldSix, fieldFourValue, fieldOneValue) - 1) / 7) + 1;
    }

    /**
     * The argument is not stored, so ZERO to THREE differ only as objects and all run the same
     * code.
     */
    public FunctionHelpers(int i) {
    }
}
