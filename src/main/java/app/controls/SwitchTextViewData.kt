/*
 * Holds a switch's stored value, its on and off texts, and their style.
 */
package app.controls

import androidx.compose.ui.text.TextStyle
import com.caltedor.android.model.ControlValue

data class SwitchTextViewData(
    val data: ControlValue.SwitchValue,
    val switchOnText: String,
    val switchOffText: String,
    val textStyle: TextStyle,
)
