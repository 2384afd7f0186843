/*
 * Holds a text value and its style; empty values show a dash by default.
 */
package app.controls

import androidx.compose.ui.text.TextStyle
import com.caltedor.android.model.ControlValue

data class ValueTextViewData(
    val valueToDisplay: ControlValue.TextValue,
    val textStyle: TextStyle,
    val showDashForEmptyValue: Boolean = true
)
