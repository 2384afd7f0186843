/*
 * Picks the composable that draws a ControlData by testing its runtime type in a when and passing
 * the smart-cast value to the matching render function. Eight control types are covered.
 */
package app.controls

import androidx.compose.runtime.Composable
import com.caltedor.android.model.CheckBoxControlData
import com.caltedor.android.model.ControlData
import com.caltedor.android.model.DateControlData
import com.caltedor.android.model.MultiChoiceControlData
import com.caltedor.android.model.PhoneNumberControlData
import com.caltedor.android.model.ProgressControlData
import com.caltedor.android.model.RatingControlData
import com.caltedor.android.model.SwitchTextControlData
import com.caltedor.android.model.TextControlData

object ControlDataRenderer {
    @Composable
    fun renderControl(controlData: ControlData) {
        // Branches are tried top to bottom, so the first matching type wins. This when has no else
        // branch, so a value matching none of the types draws nothing.
        when (controlData) {
            is TextControlData -> {
                renderTextControl(controlData)
            }
            is RatingControlData -> {
                renderRatingControl(controlData)
            }
            is ProgressControlData -> {
                renderProgressControl(controlData)
            }
            is DateControlData -> {
                renderDateControl(controlData)
            }
            is PhoneNumberControlData -> {
                renderPhoneNumberControl(controlData)
            }
            is CheckBoxControlData -> {
                renderCheckBoxControl(controlData)
            }
            is SwitchTextControlData -> {
                renderSwitchTextControl(controlData)
            }
            is MultiChoiceControlData -> {
                renderMultiChoiceControl(controlData)
            }
        }
    }
}
