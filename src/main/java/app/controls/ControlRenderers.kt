/*
 * Draws each control type of a details view as read-only content. Every renderer passes its
 * control data to ControlWithLabelRenderer.renderControlWithLabel, together with a lambda that
 * draws the value view. The label wrapper is therefore shared by every type, and only the inner
 * view differs. The checkbox and the switch get a null onCheckedChange, so taps do not change
 * them.
 */
package app.controls

import androidx.compose.foundation.layout.Row
import androidx.compose.material.Checkbox
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import com.caltedor.android.model.CheckBoxControlData
import com.caltedor.android.model.DateControlData
import com.caltedor.android.model.MultiChoiceControlData
import com.caltedor.android.model.PhoneNumberControlData
import com.caltedor.android.model.ProgressControlData
import com.caltedor.android.model.RatingControlData
import com.caltedor.android.model.SwitchTextControlData
import com.caltedor.android.model.TextControlData

/*
 * The per-type renderers ControlDataRenderer picks from: each draws its control's view inside the
 * label wrapper that ControlWithLabelRenderer lays out from the control's label settings.
 */

@Composable
fun renderTextControl(data: TextControlData) {
    ControlWithLabelRenderer.renderControlWithLabel(data) {
        renderValueTextView(data.valueTextViewData)
    }
}

@Composable
fun renderRatingControl(data: RatingControlData) {
    ControlWithLabelRenderer.renderControlWithLabel(data) {
        RatingView(data.ratingViewTextViewData)
    }
}

@Composable
fun renderProgressControl(data: ProgressControlData) {
    ControlWithLabelRenderer.renderControlWithLabel(data) {
        // Progress values are drawn with the rating-and-slider view from progressBarViewData.
        RatingWithSlider(data.progressBarViewData)
    }
}

@Composable
fun renderDateControl(data: DateControlData) {
    ControlWithLabelRenderer.renderControlWithLabel(data) {
        DateTextView.renderDateTextView(data.dateTextViewData)
    }
}

@Composable
fun renderPhoneNumberControl(data: PhoneNumberControlData) {
    ControlWithLabelRenderer.renderControlWithLabel(data) {
        renderPhoneNumberItem(data.phoneNumberViewData)
    }
}

/** Shown read-only: the box reflects the stored value and ignores taps. */
@Composable
fun renderCheckBoxControl(data: CheckBoxControlData) {
    ControlWithLabelRenderer.renderControlWithLabel(data) {
        // The stored Boolean is reached through the view data, then its ControlValue, then that
        // value's data.
        Checkbox(checked = data.checkBoxControlData.data.data, onCheckedChange = null)
    }
}

/** Shown read-only: the switch in its stored state, followed by the matching on or off text. */
@Composable
fun renderSwitchTextControl(data: SwitchTextControlData) {
    ControlWithLabelRenderer.renderControlWithLabel(data) {
        val viewData = data.switchTextViewData
        // Read once, so the switch and its text always agree: true shows the switch on with
        // switchOnText, and false shows it off with switchOffText.
        val isOn = viewData.data.data
        Row(verticalAlignment = Alignment.CenterVertically) {
            Switch(checked = isOn, onCheckedChange = null)
            Text(
                text = if (isOn) viewData.switchOnText else viewData.switchOffText,
                style = viewData.textStyle
            )
        }
    }
}

@Composable
fun renderMultiChoiceControl(data: MultiChoiceControlData) {
    ControlWithLabelRenderer.renderControlWithLabel(data) {
        // Multi-choice values are passed whole, from the control's data field, to renderSection.
        renderSection(data.data)
    }
}
