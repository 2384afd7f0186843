/*
 * Input for DateTextView. The empty-value flag defaults to true and is passed on unchanged.
 */
package app.controls

import androidx.compose.ui.text.TextStyle
import com.caltedor.android.model.ControlValue

data class DateTextViewData(
   val data: ControlValue.DateValue,
   val textStyle: TextStyle,
   val showDashForEmptyValue : Boolean = true
)
