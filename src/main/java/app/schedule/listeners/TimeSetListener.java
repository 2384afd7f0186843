/*
 * Time-picker callback that completes a date chosen earlier by DateSetListener: the stored year,
 * month and day are combined with the picked hour and minute and written into the add-schedule
 * activity's start or end calendar, and the matching labels are reformatted with date and time. A
 * non-zero action sets the start and places the end 30 minutes after it; action 0 sets the end
 * and, when needed, pulls the start back to 30 minutes before it. Each path leaves the start no
 * later than the end.
 */
package app.schedule.listeners;

import android.app.TimePickerDialog;
import android.content.res.Configuration;
import android.os.Build;
import android.widget.TextView;
import android.widget.TimePicker;

import com.caltedor.android.R;
import com.caltedor.android.view.schedules.AddScheduleActivity;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import app.form.FieldUtils;
import app.workflow.DateTimeUtils;
import app.util.LocaleExtensionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class TimeSetListener implements TimePickerDialog.OnTimeSetListener {
    /**
     * 0 selects the end-time path; every other value, including the 1 passed by DateSetListener,
     * selects the start-time path.
     */
    public final int action;
    /**
     * Date picked in the preceding dialog; month is zero-based, as DatePicker reports it and
     * Calendar expects it.
     */
    public final int year;
    public final int month;
    public final int day;
    public final AddScheduleActivity activity;

    @Override // android.app.TimePickerDialog.OnTimeSetListener
    public final void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
        if (this.action != 0) {
            int year = this.year;
            int month = this.month;
            int day = this.day;
            AddScheduleActivity addScheduleActivity = this.activity;
            Intrinsics.checkNotNullParameter(addScheduleActivity, "this$0");
            // Calendar fields 1, 2, 5, 11 and 12 are YEAR, MONTH, DAY_OF_MONTH, HOUR_OF_DAY and
            // MINUTE; TimePickerDialog reports hourOfDay on a 24-hour scale even when it shows a
            // 12-hour clock.
            Calendar instance = Calendar.getInstance();
            instance.set(1, year);
            instance.set(2, month);
            instance.set(5, day);
            instance.set(11, hourOfDay);
            instance.set(12, minute);
            // setTime moves the activity's existing calendar to this moment, so the local instance
            // can be reused below as the base for the end.
            addScheduleActivity.getStartDate().setTime(instance.getTime());
            TextView textView = (TextView) addScheduleActivity.findViewById(R.id.startTime);
            Date startTime = addScheduleActivity.getStartDate().getTime();
            Intrinsics.checkNotNullExpressionValue(startTime, "startDate.time");
            Configuration configuration = addScheduleActivity.getResources().getConfiguration();
            Intrinsics.checkNotNullExpressionValue(configuration, "resources.configuration");
            // The locale check mirrors DateSetListener: API 24 and up read the first configured
            // locale, older versions the single locale field.
            int sdkInt = Build.VERSION.SDK_INT;
            Locale locale;
            if (sdkInt >= 24) {
                locale = configuration.getLocales().get(0);
                Intrinsics.checkNotNullExpressionValue(locale, "config.locales[0]");
            } else {
                locale = configuration.locale;
                Intrinsics.checkNotNullExpressionValue(locale, "config.locale");
            }
            textView.setText(FieldUtils.formatDate(startTime, "dd MMM yyyy hh:mm aa", locale));
            // The end follows the new start by 30 minutes; Calendar.add carries over, so a start
            // of 23:45 gives an end of 00:15 on the next day.
            addScheduleActivity.getEndDate().setTime(instance.getTime());
            addScheduleActivity.getEndDate().add(12, 30);
            TextView textView2 = (TextView) addScheduleActivity.findViewById(R.id.endTime);
            Date endTime = addScheduleActivity.getEndDate().getTime();
            Intrinsics.checkNotNullExpressionValue(endTime, "endDate.time");
            Configuration configuration2 = addScheduleActivity.getResources().getConfiguration();
            Intrinsics.checkNotNullExpressionValue(configuration2, "resources.configuration");
            Locale locale2;
            if (sdkInt >= 24) {
                locale2 = configuration2.getLocales().get(0);
                Intrinsics.checkNotNullExpressionValue(locale2, "config.locales[0]");
            } else {
                locale2 = configuration2.locale;
                Intrinsics.checkNotNullExpressionValue(locale2, "config.locale");
            }
            textView2.setText(FieldUtils.formatDate(endTime, "dd MMM yyyy hh:mm aa", locale2));
            return;
        }
        int year = this.year;
        int month = this.month;
        int day = this.day;
        AddScheduleActivity addScheduleActivity2 = this.activity;
        Intrinsics.checkNotNullParameter(addScheduleActivity2, "this$0");
        Calendar instance2 = Calendar.getInstance();
        instance2.set(1, year);
        instance2.set(2, month);
        instance2.set(5, day);
        instance2.set(11, hourOfDay);
        instance2.set(12, minute);
        // End-time path: the end is always taken as picked; only the start may be moved
        // afterwards.
        addScheduleActivity2.getEndDate().setTime(instance2.getTime());
        TextView textView3 = (TextView) addScheduleActivity2.findViewById(R.id.endTime);
        Date endTime = addScheduleActivity2.getEndDate().getTime();
        Intrinsics.checkNotNullExpressionValue(endTime, "endDate.time");
        textView3.setText(FieldUtils.formatDate(endTime, "dd MMM yyyy hh:mm aa", LocaleExtensionsKt.getCurrentLocale(addScheduleActivity2)));
        // When the two calendars are reported as the same day, the start moves only if it now lies
        // after the end, e.g. start 10:00 and new end 09:00 gives a start of 08:30; an earlier or
        // equal start is kept.
        if (DateTimeUtils.isSameDay(addScheduleActivity2.getStartDate().getTime(), addScheduleActivity2.getEndDate().getTime())) {
            Date startDateTime = addScheduleActivity2.getStartDate().getTime();
            Date endDateTime = addScheduleActivity2.getEndDate().getTime();
            boolean startAfterEnd;
            if (startDateTime != null && endDateTime != null) {
                Calendar endCalendar = Calendar.getInstance();
                endCalendar.setTime(endDateTime);
                Calendar startCalendar = Calendar.getInstance();
                startCalendar.setTime(startDateTime);
                // Compares epoch milliseconds, so equal instants do not count as the start being
                // after the end.
                startAfterEnd = startCalendar.getTimeInMillis() > endCalendar.getTimeInMillis();
            } else {
                startAfterEnd = false;
            }
            if (startAfterEnd) {
                addScheduleActivity2.getStartDate().setTime(instance2.getTime());
                addScheduleActivity2.getStartDate().add(12, -30);
                TextView textView4 = (TextView) addScheduleActivity2.findViewById(R.id.startTime);
                Date startTime = addScheduleActivity2.getStartDate().getTime();
                Intrinsics.checkNotNullExpressionValue(startTime, "startDate.time");
                textView4.setText(FieldUtils.formatDate(startTime, "dd MMM yyyy hh:mm aa", LocaleExtensionsKt.getCurrentLocale(addScheduleActivity2)));
            }
        } else {
            // Otherwise the start is reset to 30 minutes before the new end, whichever side of the
            // end it was on.
            addScheduleActivity2.getStartDate().setTime(instance2.getTime());
            addScheduleActivity2.getStartDate().add(12, -30);
            TextView textView4 = (TextView) addScheduleActivity2.findViewById(R.id.startTime);
            Date startTime = addScheduleActivity2.getStartDate().getTime();
            Intrinsics.checkNotNullExpressionValue(startTime, "startDate.time");
            textView4.setText(FieldUtils.formatDate(startTime, "dd MMM yyyy hh:mm aa", LocaleExtensionsKt.getCurrentLocale(addScheduleActivity2)));
        }
    }

    public TimeSetListener(int year, int month, int day, AddScheduleActivity addScheduleActivity, int action) {
        this.action = action;
        this.year = year;
        this.month = month;
        this.day = day;
        this.activity = addScheduleActivity;
    }
}
