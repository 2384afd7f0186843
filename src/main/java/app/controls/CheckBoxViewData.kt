/*
 * Pairs a checkbox's stored value with its text style.
 */
package app.controls

import androidx.compose.ui.text.TextStyle
import com.caltedor.android.model.ControlValue

data class CheckBoxViewData(
    val data: ControlValue.CheckBoxValue,
    val textStyle: TextStyle,
)
