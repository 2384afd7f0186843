/*
 * Date-picker callback for the add-schedule screen that turns a picked year, month and day into
 * updates of the activity's start, end and repeat-end calendars and their labels, or into a
 * follow-up time picker. The action code fixed at construction selects the branch: 0 and 3 set a
 * whole-day start or end, 2 sets the repeat end, 1 opens a start-time picker and any other value
 * an end-time picker. The time pickers pass the picked date on to TimeSetListener, which finishes
 * the change once a time is chosen, so the date and time of one field are set in two steps.
 */
package app.schedule.listeners;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.res.Configuration;
import android.os.Build;
import android.widget.DatePicker;
import android.widget.TextView;

import com.caltedor.android.R;
import com.caltedor.android.view.schedules.AddScheduleActivity;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import app.form.FieldUtils;
import kotlin.jvm.internal.Intrinsics;

public final class DateSetListener implements DatePickerDialog.OnDateSetListener {
    /**
     * Values 0 to 3 each have their own branch; every other value opens the end-time picker.
     */
    public final int action;
    public final AddScheduleActivity activity;

    @Override // android.app.DatePickerDialog.OnDateSetListener
    public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        Locale locale;
        Locale locale2;
        int action = this.action;
        if (action != 0) {
            if (action != 1) {
                if (action != 2) {
                    if (action != 3) {
                        // End-time branch: the picker starts at the hour and minute held in
                        // endDate (Calendar fields 11 and 12, HOUR_OF_DAY and MINUTE) and shows a
                        // 12-hour clock because is24HourView is false; TimeSetListener action 0
                        // then writes the chosen date and time into endDate.
                        AddScheduleActivity addScheduleActivity = this.activity;
                        Intrinsics.checkNotNullParameter(addScheduleActivity, "this$0");
                        new TimePickerDialog(addScheduleActivity, new TimeSetListener(year, month, dayOfMonth, addScheduleActivity, 0), addScheduleActivity.getEndDate().get(11), addScheduleActivity.getEndDate().get(12), false).show();
                        return;
                    }
                    AddScheduleActivity addScheduleActivity2 = this.activity;
                    Intrinsics.checkNotNullParameter(addScheduleActivity2, "this$0");
                    // Calendar.getInstance starts at the current moment, so each time field is
                    // cleared to reach midnight; the picker's month is zero-based like Calendar
                    // field 2, so it is set without adjustment.
                    Calendar instance = Calendar.getInstance();
                    instance.set(1, year);
                    instance.set(2, month);
                    instance.set(5, dayOfMonth);
                    instance.set(11, 0);
                    instance.set(12, 0);
                    instance.set(13, 0);
                    instance.set(14, 0);
                    // Picking an end day moves the start to the same midnight as well, so after
                    // this branch both dates describe the same single day.
                    addScheduleActivity2.getEndDate().setTime(instance.getTime());
                    TextView textView = (TextView) addScheduleActivity2.findViewById(R.id.endTime);
                    Date endTime = addScheduleActivity2.getEndDate().getTime();
                    Intrinsics.checkNotNullExpressionValue(endTime, "endDate.time");
                    Configuration configuration = addScheduleActivity2.getResources().getConfiguration();
                    Intrinsics.checkNotNullExpressionValue(configuration, "resources.configuration");
                    // Configuration.getLocales exists from API 24, so newer devices take the first
                    // preferred locale and older ones the single locale field; the same check is
                    // reused for the start label below.
                    int sdkInt = Build.VERSION.SDK_INT;
                    if (sdkInt >= 24) {
                        locale = configuration.getLocales().get(0);
                        Intrinsics.checkNotNullExpressionValue(locale, "config.locales[0]");
                    } else {
                        locale = configuration.locale;
                        Intrinsics.checkNotNullExpressionValue(locale, "config.locale");
                    }
                    textView.setText(FieldUtils.formatDate(endTime, "dd MMM yyyy", locale));
                    addScheduleActivity2.getStartDate().setTime(instance.getTime());
                    TextView textView2 = (TextView) addScheduleActivity2.findViewById(R.id.startTime);
                    Date startTime = addScheduleActivity2.getStartDate().getTime();
                    Intrinsics.checkNotNullExpressionValue(startTime, "startDate.time");
                    Configuration configuration2 = addScheduleActivity2.getResources().getConfiguration();
                    Intrinsics.checkNotNullExpressionValue(configuration2, "resources.configuration");
                    if (sdkInt >= 24) {
                        locale2 = configuration2.getLocales().get(0);
                        Intrinsics.checkNotNullExpressionValue(locale2, "config.locales[0]");
                    } else {
                        locale2 = configuration2.locale;
                        Intrinsics.checkNotNullExpressionValue(locale2, "config.locale");
                    }
                    textView2.setText(FieldUtils.formatDate(startTime, "dd MMM yyyy", locale2));
                } else {
                    AddScheduleActivity addScheduleActivity3 = this.activity;
                    Intrinsics.checkNotNullParameter(addScheduleActivity3, "this$0");
                    // Unlike the start and end branches, the repeat end is pushed to the last
                    // instant of the chosen day: getActualMaximum gives 23 hours, 59 minutes, 59
                    // seconds and 999 milliseconds, so the whole chosen day falls on or before it.
                    Calendar instance2 = Calendar.getInstance();
                    instance2.set(1, year);
                    instance2.set(2, month);
                    instance2.set(5, dayOfMonth);
                    instance2.set(11, instance2.getActualMaximum(11));
                    instance2.set(12, instance2.getActualMaximum(12));
                    instance2.set(13, instance2.getActualMaximum(13));
                    instance2.set(14, instance2.getActualMaximum(14));
                    // The activity field takes this Calendar instance directly, whereas the start
                    // and end branches copy the time into their existing calendars with setTime.
                    addScheduleActivity3.repeatEndDate = instance2;
                    TextView textView3 = (TextView) addScheduleActivity3.findViewById(R.id.repeatEndDateTv);
                    Calendar repeatEndDate = addScheduleActivity3.repeatEndDate;
                    String formatted;
                    Date repeatEndTime;
                    if (repeatEndDate != null && (repeatEndTime = repeatEndDate.getTime()) != null) {
                        Configuration configuration3 = addScheduleActivity3.getResources().getConfiguration();
                        Intrinsics.checkNotNullExpressionValue(configuration3, "resources.configuration");
                        if (Build.VERSION.SDK_INT >= 24) {
                            locale = configuration3.getLocales().get(0);
                            Intrinsics.checkNotNullExpressionValue(locale, "config.locales[0]");
                        } else {
                            locale = configuration3.locale;
                            Intrinsics.checkNotNullExpressionValue(locale, "config.locale");
                        }
                        // The label shows only the date part, in the device's current locale.
                        formatted = FieldUtils.formatDate(repeatEndTime, "dd MMM yyyy", locale);
                    } else {
                        formatted = null;
                    }
                    textView3.setText(formatted);
                }
            } else {
                AddScheduleActivity addScheduleActivity4 = this.activity;
                Intrinsics.checkNotNullParameter(addScheduleActivity4, "this$0");
                // Start-time branch: seeds the picker with startDate's current hour and minute and
                // hands the picked date to TimeSetListener action 1, which sets the start and
                // places the end 30 minutes later.
                new TimePickerDialog(addScheduleActivity4, new TimeSetListener(year, month, dayOfMonth, addScheduleActivity4, 1), addScheduleActivity4.getStartDate().get(11), addScheduleActivity4.getStartDate().get(12), false).show();
            }
        } else {
            AddScheduleActivity addScheduleActivity5 = this.activity;
            Intrinsics.checkNotNullParameter(addScheduleActivity5, "this$0");
            // Same midnight normalisation as the end-day branch: hour, minute, second and
            // millisecond are all cleared.
            Calendar instance3 = Calendar.getInstance();
            instance3.set(1, year);
            instance3.set(2, month);
            instance3.set(5, dayOfMonth);
            instance3.set(11, 0);
            instance3.set(12, 0);
            instance3.set(13, 0);
            instance3.set(14, 0);
            addScheduleActivity5.getStartDate().setTime(instance3.getTime());
            TextView textView4 = (TextView) addScheduleActivity5.findViewById(R.id.startTime);
            Date startTime = addScheduleActivity5.getStartDate().getTime();
            Intrinsics.checkNotNullExpressionValue(startTime, "startDate.time");
            Configuration configuration4 = addScheduleActivity5.getResources().getConfiguration();
            Intrinsics.checkNotNullExpressionValue(configuration4, "resources.configuration");
            int sdkInt = Build.VERSION.SDK_INT;
            if (sdkInt >= 24) {
                locale = configuration4.getLocales().get(0);
                Intrinsics.checkNotNullExpressionValue(locale, "config.locales[0]");
            } else {
                locale = configuration4.locale;
                Intrinsics.checkNotNullExpressionValue(locale, "config.locale");
            }
            textView4.setText(FieldUtils.formatDate(startTime, "dd MMM yyyy", locale));
            // Picking a start day also resets the end to the same midnight, mirroring the end-day
            // branch above.
            addScheduleActivity5.getEndDate().setTime(instance3.getTime());
            TextView textView5 = (TextView) addScheduleActivity5.findViewById(R.id.endTime);
            Date endTime = addScheduleActivity5.getEndDate().getTime();
            Intrinsics.checkNotNullExpressionValue(endTime, "endDate.time");
            Configuration configuration5 = addScheduleActivity5.getResources().getConfiguration();
            Intrinsics.checkNotNullExpressionValue(configuration5, "resources.configuration");
            if (sdkInt >= 24) {
                locale2 = configuration5.getLocales().get(0);
                Intrinsics.checkNotNullExpressionValue(locale2, "config.locales[0]");
            } else {
                locale2 = configuration5.locale;
                Intrinsics.checkNotNullExpressionValue(locale2, "config.locale");
            }
            textView5.setText(FieldUtils.formatDate(endTime, "dd MMM yyyy", locale2));
        }
    }

    /**
     * The listener holds only the action code and the activity whose calendars and views it
     * updates.
     */
    public DateSetListener(AddScheduleActivity addScheduleActivity, int action) {
        this.action = action;
        this.activity = addScheduleActivity;
    }
}
