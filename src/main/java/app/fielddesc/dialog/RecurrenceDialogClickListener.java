package app.fielddesc.dialog;

import android.content.DialogInterface;

import app.schedule.listeners.DeleteScheduleContinuation;
import app.schedule.listeners.ScheduleSettingsViewModel;

import com.caltedor.android.model.Schedule;
import com.caltedor.android.model.ScheduleEventDataModel;

import app.workflow.DateTimeUtils;


import org.dmfs.rfc5545.DateTime;

import java.util.Calendar;
import java.util.Date;

import org.dmfs.rfc5545.recur.RecurrenceRule;

/**
 * A listener for the buttons of the dialogs that delete a schedule
 * or end or skip its recurrences.
 * It replaces the anonymous implementation of the [DialogInterface.OnClickListener] interface.
 */
public final class RecurrenceDialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final ScheduleEventDataModel scheduleEventDataModel;
    public final ScheduleDetailDialog fragment;

    public RecurrenceDialogClickListener(ScheduleEventDataModel scheduleEventDataModel, ScheduleDetailDialog fragment, int kind) {
        this.kind = kind;
        // Both branches assign the same fields, so kind only selects the action in onClick.
        if (kind != 2) {
            this.scheduleEventDataModel = scheduleEventDataModel;
            this.fragment = fragment;
        } else {
            this.scheduleEventDataModel = scheduleEventDataModel;
            this.fragment = fragment;
        }
    }

    /**
     * This constructor always creates the delete action, kind 0.
     */
    public RecurrenceDialogClickListener(ScheduleDetailDialog fragment, ScheduleEventDataModel scheduleEventDataModel) {
        this.kind = 0;
        this.fragment = fragment;
        this.scheduleEventDataModel = scheduleEventDataModel;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        try {
            switch (kind) {
                case 0: {
                    // kind 0 deletes the whole schedule, 1 skips the selected occurrence, 2 ends
                    // the series before the selected date, and any other value ends it after that
                    // date.
                    ScheduleSettingsViewModel viewModel = fragment.viewModel;
                    Schedule schedule = scheduleEventDataModel.getSchedule();
                    // Launches the delete in the view model's coroutine scope.
                    kotlinx.coroutines.a_2.i(viewModel.scope, null, 0, new DeleteScheduleContinuation(viewModel, schedule, null), 3, null);
                    return;
                }
                case 1: {
                    // The start's time of day is copied onto the selected date so the exception
                    // names that occurrence's instant. For example, a start at 09:30 and a
                    // selected 5th give the 5th at 09:30.
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(scheduleEventDataModel.getSchedule().getStartDateTime());
                    Calendar calendar2 = Calendar.getInstance();
                    Date date = fragment.scheduleDate;
                    calendar2.setTime(date);
                    calendar2.set(11, calendar.get(11));
                    calendar2.set(12, calendar.get(12));
                    calendar2.set(13, calendar.get(13));
                    calendar2.set(14, calendar.get(14));
                    String formatDate = DateTimeUtils.formatDate(calendar2.getTime(), "YYYYMMdd'T'HHmmss'Z'");
                    String recurrentRuleExceptions = scheduleEventDataModel.getSchedule().getRecurrentRuleExceptions();
                    // An empty or null exception list becomes this one value; otherwise the new
                    // value is appended after a comma.
                    if (recurrentRuleExceptions == null || recurrentRuleExceptions.length() == 0) {
                        recurrentRuleExceptions = formatDate;
                    } else {
                        recurrentRuleExceptions = recurrentRuleExceptions + ',' + formatDate;
                    }
                    scheduleEventDataModel.getSchedule().setRecurrentRuleExceptions(recurrentRuleExceptions);
                    ScheduleSettingsViewModel viewModel2 = fragment.viewModel;
                    viewModel2.updateSchedule(scheduleEventDataModel.getSchedule(), true);
                    return;
                }
                case 2: {
                    // Without a recurrence rule, there is nothing to end, so nothing is updated.
                    if (scheduleEventDataModel.getSchedule().getRecurrentRule() != null && !scheduleEventDataModel.getSchedule().getRecurrentRule().isEmpty()) {
                        RecurrenceRule recurrenceRule = new RecurrenceRule(scheduleEventDataModel.getSchedule().getRecurrentRule());
                        Calendar calendar3 = Calendar.getInstance();
                        Date date2 = fragment.scheduleDate;
                        calendar3.setTime(DateTimeUtils.utcToLocal(date2));
                        DateTimeUtils.clearTime(calendar3);
                        // Local midnight of the selected day minus one second makes the selected
                        // occurrence the first one excluded. For example, a selected 10th gives an
                        // until of the 9th at 23:59:59 local time, which is then converted to UTC.
                        calendar3.add(13, -1);
                        Date time = calendar3.getTime();
                        calendar3.setTime(DateTimeUtils.localToUtc(time));
                        recurrenceRule.setUntil(new DateTime(DateTime.UTC, calendar3.get(1), calendar3.get(2), calendar3.get(5), calendar3.get(11), calendar3.get(12), calendar3.get(13)));
                        scheduleEventDataModel.getSchedule().setRecurrentRule(recurrenceRule.toString());
                        scheduleEventDataModel.getSchedule().setRecurrentEndDateTime(calendar3.getTime());
                        ScheduleSettingsViewModel viewModel3 = fragment.viewModel;
                        viewModel3.updateSchedule(scheduleEventDataModel.getSchedule(), true);
                    }
                    return;
                }
                default: {
                    if (scheduleEventDataModel.getSchedule().getRecurrentRule() != null && !scheduleEventDataModel.getSchedule().getRecurrentRule().isEmpty()) {
                        RecurrenceRule recurrenceRule2 = new RecurrenceRule(scheduleEventDataModel.getSchedule().getRecurrentRule());
                        Calendar calendar4 = Calendar.getInstance();
                        Date date3 = fragment.scheduleDate;
                        calendar4.setTime(DateTimeUtils.utcToLocal(date3));
                        DateTimeUtils.clearTime(calendar4);
                        // Adding a day before subtracting a second gives 23:59:59 on the selected
                        // day, so that occurrence stays the last one kept.
                        calendar4.add(5, 1);
                        calendar4.add(13, -1);
                        Date time2 = calendar4.getTime();
                        calendar4.setTime(DateTimeUtils.localToUtc(time2));
                        recurrenceRule2.setUntil(new DateTime(DateTime.UTC, calendar4.get(1), calendar4.get(2), calendar4.get(5), calendar4.get(11), calendar4.get(12), calendar4.get(13)));
                        scheduleEventDataModel.getSchedule().setRecurrentRule(recurrenceRule2.toString());
                        scheduleEventDataModel.getSchedule().setRecurrentEndDateTime(calendar4.getTime());
                        ScheduleSettingsViewModel viewModel4 = fragment.viewModel;
                        viewModel4.updateSchedule(scheduleEventDataModel.getSchedule(), true);
                    }
                    return;
                }
            }
        } catch (Throwable throwable) {
            // Any throwable, including a checked exception from parsing the rule, propagates
            // unchanged instead of being wrapped.
            throw rethrow(throwable);
        }
    }

    // Rethrows a checked exception without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked exception escape from a method that does not declare
        // it.
        throw (T) thrown;
    }
}
