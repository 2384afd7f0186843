package app.schedule.listeners;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.BounceInterpolator;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.SwitchCompat;
import androidx.lifecycle.MutableLiveData;

import com.caltedor.android.R;
import com.caltedor.android.custom.customviews.CustomSpinner;
import com.caltedor.android.model.FieldDescData;
import com.caltedor.android.model.Schedule;
import com.caltedor.android.model.ScheduleActionData;
import com.caltedor.android.model.ScheduleColor;
import com.caltedor.android.model.UIField;
import com.caltedor.android.model.UISchema;
import com.caltedor.android.model.User;
import com.caltedor.android.model.UserGroupData;
import com.caltedor.android.model.WeekData;
import com.caltedor.android.view.schedules.AddScheduleActivity;

import app.fielddesc.dialog.AddFieldDescriptionDialog;
import app.fielddesc.dialog.PeopleGroupDialog;
import app.fielddesc.dialog.ReminderDialogFragment;
import app.form.FieldUtils;
import app.formview.DialogButtonClickListener;
import app.formview.DialogClickListener;
import app.session.AppDataCache;
import app.workflow.DateTimeUtils;
import app.workflow.KeyboardUtils;
import app.workflow.Logger;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.UUID;

/**
 * Click handler shared by many controls on the add-schedule screen; the constructor's int picks
 * which branch runs, so each control must be built with its own action code and two controls must
 * not share one unless they mean the same.
 */
public final class AddScheduleClickListener implements View.OnClickListener {
    public final int action;
    public final AddScheduleActivity activity;

