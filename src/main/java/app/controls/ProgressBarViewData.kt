/*
 * Pairs a progress bar value with its allowed float range, an enabled flag and a text style.
 */
package app.controls

import androidx.compose.ui.text.TextStyle
import com.caltedor.android.model.ControlValue

data class ProgressBarViewData(
    val data: ControlValue.ProgressBarValue,
    val range: ClosedFloatingPointRange<Float>,
    val enabled: Boolean,
    val textStyle: TextStyle
)
