/*
 * Formats a Data value with AppMatchingUtil.formatValue, using the given text context and the
 * range view's UI field, and puts the result into the given text view.
 */
package app.input;

import android.content.Context;

import androidx.appcompat.widget.AppCompatTextView;

import com.caltedor.android.custom.customviews.rulevalueproviderview.DateRangeInputView;
import com.caltedor.android.model.Data;

import matching.AppMatchingUtil;

public final class DateTextUpdater {

    public static void setDateText(Context context, String label, DateRangeInputView dateRangeInputView, Data data, Context textContext, AppCompatTextView appCompatTextView) {
        appCompatTextView.setText(AppMatchingUtil.formatValue(data, textContext, dateRangeInputView.getUiField()));
    }
}
