package app.controls

import androidx.compose.material.Text
import androidx.compose.runtime.Composable

/**
 * Shows a field's value as text in the given style; an empty value shows "-" when
 * [ValueTextViewData.showDashForEmptyValue] is set, else nothing.
 */
@Composable
fun renderValueTextView(data: ValueTextViewData) {
    val value = data.valueToDisplay.data
    val text = if (value.isNullOrBlank()) {
        if (data.showDashForEmptyValue) "-" else ""
    } else {
        value
    }
    Text(
        text = text,
        color = data.textStyle.color,
        fontSize = data.textStyle.fontSize,
        fontWeight = data.textStyle.fontWeight
    )
}