    public AddScheduleClickListener(AddScheduleActivity addScheduleActivity, int i) {
        this.action = i;
        this.activity = addScheduleActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AddScheduleActivity addScheduleActivity = this.activity;
        // Calendar.get indices in this method are Calendar constants: 1 YEAR, 2 MONTH
        // (zero-based), 5 DAY_OF_MONTH, 11 HOUR_OF_DAY, 12 MINUTE, 13 SECOND, 14 MILLISECOND.
        switch (this.action) {
            case 0:
                Integer yearValue = addScheduleActivity.repeatYearCount.getValue();
                // Lower bound of the yearly day-of-month stepper is 1; a null value falls through
                // and the unboxing below would throw, so the LiveData must be seeded before this
                // control is used.
                if (yearValue != null && yearValue.intValue() == 1) {
                    return;
                }
                MutableLiveData<Integer> yearCount = addScheduleActivity.repeatYearCount;
                Integer currentYear = yearCount.getValue();
                yearCount.setValue(Integer.valueOf(currentYear.intValue() - 1));
                return;
            case 1:
                MutableLiveData<Integer> afterCount = addScheduleActivity.repeatAfterCount;
                Integer currentAfter = afterCount.getValue();
                afterCount.setValue(Integer.valueOf(currentAfter.intValue() + 1));
                return;
            case 2:
                Integer afterValue = addScheduleActivity.repeatAfterCount.getValue();
                // Repeat-after count never goes below 2 through this control; the save path also
                // falls back to 2 when the value is null.
                if (afterValue != null && afterValue.intValue() == 2) {
                    return;
                }
                MutableLiveData<Integer> afterCountData = addScheduleActivity.repeatAfterCount;
                Integer afterCurrent = afterCountData.getValue();
                afterCountData.setValue(Integer.valueOf(afterCurrent.intValue() - 1));
                return;
            case 3:
                // The end-date picker only opens while the all-day switch is off, so the inner
                // checked branch can't run; the picker always gets listener mode 4 and starts on
                // the current end date.
                if (!((SwitchCompat) addScheduleActivity.findViewById(R.id.allDaySwitch)).isChecked()) {
                    if (((SwitchCompat) addScheduleActivity.findViewById(R.id.allDaySwitch)).isChecked()) {
                        new DatePickerDialog(addScheduleActivity, new DateSetListener(addScheduleActivity, 3), addScheduleActivity.endDate.get(1), addScheduleActivity.endDate.get(2), addScheduleActivity.endDate.get(5)).show();
                    } else {
                        new DatePickerDialog(addScheduleActivity, new DateSetListener(addScheduleActivity, 4), addScheduleActivity.endDate.get(1), addScheduleActivity.endDate.get(2), addScheduleActivity.endDate.get(5)).show();
                    }
                }
                return;
            case 4:
                // All-day state decides the listener mode for the start date, 0 when checked and 1
                // when not, so what happens after a date is picked depends on the switch at the
                // moment of the click.
                if (((SwitchCompat) addScheduleActivity.findViewById(R.id.allDaySwitch)).isChecked()) {
                    new DatePickerDialog(addScheduleActivity, new DateSetListener(addScheduleActivity, 0), addScheduleActivity.startDate.get(1), addScheduleActivity.startDate.get(2), addScheduleActivity.startDate.get(5)).show();
                    return;
                } else {
                    new DatePickerDialog(addScheduleActivity, new DateSetListener(addScheduleActivity, 1), addScheduleActivity.startDate.get(1), addScheduleActivity.startDate.get(2), addScheduleActivity.startDate.get(5)).show();
                    return;
                }
            case 5:
                // Repeat-end date picker always opens on today, not on any earlier chosen repeat
                // end date.
                new DatePickerDialog(addScheduleActivity, new DateSetListener(addScheduleActivity, 2), Calendar.getInstance().get(1), Calendar.getInstance().get(2), Calendar.getInstance().get(5)).show();
                return;
            case 6:
                addScheduleActivity.getOnBackPressedDispatcher().onBackPressed();
                return;
            case 7:
                rq.b_2 sunday = rq.b_2.SU;
                org.dmfs.rfc5545.recur.a0_2 yearly = org.dmfs.rfc5545.recur.a0_2.YEARLY;
                org.dmfs.rfc5545.recur.a0_2 monthly = org.dmfs.rfc5545.recur.a0_2.MONTHLY;
                org.dmfs.rfc5545.recur.a0_2 weekly = org.dmfs.rfc5545.recur.a0_2.WEEKLY;
                org.dmfs.rfc5545.recur.a0_2 frequency = org.dmfs.rfc5545.recur.a0_2.DAILY;
                // Validation order matters: title first, then participants, then weekly days; each
                // failure returns before a Schedule is built, so nothing is saved or confirmed.
                String title = ((EditText) addScheduleActivity.findViewById(R.id.titleEdt)).getText().toString();
                if (title.length() == 0) {
                    ((EditText) addScheduleActivity.findViewById(R.id.titleEdt)).setError(addScheduleActivity.getString(R.string.empty_title));
                    return;
                }
                ArrayList<UserGroupData.UserData> users = new ArrayList<>();
                for (Object group : addScheduleActivity.selectedUserGroups) {
                    if (group instanceof UserGroupData.UserData) {
                        users.add((UserGroupData.UserData) group);
                    }
                }
                ArrayList<String> userIds = new ArrayList<>(users.size());
                for (UserGroupData.UserData userData : users) {
                    userIds.add(userData.getUserId());
                }
                ArrayList<UserGroupData.RoleData> roles = new ArrayList<>();
                for (Object group : addScheduleActivity.selectedUserGroups) {
                    if (group instanceof UserGroupData.RoleData) {
                        roles.add((UserGroupData.RoleData) group);
                    }
                }
                // Role ids stay null, not an empty list, when no role is picked, while user ids
                // are always a list, so the saved schedule tells "no roles" apart from "empty
                // roles".
                ArrayList<String> roleIds;
                if (roles.isEmpty()) {
                    roleIds = null;
                } else {
                    roleIds = new ArrayList<>(roles.size());
                    for (UserGroupData.RoleData roleData : roles) {
                        roleIds.add(roleData.getRoleId());
                    }
                }
                // At least one user or role is required; instead of saving, the add-user label
                // bounces for one second and the listener handles the follow-up.
                if (userIds.isEmpty() && (roleIds == null || roleIds.isEmpty())) {
                    // No participant chosen: draw attention to the add-user button
                    TextView textView = (TextView) addScheduleActivity.findViewById(R.id.addUser);
                    ParticipantToastAnimationListener participantToastAnimationListener = new ParticipantToastAnimationListener(addScheduleActivity);
                    Animation loadAnimation = AnimationUtils.loadAnimation(addScheduleActivity, R.anim.anim_up_down);
                    loadAnimation.setInterpolator(new BounceInterpolator());
                    loadAnimation.setAnimationListener(participantToastAnimationListener);
                    loadAnimation.setDuration(1000L);
                    textView.startAnimation(loadAnimation);
                    return;
                }
                Schedule schedule;
                Schedule editedSchedule;
                // Editing keeps the existing schedule id so the save replaces that record; a new
                // schedule gets a random UUID.
                if (addScheduleActivity.editMode && (editedSchedule = addScheduleActivity.schedule) != null) {
                    schedule = new Schedule(editedSchedule.getId());
                } else {
                    schedule = new Schedule(UUID.randomUUID().toString());
                }
                schedule.setAppId(addScheduleActivity.getViewModel().getAppId());
                schedule.setClientId(addScheduleActivity.getViewModel().userId);
                schedule.setTitle(title);
                schedule.setDescription(String.valueOf(((AppCompatEditText) addScheduleActivity.findViewById(R.id.commentText)).getText()));
                schedule.setAllDay(((SwitchCompat) addScheduleActivity.findViewById(R.id.allDaySwitch)).isChecked());
                schedule.setRecordTypeId(addScheduleActivity.getViewModel().selectedTypeId);
                schedule.setStartDateTime(DateTimeUtils.convertDate(addScheduleActivity.startDate.getTime()));
                schedule.setEndDateTime(DateTimeUtils.convertDate(addScheduleActivity.endDate.getTime()));
                schedule.setUserIds(userIds);
                schedule.setRoleIds(roleIds);
                schedule.setReminders(addScheduleActivity.reminders);
                User user = AppDataCache.currentUser;
                String createdBy;
                // Missing current user or user id gives an empty createdBy string rather than
                // null.
                if (user == null || (createdBy = user.getId()) == null) {
                    createdBy = "";
                }
                schedule.setCreatedBy(createdBy);
                schedule.setCreateDate(DateTimeUtils.convertDate(new Date()));
                // Only the first selected color is used; with none selected no color code is set.
                ScheduleColor selectedColor = null;
                Iterator<ScheduleColor> it = addScheduleActivity.colors.iterator();
                while (it.hasNext()) {
                    ScheduleColor next = it.next();
                    if (next.isSelected()) {
                        selectedColor = next;
                        break;
                    }
                }
                if (selectedColor != null) {
                    schedule.setColorCode(FieldUtils.formatRgbHex(selectedColor.getColor()));
                }
                // Parent, record and additional-data fields are only filled when the screen was
                // opened with action data, so field descriptions are dropped on a plain create.
                if (addScheduleActivity.getViewModel().scheduleActionData != null) {
                    ScheduleActionData parentIdData = addScheduleActivity.getViewModel().scheduleActionData;
                    schedule.setRecordParentId(parentIdData == null ? null : parentIdData.getParentRecordId());
                    ScheduleActionData parentTypeData = addScheduleActivity.getViewModel().scheduleActionData;
                    schedule.setRecordParentTypeId(parentTypeData == null ? null : parentTypeData.getParentRecordTypeId());
                    ScheduleActionData parentNameData = addScheduleActivity.getViewModel().scheduleActionData;
                    schedule.setRecordParentDisplayName(parentNameData == null ? null : parentNameData.getParentRecordDisplayName());
                    schedule.setRecordTypeId(addScheduleActivity.getViewModel().selectedTypeId);
                    ScheduleActionData recordData = addScheduleActivity.getViewModel().scheduleActionData;
                    String recordId = recordData == null ? null : recordData.getRecordId();
                    // Record id and display name are copied only for a non-empty record id.
                    if (recordId != null && recordId.length() != 0) {
                        ScheduleActionData recordIdData = addScheduleActivity.getViewModel().scheduleActionData;
                        schedule.setRecordId(recordIdData == null ? null : recordIdData.getRecordId());
                        ScheduleActionData recordNameData = addScheduleActivity.getViewModel().scheduleActionData;
                        schedule.setRecordDisplayName(recordNameData == null ? null : recordNameData.getRecordDisplayName());
                    }
                    if (addScheduleActivity.fieldDescriptions != null && !addScheduleActivity.fieldDescriptions.isEmpty()) {
                        HashMap<String, Object> hashMap = new HashMap<>();
                        Iterator<FieldDescData> it2 = addScheduleActivity.fieldDescriptions.iterator();
                        while (it2.hasNext()) {
                            // Data maps are merged in list order, so for a key present in two
                            // descriptions the later one wins.
                            hashMap.putAll(it2.next().getDataMap());
                        }
                        schedule.setAdditionalData(hashMap);
                    }
                }
                if (((SwitchCompat) addScheduleActivity.findViewById(R.id.repeatSwitch)).isChecked()) {
                    // Repeat type 1, 2 and 3 map to weekly, monthly and yearly; any other value
                    // keeps the daily default.
                    int type = addScheduleActivity.reminderTypes.get(((CustomSpinner) addScheduleActivity.findViewById(R.id.repeatTypeSpinner)).getSelectedItemPosition()).getType();
                    if (type == 1) {
                        frequency = weekly;
                    } else if (type == 2) {
                        frequency = monthly;
                    } else if (type == 3) {
                        frequency = yearly;
                    }
                    org.dmfs.rfc5545.recur.b0_2 rule = new org.dmfs.rfc5545.recur.b0_2(frequency);
                    Integer intervalValue = addScheduleActivity.repeatEveryCount.getValue();
                    // Null interval counts as 1; an interval of 1 removes INTERVAL from the rule
                    // because 1 is the default, and zero or less throws, which would end the click
                    // with an exception.
                    int interval = intervalValue == null ? 1 : intervalValue.intValue();
                    if (interval > 1) {
                        rule.b.put(org.dmfs.rfc5545.recur.b0_2.g_2.INTERVAL, Integer.valueOf(interval));
                    } else if (interval <= 0) {
                        throw new IllegalArgumentException("Interval must be a positive integer value");
                    } else {
                        rule.b.remove(org.dmfs.rfc5545.recur.b0_2.g_2.INTERVAL);
                    }
                    if (frequency == weekly) {
                        ArrayList<WeekData> selectedDays = new ArrayList<>();
                        for (Object day : addScheduleActivity.weekDays) {
                            if (((WeekData) day).isSelected()) {
                                selectedDays.add((WeekData) day);
                            }
                        }
                        // Weekly repeat needs at least one chosen day; without one a long toast is
                        // shown and nothing is saved.
                        if (selectedDays.isEmpty()) {
                            Toast.makeText(addScheduleActivity, R.string.week_empty_warning, 1).show();
                            return;
                        }
                        ArrayList<org.dmfs.rfc5545.recur.b0_2.m_2> byDays = new ArrayList<>();
                        for (WeekData weekData : selectedDays) {
                            // Day numbers follow Calendar's numbering, 1 Sunday through 7
                            // Saturday; any other value falls to Saturday. Position 0 means every
                            // such weekday, with no ordinal.
                            rq.b_2 weekday = weekData.getDay() == 1 ? sunday : weekData.getDay() == 2 ? rq.b_2.MO : weekData.getDay() == 3 ? rq.b_2.TU : weekData.getDay() == 4 ? rq.b_2.WE : weekData.getDay() == 5 ? rq.b_2.TH : weekData.getDay() == 6 ? rq.b_2.FR : rq.b_2.SA;
                            byDays.add(new org.dmfs.rfc5545.recur.b0_2.m_2(0, weekday));
                        }
                        if (byDays.size() == 0) {
                            rule.b.remove(org.dmfs.rfc5545.recur.b0_2.g_2.BYDAY);
                        }
                        rule.b.put(org.dmfs.rfc5545.recur.b0_2.g_2.BYDAY, byDays);
                        // The week starts on Sunday, matching the day numbering above.
                        rule.b.put(org.dmfs.rfc5545.recur.b0_2.g_2.WKST, sunday);
                    } else if (frequency == monthly) {
                        Integer monthDay = addScheduleActivity.repeatMonthCount.getValue();
                        // Monthly repeat uses one day of month, 1 to 31 through the stepper,
                        // defaulting to 1.
                        rule.k(org.dmfs.rfc5545.recur.b0_2.g_2.BYMONTHDAY, new Integer[]{monthDay != null ? monthDay : Integer.valueOf(1)});
                    } else if (frequency == yearly) {
                        // Yearly repeat is one month plus one day of month, both from the steppers
                        // and spinner.
                        rule.k(org.dmfs.rfc5545.recur.b0_2.g_2.BYMONTH, addScheduleActivity.months.get(((CustomSpinner) addScheduleActivity.findViewById(R.id.monthSpinner)).getSelectedItemPosition()).getMonth());
                        Integer yearDay = addScheduleActivity.repeatYearCount.getValue();
                        rule.k(org.dmfs.rfc5545.recur.b0_2.g_2.BYMONTHDAY, new Integer[]{yearDay != null ? yearDay : Integer.valueOf(1)});
                    }
                    // With "end on" checked but no date chosen, no UNTIL is set and the recurrent
                    // end stays null, so the rule repeats without end.
                    if (((RadioButton) addScheduleActivity.findViewById(R.id.repeatEndOn)).isChecked()) {
                        Date recurrentEnd;
                        if (addScheduleActivity.repeatEndDate != null) {
                            rule.l(new rq.a_2(rq.a_2.g_4, addScheduleActivity.repeatEndDate.get(1), addScheduleActivity.repeatEndDate.get(2), addScheduleActivity.repeatEndDate.get(5), addScheduleActivity.repeatEndDate.get(11), addScheduleActivity.repeatEndDate.get(12), addScheduleActivity.repeatEndDate.get(13)));
                            Calendar calendar = addScheduleActivity.repeatEndDate;
                            Date time = calendar == null ? null : calendar.getTime();
                            recurrentEnd = DateTimeUtils.convertDate(time);
                        } else {
                            recurrentEnd = null;
                        }
                        schedule.setRecurrentEndDateTime(recurrentEnd);
                    } else if (((RadioButton) addScheduleActivity.findViewById(R.id.repeatEndAfter)).isChecked()) {
                        Integer countValue = addScheduleActivity.repeatAfterCount.getValue();
                        int count = countValue != null ? countValue.intValue() : 2;
                        rule.b.put(org.dmfs.rfc5545.recur.b0_2.g_2.COUNT, Integer.valueOf(count));
                        // COUNT and UNTIL are exclusive in a recurrence rule, so UNTIL is removed
                        // when a count is set.
                        rule.b.remove(org.dmfs.rfc5545.recur.b0_2.g_2.UNTIL);
                        try {
                            Calendar startCalendar = Calendar.getInstance();
                            Date startDateTime = schedule.getStartDateTime();
                            startCalendar.setTime(startDateTime);
                            // The rule is expanded from the schedule start only to find the last
                            // occurrence for the recurrent end date; expansion failures are logged
                            // and the schedule is still saved without that end date.
                            tq.g_2 ruleIterator = rule.j(new rq.a_2(rq.a_2.g_4, startCalendar.get(1), startCalendar.get(2), startCalendar.get(5), startCalendar.get(11), startCalendar.get(12), startCalendar.get(13)));
                            // Caps the expansion of infinite rules at 100 occurrences
                            int limit = 100;
                            ArrayList<Date> occurrences = new ArrayList<>();
                            while (ruleIterator.a()) {
                                // The 100 cap applies only to rules without an end; counted rules
                                // stop by themselves.
                                if (rule.i()) {
                                    int remaining = limit - 1;
                                    if (limit <= 0) {
                                        break;
                                    }
                                    limit = remaining;
                                }
                                rq.a_2 occurrence = ruleIterator.b();
                                Calendar occurrenceCalendar = Calendar.getInstance();
                                occurrenceCalendar.setTimeInMillis(occurrence.b());
                                occurrences.add(occurrenceCalendar.getTime());
                            }
                            if (!occurrences.isEmpty()) {
                                // End of the last occurrence's day
                                Calendar lastCalendar = Calendar.getInstance();
                                // Example: last occurrence 10 March 14:00 becomes 10 March 00:00,
                                // plus one day, minus 1 ms, giving 10 March 23:59:59.999.
                                lastCalendar.setTime(occurrences.get(occurrences.size() - 1));
                                DateTimeUtils.resetTime(lastCalendar);
                                lastCalendar.add(5, 1);
                                lastCalendar.add(14, -1);
                                schedule.setRecurrentEndDateTime(DateTimeUtils.convertDate(lastCalendar.getTime()));
                            }
                        } catch (Exception e) {
                            Logger.error("AddScheduleActivity", e.getMessage());
                        }
                    }
                    schedule.setRecurrentRule(rule.toString());
                    Logger.debug("AddScheduleActivity", rule.toString());
                }
                KeyboardUtils.hide(addScheduleActivity);
                // Edits ask for confirmation first; the positive button does the save. New
                // schedules are created right away on the view model's coroutine scope.
                if (addScheduleActivity.editMode) {
                    new AlertDialog.Builder(addScheduleActivity).setTitle(R.string.dialog_confirm).setMessage(R.string.schedule_update_dialog).setPositiveButton(R.string.str_yes, new DialogClickListener(addScheduleActivity, schedule)).setNegativeButton(R.string.str_no, DialogButtonClickListener.SCHEDULE_CLOSE).create().show();
                    return;
                }
                ScheduleSettingsViewModel viewModel = addScheduleActivity.getViewModel();
                kotlinx.coroutines.BuildersKt.launch(viewModel.getScope(), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> CreateScheduleContinuationKt.createSchedule(viewModel, schedule, continuation));
                return;
            case 8:
                ((AppCompatEditText) addScheduleActivity.findViewById(R.id.commentText)).setText("");
                return;
            case 9:
                MutableLiveData<Integer> everyCount = addScheduleActivity.repeatEveryCount;
                Integer currentEvery = everyCount.getValue();
                everyCount.setValue(Integer.valueOf(currentEvery.intValue() + 1));
                return;
            case 10:
                Integer everyValue = addScheduleActivity.repeatEveryCount.getValue();
                if (everyValue != null && everyValue.intValue() == 1) {
                    return;
                }
                MutableLiveData<Integer> everyCountData = addScheduleActivity.repeatEveryCount;
                Integer everyCurrent = everyCountData.getValue();
                everyCountData.setValue(Integer.valueOf(everyCurrent.intValue() - 1));
                return;
            case 11:
                Integer monthValue = addScheduleActivity.repeatMonthCount.getValue();
                // Monthly day-of-month stepper stops at 31 regardless of month length.
                if (monthValue != null && monthValue.intValue() == 31) {
                    return;
                }
                MutableLiveData<Integer> monthCount = addScheduleActivity.repeatMonthCount;
                Integer currentMonth = monthCount.getValue();
                monthCount.setValue(Integer.valueOf(currentMonth.intValue() + 1));
                return;
            case 12:
                Integer monthValueDown = addScheduleActivity.repeatMonthCount.getValue();
                if (monthValueDown != null && monthValueDown.intValue() == 1) {
                    return;
                }
                MutableLiveData<Integer> monthCountDown = addScheduleActivity.repeatMonthCount;
                Integer currentMonthDown = monthCountDown.getValue();
                monthCountDown.setValue(Integer.valueOf(currentMonthDown.intValue() - 1));
                return;
            case 13:
                // Day of month may not exceed the length of the selected month
                Calendar monthCalendar = Calendar.getInstance();
                // Month from the spinner is set on today's calendar, so the maximum uses the
                // current year; February gives 29 only in a leap year.
                monthCalendar.set(2, addScheduleActivity.months.get(((CustomSpinner) addScheduleActivity.findViewById(R.id.monthSpinner)).getSelectedItemPosition()).getMonth());
                int actualMaximum = monthCalendar.getActualMaximum(5);
                Integer yearValueUp = addScheduleActivity.repeatYearCount.getValue();
                // Only an exact match stops the increase, so a value already above the new month's
                // maximum, after the month changes, can keep rising.
                if (yearValueUp != null && yearValueUp.intValue() == actualMaximum) {
                    return;
                }
                MutableLiveData<Integer> yearCountUp = addScheduleActivity.repeatYearCount;
                Integer currentYearUp = yearCountUp.getValue();
                yearCountUp.setValue(Integer.valueOf(currentYearUp.intValue() + 1));
                return;
            case 14:
                // At most five reminders; the add dialog is not shown once five exist.
                if (addScheduleActivity.reminders.size() == 5) {
                    Toast.makeText(addScheduleActivity, addScheduleActivity.getString(R.string.reminder_max_limit, Integer.valueOf(5)), 1).show();
                    return;
                }
                ReminderAddListener reminderAddListener = new ReminderAddListener(addScheduleActivity);
                ReminderDialogFragment reminderDialogFragment = new ReminderDialogFragment();
                reminderDialogFragment.listener = reminderAddListener;
                reminderDialogFragment.show(addScheduleActivity.getSupportFragmentManager(), null);
                return;
            case 15:
                UserGroupsRefresher userGroupsRefresher = new UserGroupsRefresher(addScheduleActivity);
                PeopleGroupDialog peopleGroupDialog = new PeopleGroupDialog();
                peopleGroupDialog.choiceListener = userGroupsRefresher;
                peopleGroupDialog.show(addScheduleActivity.getSupportFragmentManager(), null);
                return;
            default:
                ArrayList<UIField> selectedFields = addScheduleActivity.selectedFields;
                ArrayList<UIField> describedFields = new ArrayList<>();
                for (FieldDescData fieldDescData : addScheduleActivity.fieldDescriptions) {
                    describedFields.add(fieldDescData.getUifield());
                }
                // Fields that already have a description are removed from selectedFields in place,
                // so the dialog only offers fields not yet described and starts on the first of
                // them.
                selectedFields.removeAll(describedFields);
                if (addScheduleActivity.selectedFields != null && !addScheduleActivity.selectedFields.isEmpty()) {
                    AddFieldDescriptionDialog.Companion companion = AddFieldDescriptionDialog.Companion;
                    UISchema uiSchema = addScheduleActivity.getViewModel().uiSchemaLiveData.getValue();
                    String schemaTitle = uiSchema != null ? uiSchema.getTitle() : null;
                    ArrayList<UIField> fields = addScheduleActivity.selectedFields;
                    UIField firstField = fields.get(0);
                    companion.newInstance(schemaTitle, new FieldDescData(fields, firstField, new HashMap<>(), false), new DescriptionAddListener(addScheduleActivity), false).show(addScheduleActivity.getSupportFragmentManager(), "AddFieldDescriptionDialog");
                }
                return;
        }
    }
}
