/*
 * Turns a field and a filter operator into the matching value input view in two steps: it first
 * classifies them into a FilterInputType, then builds the view for that type. IS_EMPTY and
 * IS_NOT_EMPTY skip the classification and yield null, since they take no value. Otherwise the
 * field's effective control type code selects the type, together with whether the operator is a
 * range or an equality one. Every view gets the same context and listener, so input from all of
 * them reports to one callback.
 */
package app.formview

import android.content.Context
import app.form.FieldUtils
import app.input.DataHolder
import com.caltedor.android.custom.customviews.rulevalueproviderview.BarcodeInputView
import com.caltedor.android.custom.customviews.rulevalueproviderview.BooleanInputView
import com.caltedor.android.custom.customviews.rulevalueproviderview.DateInputView
import com.caltedor.android.custom.customviews.rulevalueproviderview.DateRangeInputView
import com.caltedor.android.custom.customviews.rulevalueproviderview.DropDownInputView
import com.caltedor.android.custom.customviews.rulevalueproviderview.FormInputView
import com.caltedor.android.custom.customviews.rulevalueproviderview.InvitationStatusSelectionInputView
import com.caltedor.android.custom.customviews.rulevalueproviderview.NFCInputView
import com.caltedor.android.custom.customviews.rulevalueproviderview.ProgressBarInputView
import com.caltedor.android.custom.customviews.rulevalueproviderview.ProgressBarRangeInputView
import com.caltedor.android.custom.customviews.rulevalueproviderview.RadioInputView
import com.caltedor.android.custom.customviews.rulevalueproviderview.RatingInputView
import com.caltedor.android.custom.customviews.rulevalueproviderview.RatingRangeInputView
import com.caltedor.android.custom.customviews.rulevalueproviderview.RoleSelectionInputView
import com.caltedor.android.custom.customviews.rulevalueproviderview.StatusSelectionInputView
import com.caltedor.android.custom.customviews.rulevalueproviderview.TextInputView
import com.caltedor.android.custom.customviews.rulevalueproviderview.TextRangeInputView
import com.caltedor.android.custom.customviews.rulevalueproviderview.UserSelectionInputView
import com.caltedor.android.model.UIField
import com.caltedor.android.model.operator.Operator

class InputViewFactoryImpl(
    private val context: Context,
    private val callback: FormFieldListener
) : InputViewFactory {

    override fun createInputView(uiField: UIField, operator: Operator): DataHolder? {
        // Control type codes not listed below fall back to text input: TextRange for range
        // operators, otherwise Text.
        val filterInputType = when {
            // Checked before the control type, so an emptiness check on any field, whether date or
            // text, gets no input view.
            operator == Operator.IS_EMPTY || operator == Operator.IS_NOT_EMPTY -> FilterInputType.EmptyOperator
            else -> {
                // A range operator switches date, rating, progress bar and unlisted fields to
                // their two-bound variants; the other listed codes ignore it.
                val isRangeOperator = operator == Operator.IN_RANGE || operator == Operator.NOT_IN_RANGE
                // Only date fields use this flag, which is passed on to DateInputView.
                val isEquality = operator is Operator.EQUAL || operator is Operator.NOT_EQUAL
                // Pick the input kind from the field's control type code
                when (FieldUtils.getEffectiveControlType(uiField)) {
                    1, 36 -> FilterInputType.Boolean(uiField)
                    2, 28 -> FilterInputType.DropDown(uiField)
                    // Example: code 3 with IN_RANGE gives DateRange; code 3 with EQUAL gives Date2
                    // with equalityOperator true; with any other non-range operator it gives Date2
                    // with false.
                    3, 11 ->
                        if (isRangeOperator) FilterInputType.DateRange(uiField)
                        else FilterInputType.Date2(uiField, isEquality)

                    12, 13, 500 -> FilterInputType.Form(uiField)
                    34 -> FilterInputType.Radio(uiField)
                    35 -> FilterInputType.Barcode
                    // Rating and progress bar split only on range operators and carry no field,
                    // since both results are objects.
                    39 -> if (isRangeOperator) FilterInputType.RatingRange else FilterInputType.Rating
                    42 -> if (isRangeOperator) FilterInputType.ProgressBarRange else FilterInputType.ProgressBar2
                    43 -> FilterInputType.NFC
                    99 -> FilterInputType.UserSelection(uiField)
                    // Code 100 is split further by field name; any other name falls back to a
                    // single Text input, even under a range operator.
                    100 ->
                        when (uiField.name) {
                            "RoleId" -> FilterInputType.RoleSelection(uiField)
                            "UserLoginStatus" -> FilterInputType.InvitationStatusSelection(uiField)
                            else -> FilterInputType.Text(uiField)
                        }

                    501, 502 -> FilterInputType.StatusSelection(uiField)
                    else -> if (isRangeOperator) FilterInputType.TextRange(uiField) else FilterInputType.Text(uiField)
                }
            }
        }

        // This when covers every variant of the sealed type, so a new FilterInputType will not
        // compile until it gets a branch here. Views for the object variants are still built with
        // this method's uiField.
        return when (filterInputType) {
            is FilterInputType.EmptyOperator -> null // No view for this operator
            is FilterInputType.Text -> TextInputView(context, uiField, callback)
            is FilterInputType.DropDown -> DropDownInputView(context, uiField, callback)
            is FilterInputType.Boolean -> BooleanInputView(context, uiField, callback)
            is FilterInputType.StatusSelection -> StatusSelectionInputView(context, uiField, callback)
            is FilterInputType.DateRange -> DateRangeInputView(context, uiField, callback)
            is FilterInputType.Date2 -> DateInputView(context, uiField, filterInputType.equalityOperator, callback)
            is FilterInputType.TextRange -> TextRangeInputView(context, uiField, callback)
            is FilterInputType.RatingRange -> RatingRangeInputView(context, uiField, callback)
            is FilterInputType.ProgressBarRange -> ProgressBarRangeInputView(context, uiField, callback)
            is FilterInputType.UserSelection -> UserSelectionInputView(context, uiField, callback)
            is FilterInputType.Form -> FormInputView(context, uiField, callback)
            is FilterInputType.RoleSelection -> RoleSelectionInputView(context, uiField, callback)
            is FilterInputType.InvitationStatusSelection -> InvitationStatusSelectionInputView(context, uiField, callback)
            is FilterInputType.Barcode -> BarcodeInputView(context, uiField, callback)
            is FilterInputType.Radio -> RadioInputView(context, uiField, callback)
            is FilterInputType.Rating -> RatingInputView(context, uiField, callback)
            is FilterInputType.NFC -> NFCInputView(context, uiField, callback)
            is FilterInputType.ProgressBar2 -> ProgressBarInputView(context, uiField, callback)
        }
    }
}
