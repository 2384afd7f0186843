/*
 * Completes a two-step date-then-time pick. DatePickedTimeLauncher creates this handler with the
 * year, month and day from the date picker, and onTimeSet merges them with the picked hour and
 * minute into one Calendar. Kinds 0 and 1 hold a CustomDateTime and do identical work: store the
 * Date through setDate, show it in dateTv as "EEE dd MMM yyyy hh:mm aa" in the primary locale, and
 * notify the FieldActionsListener if one is set. Kind 2, the default, holds a DateInputView: it
 * sets selectedDate, makes dateTv visible and fills it with AppMatchingUtil.formatValue output.
 * The date picker must therefore have run before this handler exists.
 */
package app.customview;

import android.app.TimePickerDialog;

import com.caltedor.android.R;
import com.caltedor.android.custom.customviews.CustomDateTime;
import com.caltedor.android.custom.customviews.rulevalueproviderview.DateInputView;
import com.caltedor.android.model.Data;

import app.form.FieldUtils;
import matching.AppMatchingUtil;

/** Shared TimePickerDialog.OnTimeSetListener that combines the earlier
 * picked date with the picked time and shows it in the owner view;
 * {@code kind} tells which owner type {@code owner} holds. */
public final class TimeSetHandler implements TimePickerDialog.OnTimeSetListener {

    /**
     * 0 or 1 comes from the caller for a CustomDateTime owner, and 2 is fixed by the DateInputView
     * constructor. onTimeSet casts owner by this value.
     */
    public final int kind;
    public final int year;
    /**
     * Zero-based, as the DatePicker delivers it, and written directly into Calendar.MONTH, so 11
     * means December.
     */
    public final int month;
    public final int day;
    public final Object owner;

    public TimeSetHandler(int year, int month, int day, CustomDateTime owner, int kind) {
        this.kind = kind;
        this.year = year;
        this.month = month;
        this.day = day;
        this.owner = owner;
    }

    public TimeSetHandler(int year, int month, int day, DateInputView owner) {
        this.kind = 2;
        this.year = year;
        this.month = month;
        this.day = day;
        this.owner = owner;
    }

    @Override
    public final void onTimeSet(android.widget.TimePicker view, int hourOfDay, int minute) {
        switch (kind) {
            case 0:
                int year = this.year;
                int month = this.month;
                int day = this.day;
                CustomDateTime owner = (CustomDateTime) this.owner;
                // Starting from getInstance leaves the current seconds and milliseconds in place,
                // and only year, month, day, hour and minute are overwritten. Month 2, day 14 and
                // 09:30 give 14 March 09:30 plus whatever seconds the current moment had.
                java.util.Calendar cal = java.util.Calendar.getInstance();
                cal.set(java.util.Calendar.YEAR, year);
                cal.set(java.util.Calendar.MONTH, month);
                cal.set(java.util.Calendar.DAY_OF_MONTH, day);
                cal.set(java.util.Calendar.HOUR_OF_DAY, hourOfDay);
                cal.set(java.util.Calendar.MINUTE, minute);
                owner.setDate(cal.getTime());
                android.widget.TextView tv = owner.findViewById(R.id.dateTv);
                java.util.Date date = cal.getTime();
                android.content.Context context = owner.getContext();
                android.content.res.Configuration config = context.getResources().getConfiguration();
                java.util.Locale locale;
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                    locale = config.getLocales().get(0);
                } else {
                    locale = config.locale;
                }
                // EEE and MMM give the abbreviated weekday and month name in the chosen locale. hh
                // is a 12-hour clock, so 21:05 shows as "09:05" followed by the PM marker.
                tv.setText(FieldUtils.formatDateWithLocale(date, "EEE dd MMM yyyy hh:mm aa", locale));
                FieldActionsListener listener = owner.getListener();
                // With no listener set, the change is only stored and displayed.
                if (listener != null) {
                    listener.onCustomViewChanged(owner, 0);
                }
                break;
            // Repeats the kind 0 steps exactly, with the same pattern and the same listener call.
            case 1:
                int year2 = this.year;
                int month2 = this.month;
                int day2 = this.day;
                CustomDateTime owner2 = (CustomDateTime) this.owner;
                java.util.Calendar cal2 = java.util.Calendar.getInstance();
                cal2.set(java.util.Calendar.YEAR, year2);
                cal2.set(java.util.Calendar.MONTH, month2);
                cal2.set(java.util.Calendar.DAY_OF_MONTH, day2);
                cal2.set(java.util.Calendar.HOUR_OF_DAY, hourOfDay);
                cal2.set(java.util.Calendar.MINUTE, minute);
                owner2.setDate(cal2.getTime());
                android.widget.TextView tv2 = owner2.findViewById(R.id.dateTv);
                java.util.Date date2 = cal2.getTime();
                android.content.Context context2 = owner2.getContext();
                android.content.res.Configuration config2 = context2.getResources().getConfiguration();
                java.util.Locale locale2;
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                    locale2 = config2.getLocales().get(0);
                } else {
                    locale2 = config2.locale;
                }
                tv2.setText(FieldUtils.formatDateWithLocale(date2, "EEE dd MMM yyyy hh:mm aa", locale2));
                FieldActionsListener listener2 = owner2.getListener();
                if (listener2 != null) {
                    listener2.onCustomViewChanged(owner2, 0);
                }
                break;
            default:
                int year3 = this.year;
                int month3 = this.month;
                int day3 = this.day;
                DateInputView owner3 = (DateInputView) this.owner;
                java.util.Calendar cal3 = java.util.Calendar.getInstance();
                cal3.set(java.util.Calendar.YEAR, year3);
                cal3.set(java.util.Calendar.MONTH, month3);
                cal3.set(java.util.Calendar.DAY_OF_MONTH, day3);
                cal3.set(java.util.Calendar.HOUR_OF_DAY, hourOfDay);
                cal3.set(java.util.Calendar.MINUTE, minute);
                // The field is assigned directly; this owner type gets no setDate call.
                owner3.selectedDate = cal3.getTime();
                android.widget.TextView tv3 = owner3.findViewById(R.id.dateTv);
                // 0 is View.VISIBLE. The label may have been hidden until a value was chosen.
                tv3.setVisibility(0);
                android.widget.TextView tv4 = owner3.findViewById(R.id.dateTv);
                Data.Companion companion = Data.Companion;
                // The value shown comes from owner3.calendarToDate(cal3) wrapped in Data, not from
                // cal3.getTime().
                java.util.Date dt = owner3.calendarToDate(cal3);
                Data temp = companion.get(dt);
                android.content.Context context3 = owner3.getContext();
                // The text depends on the Data value, the context and the owner's UI field, not on
                // a fixed pattern as in the other branches.
                java.lang.String formatValue = AppMatchingUtil.formatValue(temp, context3, owner3.getUiField());
                tv4.setText(formatValue);
                break;
        }
    }
}
