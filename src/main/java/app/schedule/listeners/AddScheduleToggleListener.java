/*
 * Reacts to check-state changes of the add-schedule screen's toggles. One class serves several
 * buttons, and the kind value fixed at construction picks the branch. Kind 0 shows or hides the
 * repeat options. Kind 1 redraws the start and end fields with or without a time of day. Kinds 2,
 * 3 and any higher value act as the three repeat-end choices: each clears the other two and shows
 * only its own detail layout. Every branch reads views and date fields straight from the shared
 * activity, and kind 3 may also write the activity's repeatEndDate.
 */
package app.schedule.listeners;

import android.content.res.Configuration;
import android.os.Build;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.caltedor.android.view.schedules.AddScheduleActivity;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import app.form.FieldUtils;
import kotlin.UninitializedPropertyAccessException;

public final class AddScheduleToggleListener implements CompoundButton.OnCheckedChangeListener {
    // Selects which toggle of the add-schedule screen this listener serves
    public final int kind;
    /**
     * Activity whose views are looked up on every callback and whose startDate, endDate and
     * repeatEndDate fields are read; kind 3 also assigns repeatEndDate.
     */
    public final AddScheduleActivity activity;

    /**
     * Only stores the two references and looks up no view here, so the activity's layout must be
     * in place before a toggle fires.
     */
    public AddScheduleToggleListener(AddScheduleActivity addScheduleActivity, int i) {
        this.kind = i;
        this.activity = addScheduleActivity;
    }

