/*
 * Builds the human-readable sentence for a filter condition by matching on the OperatorValues case
 * and filling a string resource with the field label and operand(s). The field's control type
 * picks the wording (NFC tag phrasing for equality) or the number formatting (range bounds for
 * progress bars).
 */
package com.caltedor.android.model.operator

import android.content.Context
import com.caltedor.android.R
import com.caltedor.android.model.UIField

/**
 * Needs a Context to resolve string resources; uiField only feeds the controlType checks, while
 * label, value, firstValue and secondValue come from the matched OperatorValues case.
 */
fun OperatorValues.getLocalizedString(context: Context, uiField: UIField): String {

    // A val assigned once in each branch, so the when has to cover every OperatorValues case for
    // the return below to compile; a new case needs its own branch here.
    val dialogText: String
    // For InRange on a progress bar, each bound goes through toFloat then toInt, so 12.7 is shown
    // as 12 (truncated, not rounded); a bound that cannot be parsed as a number throws instead of
    // returning text. NotInRange has no such conversion and prints its bounds as stored.
    when (this) {
        is OperatorValues.Equal -> {
            // Only Equal and NotEqual have an NFC-specific wording; every other operator uses the
            // same text for all control types.
            dialogText =
                // 43 is the NFC control type
                if (uiField.controlType == 43) context.getString(
                    R.string.nfc_field_name_is_equal_to_tag,
                    label,
                    value
                ) else
                    context.getString(
                        R.string.field_name_is_equal_to_value,
                        label,
                        value
                    )
        }
        is OperatorValues.NotEqual -> {
            dialogText =
                // 43 is the NFC control type
                if (uiField.controlType == 43) context.getString(
                    R.string.nfc_field_name_is_not_equal_to_tag,
                    label,
                    value
                ) else
                    context.getString(
                        R.string.field_name_is_not_equal_to_value,
                        label,
                        value
                    )
        }
        is OperatorValues.Greater ->
            dialogText = context.getString(
            R.string.field_name_is_greater_value,
            label,
            value
        )
        is OperatorValues.Lesser ->
            dialogText = context.getString(
            R.string.field_name_is_lesser_value,
            label,
                value
        )
        is OperatorValues.GreaterEqual ->
            dialogText = context.getString(
            R.string.field_name_is_greater_equal_value,
            label,
                value
        )
        is OperatorValues.LesserEqual ->
            dialogText = context.getString(
            R.string.field_name_is_lesser_equal_value,
            label,
                value
        )
        is OperatorValues.Contains ->
            dialogText = context.getString(
            R.string.field_name_contains_value,
            label,
                value
        )
        is OperatorValues.NotContains ->
            dialogText = context.getString(
            R.string.field_name_not_contains_value,
            label,
                value
        )
        is OperatorValues.InRange ->
            // 42 is the progress bar control type
            dialogText = if (uiField.controlType == 42) context.getString(
            R.string.field_name_in_range_value,
            label,
                firstValue.toFloat().toInt().toString(),
                secondValue.toFloat().toInt().toString()
        ) else context.getString(
            R.string.field_name_in_range_value,
            label,
                firstValue,
                secondValue
        )
        is OperatorValues.NotInRange ->
            dialogText = context.getString(
            R.string.field_name_not_in_range_value,
            label,
                firstValue,
                secondValue
        )
        is OperatorValues.IsEmpty ->
            dialogText = context.getString(
            R.string.field_name_is_empty_value,
            label)
        is OperatorValues.IsNotEmpty ->
            dialogText = context.getString(
            R.string.field_name_is_not_empty_value,
            label
        )
        is OperatorValues.StartsWith ->
            dialogText = context.getString(
            R.string.field_name_starts_with_value,
            label,
                value
        )
        is OperatorValues.EndsWith ->
            dialogText = context.getString(
            R.string.field_name_ends_with_value,
            label,
                value
        )
    }
    // IsEmpty and IsNotEmpty fill in only the label; every other branch also passes one or two
    // operands to its format string.
    return dialogText
}
