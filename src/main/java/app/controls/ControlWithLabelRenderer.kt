/*
 * Lays out a field's label beside or above its control, where the control is passed in as a
 * composable lambda. The label appears only when label data exists and showLabel is true;
 * otherwise only the control is drawn. Horizontal orientation puts the label, an optional string
 * separator and the control in a Row. Vertical orientation stacks the label and the control in a
 * full-width Column, with no separator.
 */
package app.controls

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.caltedor.android.model.ControlWithLabelData
import com.caltedor.android.model.Orientation
import com.caltedor.android.model.Separator

object ControlWithLabelRenderer {
    @Composable
    fun renderControlWithLabel(
        controlWithLabelData: ControlWithLabelData,
        content: @Composable () -> Unit
    ) {
        // The let block ends in Unit, which is never null, so the elvis run branch below runs only
        // when labelTextViewData is null.
        controlWithLabelData.labelTextViewData?.let {
            if(controlWithLabelData.showLabel) {
                // An orientation other than Horizontal or Vertical reaches the empty else branch,
                // which draws neither the label nor the control.
                when (controlWithLabelData.orientation) {
                    Orientation.Horizontal -> {
                        // Label And Control within Row
                        // Both Aligned as per given verticalAlignment
                        Row(verticalAlignment = controlWithLabelData.verticalAlignment) {

                            // Label
                            LabelTextView.renderLabelTextView(it)

                            // Separator
                            when (val separator = controlWithLabelData.separator) {
                                is Separator.StringSeparator -> {
                                    // The separator's margin pads both its start and its end. For
                                    // example, a margin of 4.dp leaves 4.dp between the label and
                                    // the separator and another 4.dp before the control.
                                    Text(
                                        text = separator.value,
                                        modifier = Modifier.padding(start = separator.margin, end = separator.margin)
                                    )
                                }
                                else -> {
                                    // No Separator
                                }
                            }

                            // Control
                            content()
                        }
                    }
                    // This branch uses alignment rather than verticalAlignment, and it places both
                    // children horizontally across the full width.
                    Orientation.Vertical -> {
                        // Label And Control within full width Column
                        // Both Aligned as per given alignment
                        Column(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalAlignment = controlWithLabelData.alignment
                        ) {
                            // Label
                            LabelTextView.renderLabelTextView(it)

                            // Control
                            content()
                        }
                    }
                    // Unknown Orientation,
                    else -> {
                        // Nothing Shown
                    }
                }
            } else {
                // Label not to shown, although available
                // Only Control Shown
                content()
            }
        } ?: run {
            // Label not available
            // Only Control Shown
            content()
        }
    }
}