    /**
     * Branches on kind rather than on the button passed in, so compoundButton is ignored and only
     * the new checked value z matters.
     */
    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        String str = null;
        // Starts as 0 (View.VISIBLE) and becomes 8 (View.GONE) when unchecked, so kind 0 ties the
        // repeat layout's visibility directly to the toggle.
        int i = 0;
        switch (this.kind) {
            case 0:
                AddScheduleActivity layoutActivity = this.activity;
                LinearLayout repeatLayout = (LinearLayout) layoutActivity.findViewById(com.caltedor.android.R.id.repeatLayout);
                if (!z) {
                    i = 8;
                }
                repeatLayout.setVisibility(i);
                return;
            
            case 1:
                AddScheduleActivity dateActivity = this.activity;
                // Checked means a date-only display: both fields are redrawn with the pattern dd
                // MMM yyyy. When unchecked, the branch below adds hh:mm aa, so the same calendars
                // also show hour, minutes and the day-period marker.
                if (z) {
                    TextView startView = (TextView) dateActivity.findViewById(com.caltedor.android.R.id.startTime);
                    Calendar startCalendar = dateActivity.startDate;
                    // startDate and endDate must be set before this toggle fires; a null value
                    // throws UninitializedPropertyAccessException naming the field rather than
                    // failing later with a NullPointerException.
                    if (startCalendar == null) {
                        throw new UninitializedPropertyAccessException("startDate");
                    }
                    Date startDateTime = startCalendar.getTime();
                    Configuration startConfiguration = dateActivity.getResources().getConfiguration();
                    // Android API 24 and later expose a locale list whose first entry is the
                    // preferred locale; older releases only offer the single, deprecated locale
                    // field.
                    Locale startLocale = Build.VERSION.SDK_INT >= 24 ? startConfiguration.getLocales().get(0) : startConfiguration.locale;
                    startView.setText(FieldUtils.formatDateWithLocale(startDateTime, "dd MMM yyyy", startLocale));
                    TextView endView = (TextView) dateActivity.findViewById(com.caltedor.android.R.id.endTime);
                    Calendar endCalendar = dateActivity.endDate;
                    if (endCalendar == null) {
                        throw new UninitializedPropertyAccessException("endDate");
                    }
                    Date endDateTime = endCalendar.getTime();
                    Configuration endConfiguration = dateActivity.getResources().getConfiguration();
                    Locale endLocale = Build.VERSION.SDK_INT >= 24 ? endConfiguration.getLocales().get(0) : endConfiguration.locale;
                    endView.setText(FieldUtils.formatDateWithLocale(endDateTime, "dd MMM yyyy", endLocale));
                    return;
                }
                // Unchecked path: the same lookups and null checks as above, with only the format
                // pattern changed to include the time.
                TextView startView = (TextView) dateActivity.findViewById(com.caltedor.android.R.id.startTime);
                Calendar startCalendar = dateActivity.startDate;
                if (startCalendar == null) {
                    throw new UninitializedPropertyAccessException("startDate");
                }
                Date startDateTime = startCalendar.getTime();
                Configuration startConfiguration = dateActivity.getResources().getConfiguration();
                Locale startLocale = Build.VERSION.SDK_INT >= 24 ? startConfiguration.getLocales().get(0) : startConfiguration.locale;
                startView.setText(FieldUtils.formatDateWithLocale(startDateTime, "dd MMM yyyy hh:mm aa", startLocale));
                TextView endView = (TextView) dateActivity.findViewById(com.caltedor.android.R.id.endTime);
                Calendar endCalendar = dateActivity.endDate;
                if (endCalendar == null) {
                    throw new UninitializedPropertyAccessException("endDate");
                }
                Date endDateTime = endCalendar.getTime();
                Configuration endConfiguration = dateActivity.getResources().getConfiguration();
                Locale endLocale = Build.VERSION.SDK_INT >= 24 ? endConfiguration.getLocales().get(0) : endConfiguration.locale;
                endView.setText(FieldUtils.formatDateWithLocale(endDateTime, "dd MMM yyyy hh:mm aa", endLocale));
                return;
            
            case 2:
                // Checking this choice clears the other two end choices and hides both detail
                // layouts, since neither an end date nor an occurrence count applies. Unchecking
                // does nothing here, because switching on another choice is what clears this one.
                AppCompatActivity appCompatActivity = (AppCompatActivity) this.activity;
                if (z) {
                    ((RadioButton) appCompatActivity.findViewById(com.caltedor.android.R.id.repeatEndOn)).setChecked(false);
                    ((RadioButton) appCompatActivity.findViewById(com.caltedor.android.R.id.repeatEndAfter)).setChecked(false);
                    ((LinearLayout) appCompatActivity.findViewById(com.caltedor.android.R.id.repeatEndDateLayout)).setVisibility(8);
                    ((LinearLayout) appCompatActivity.findViewById(com.caltedor.android.R.id.repeatOccurranceLayout)).setVisibility(8);
                    return;
                }
                return;
            
            case 3:
                // Checking this choice clears the other two, hides the occurrence layout and shows
                // the end-date layout.
                AddScheduleActivity endDateActivity = this.activity;
                if (z) {
                    ((RadioButton) endDateActivity.findViewById(com.caltedor.android.R.id.repeatEndNever)).setChecked(false);
                    ((RadioButton) endDateActivity.findViewById(com.caltedor.android.R.id.repeatEndAfter)).setChecked(false);
                    ((LinearLayout) endDateActivity.findViewById(com.caltedor.android.R.id.repeatOccurranceLayout)).setVisibility(8);
                    ((LinearLayout) endDateActivity.findViewById(com.caltedor.android.R.id.repeatEndDateLayout)).setVisibility(0);
                    // Runs only when no end date exists yet. The date is set to the current moment
                    // and shown as dd MMM yyyy. Then a click is simulated on the text view so its
                    // own click handling runs as if tapped. An end date chosen earlier is kept,
                    // and its text is left as it was.
                    if (endDateActivity.repeatEndDate == null) {
                        Calendar calendarInstance = Calendar.getInstance();
                        endDateActivity.repeatEndDate = calendarInstance;
                        TextView repeatEndView = (TextView) endDateActivity.findViewById(com.caltedor.android.R.id.repeatEndDateTv);
                        Calendar repeatEndCalendar = endDateActivity.repeatEndDate;
                        if (repeatEndCalendar != null) {
                            Date repeatEndDateTime = repeatEndCalendar.getTime();
                            if (repeatEndDateTime != null) {
                                Configuration repeatEndConfiguration = endDateActivity.getResources().getConfiguration();
                                Locale repeatEndLocale = Build.VERSION.SDK_INT >= 24 ? repeatEndConfiguration.getLocales().get(0) : repeatEndConfiguration.locale;
                                str = FieldUtils.formatDateWithLocale(repeatEndDateTime, "dd MMM yyyy", repeatEndLocale);
                            }
                        }
                        repeatEndView.setText(str);
                        ((TextView) endDateActivity.findViewById(com.caltedor.android.R.id.repeatEndDateTv)).performClick();
                        return;
                    }
                    return;
                }
                return;
            
            default:
                // Any kind other than 0 to 3 lands here. Checking clears the other two end
                // choices, hides the end-date layout and shows the occurrence-count layout.
                AppCompatActivity occurrenceActivity = (AppCompatActivity) this.activity;
                if (z) {
                    ((RadioButton) occurrenceActivity.findViewById(com.caltedor.android.R.id.repeatEndOn)).setChecked(false);
                    ((RadioButton) occurrenceActivity.findViewById(com.caltedor.android.R.id.repeatEndNever)).setChecked(false);
                    ((LinearLayout) occurrenceActivity.findViewById(com.caltedor.android.R.id.repeatEndDateLayout)).setVisibility(8);
                    ((LinearLayout) occurrenceActivity.findViewById(com.caltedor.android.R.id.repeatOccurranceLayout)).setVisibility(0);
                    return;
                }
                return;
            
        }
    }
}
