/*
 * Bundles a phone number with its text style and flags for call buttons and empty-value dashes.
 */
package app.controls

import androidx.compose.ui.text.TextStyle
import com.caltedor.android.model.ControlValue

data class PhoneNumberViewData(
    val data: ControlValue.PhoneNumberValue,
    val showCallOption: Boolean = true,
    val textStyle: TextStyle,
    val showDashForEmptyValue:Boolean =true
)
