/*
 * Handles the time picked for a time-only field. It starts from the current moment, replaces the
 * hour and minute, stores the resulting Date in the owner view, and writes it into the owner's
 * dateTv TextView as "hh:mm aa" in the device's primary locale. Kind 0 holds a CustomDateTime and
 * also notifies that view's FieldActionsListener if one is set. Kind 1, the default, holds a
 * DescriptionDateTime and notifies nobody. The date part is always the day on which the callback
 * runs.
 */
package app.customview;

import android.app.TimePickerDialog;

import com.caltedor.android.R;
import com.caltedor.android.custom.customviews.CustomDateTime;
import com.caltedor.android.custom.fielddescriptionview.DescriptionDateTime;

import app.form.FieldUtils;

/** Shared TimePickerDialog.OnTimeSetListener for time-only fields: sets
 * the picked time on today's date and shows it in the owner view;
 * {@code kind} tells which owner type {@code owner} holds. */
public final class DateTimeTimeSetHandler implements TimePickerDialog.OnTimeSetListener {

    /**
     * 0 comes from the CustomDateTime constructor and 1 from the DescriptionDateTime constructor.
     * onTimeSet casts owner according to this value.
     */
    public final int kind;
    public final Object owner;

    public DateTimeTimeSetHandler(CustomDateTime owner) {
        this.kind = 0;
        this.owner = owner;
    }

    public DateTimeTimeSetHandler(DescriptionDateTime owner) {
        this.kind = 1;
        this.owner = owner;
    }

    @Override
    public final void onTimeSet(android.widget.TimePicker view, int hourOfDay, int minute) {
        switch (kind) {
            case 0:
                CustomDateTime owner = (CustomDateTime) this.owner;
                // getInstance keeps today's date and the current seconds and milliseconds, and
                // only the hour and minute are replaced. Picking 14:05 at 09:30:17 gives today at
                // 14:05:17.
                java.util.Calendar cal = java.util.Calendar.getInstance();
                cal.set(java.util.Calendar.HOUR_OF_DAY, hourOfDay);
                cal.set(java.util.Calendar.MINUTE, minute);
                owner.setDate(cal.getTime());
                android.widget.TextView tv = owner.findViewById(R.id.dateTv);
                java.util.Date date = cal.getTime();
                android.content.Context context = owner.getContext();
                android.content.res.Configuration config = context.getResources().getConfiguration();
                java.util.Locale locale;
                // Configuration.getLocales exists from API 24 (N). Older versions read the single
                // config.locale field instead.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                    locale = config.getLocales().get(0);
                } else {
                    locale = config.locale;
                }
                // "hh" is a 12-hour clock with a leading zero and "aa" is the AM/PM marker, so
                // 14:05 shows as "02:05 PM" in an English locale.
                tv.setText(FieldUtils.formatDateWithLocale(date, "hh:mm aa", locale));
                FieldActionsListener listener = owner.getListener();
                // Without a listener, the new time is only stored and shown; no change is
                // reported.
                if (listener != null) {
                    listener.onCustomViewChanged(owner, 0);
                }
                break;
            default:
                // Same steps as kind 0, except that no listener is notified afterwards.
                DescriptionDateTime owner2 = (DescriptionDateTime) this.owner;
                java.util.Calendar cal2 = java.util.Calendar.getInstance();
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
                tv2.setText(FieldUtils.formatDateWithLocale(date2, "hh:mm aa", locale2));
                break;
        }
    }
}
