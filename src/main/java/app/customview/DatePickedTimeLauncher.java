/*
 * Opens a TimePickerDialog for the same owner view right after the date picker reports a date, so
 * the user picks the time next. The picked year, month and day go into a TimeSetHandler, which
 * applies both parts once a time is set. Kinds 0 and 1 hold a CustomDateTime and pass that same
 * kind on to the TimeSetHandler. Kind 2, and any other value, holds a DateInputView.
 */
package app.customview;

import android.app.DatePickerDialog;

import com.caltedor.android.custom.customviews.CustomDateTime;
import com.caltedor.android.custom.customviews.rulevalueproviderview.DateInputView;

/** Shared DatePickerDialog.OnDateSetListener: once a date is picked it
 * opens a time picker for the owner view; {@code kind} tells which
 * owner type {@code owner} holds. */
public final class DatePickedTimeLauncher implements DatePickerDialog.OnDateSetListener {

    /**
     * The caller chooses this value for a CustomDateTime owner, and it is forwarded unchanged to
     * TimeSetHandler. The DateInputView constructor fixes it at 2.
     */
    public final int kind;
    public final Object owner;
    /**
     * Only HOUR_OF_DAY and MINUTE are read from this calendar, to preset the time picker. Its date
     * fields are not used here.
     */
    public final java.util.Calendar calendar;

    public DatePickedTimeLauncher(CustomDateTime owner, java.util.Calendar calendar, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.calendar = calendar;
    }

    public DatePickedTimeLauncher(DateInputView owner, java.util.Calendar calendar) {
        this.kind = 2;
        this.owner = owner;
        this.calendar = calendar;
    }

    @Override
    public final void onDateSet(android.widget.DatePicker view, int year, int month, int dayOfMonth) {
        switch (kind) {
            case 0:
                CustomDateTime owner = (CustomDateTime) this.owner;
                java.util.Calendar calendar = this.calendar;
                // The false argument puts the time picker in 12-hour mode. The month is passed on
                // zero-based, as the DatePicker delivers it, so March arrives as 2 and
                // TimeSetHandler writes it straight into Calendar.MONTH.
                android.app.TimePickerDialog dialog = new android.app.TimePickerDialog(owner.getContext(), new TimeSetHandler(year, month, dayOfMonth, owner, 0), calendar.get(java.util.Calendar.HOUR_OF_DAY), calendar.get(java.util.Calendar.MINUTE), false);
                dialog.show();
                break;
            case 1:
                CustomDateTime owner2 = (CustomDateTime) this.owner;
                java.util.Calendar calendar2 = this.calendar;
                android.app.TimePickerDialog dialog2 = new android.app.TimePickerDialog(owner2.getContext(), new TimeSetHandler(year, month, dayOfMonth, owner2, 1), calendar2.get(java.util.Calendar.HOUR_OF_DAY), calendar2.get(java.util.Calendar.MINUTE), false);
                dialog2.show();
                break;
            default:
                // Unlike the CustomDateTime branches, this builds the TimeSetHandler without a
                // kind, which selects its DateInputView constructor (kind 2).
                DateInputView owner3 = (DateInputView) this.owner;
                java.util.Calendar calendar3 = this.calendar;
                android.app.TimePickerDialog dialog3 = new android.app.TimePickerDialog(owner3.getContext(), new TimeSetHandler(year, month, dayOfMonth, owner3), calendar3.get(java.util.Calendar.HOUR_OF_DAY), calendar3.get(java.util.Calendar.MINUTE), false);
                dialog3.show();
                break;
        }
    }
}
