/*
 * Turns a picked date into a Date and puts it in one of two kinds of field view. The constructor
 * records which kind in kind, and onDateSet uses it to cast owner back to that kind. The result is
 * then written to the owner's dateTv text.
 */
package app.customview;

import android.app.DatePickerDialog;

import com.caltedor.android.R;
import com.caltedor.android.custom.customviews.CustomDateTime;
import com.caltedor.android.custom.fielddescriptionview.DescriptionDateTime;

import app.form.FieldUtils;

/** Shared DatePickerDialog.OnDateSetListener for date-only fields: sets
 * the picked day (keeping the current time of day) and shows it in the
 * owner view as "dd MMM yyyy"; {@code kind} tells which owner type
 * {@code owner} holds. */
public final class DateSetListener implements DatePickerDialog.OnDateSetListener {

    /**
     * 0 means owner is a CustomDateTime and 1 a DescriptionDateTime; the two constructors set them
     * together so the cast in onDateSet matches.
     */
    public final int kind;
    public final Object owner;

    public DateSetListener(CustomDateTime owner) {
        this.kind = 0;
        this.owner = owner;
    }

    public DateSetListener(DescriptionDateTime owner) {
        this.kind = 1;
        this.owner = owner;
    }

    @Override
    public final void onDateSet(android.widget.DatePicker view, int year, int month, int dayOfMonth) {
        java.util.Calendar cal = java.util.Calendar.getInstance();
        cal.set(java.util.Calendar.YEAR, year);
        // The picker's month is zero-based and Calendar's is too, so January arrives and is stored
        // as 0 with no conversion.
        cal.set(java.util.Calendar.MONTH, month);
        cal.set(java.util.Calendar.DAY_OF_MONTH, dayOfMonth);
        java.util.Date date = cal.getTime();
        // Owner must be a View whose layout holds a dateTv view.
        android.view.View ownerView = (android.view.View) this.owner;
        android.content.res.Configuration config = ownerView.getContext().getResources().getConfiguration();
        java.util.Locale locale;
        // getLocales exists only from API 24 on; older versions read the single locale field.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            locale = config.getLocales().get(0);
        } else {
            locale = config.locale;
        }
        android.widget.TextView tv = ownerView.findViewById(R.id.dateTv);
        switch (kind) {
            case 0:
                ((CustomDateTime) this.owner).setDate(date);
                tv.setText(FieldUtils.formatDateWithLocale(date, "dd MMM yyyy", locale));
                break;
            default:
                ((DescriptionDateTime) this.owner).setDate(date);
                tv.setText(FieldUtils.formatDateWithLocale(date, "dd MMM yyyy", locale));
                break;
        }
    }
}
