/*
 * Pairs a rating control value with a text style for RatingView.
 */
package app.controls

import androidx.compose.ui.text.TextStyle
import com.caltedor.android.model.ControlValue

data class RatingViewTextViewData(
    val data: ControlValue.RatingValue,
    val textStyle: TextStyle,
)
