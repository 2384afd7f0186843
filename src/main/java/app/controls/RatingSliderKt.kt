/*
 * Shows a rating as a Material Slider bar inside Compose. RatingWithSlider puts the slider at 80%
 * width beside the formatted number. RatingSlider configures the Slider only in the AndroidView
 * factory and passes NoOpSliderListener as update, so later changes to data never reach a slider
 * that already exists.
 */
package app.controls

import android.content.res.ColorStateList
import androidx.appcompat.content.res.AppCompatResources
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.workflow.ColorBlender
import app.workflow.dpToPx
import com.caltedor.android.R
import com.google.android.material.slider.Slider
import matching.AppMatchingUtil

@Composable
fun RatingWithSlider(
    data: ProgressBarViewData
) {
    val value = data.data.data

    Row(verticalAlignment = Alignment.CenterVertically) {
        RatingSlider(data = data, modifier = Modifier.fillMaxWidth(0.8f))

        Text(
            text = AppMatchingUtil.formatNumber(value),
            modifier = Modifier.padding(
                start = 8.dp,
                end = 8.dp
            )
        )
    }
}

@Composable
fun RatingSlider(
    data: ProgressBarViewData,
    modifier: Modifier
) {
    AndroidView(
        modifier = modifier,
        factory = { context ->
            val slider = Slider(context).apply {
                trackHeight = context.dpToPx(20f)
                // A zero thumb radius leaves only the track, drawn 20 dp thick, with active and
                // inactive colors.
                thumbRadius = 0

                trackInactiveTintList = AppCompatResources.getColorStateList(this.context, R.color.material_grey400)
                // The blender gets value over range end; for example, 30 of a range ending at 100
                // passes 0.3.
                trackActiveTintList = ColorStateList.valueOf(
                    ColorBlender.blendColors(this.context, data.data.data / data.range.endInclusive)
                )

                // An empty range falls back to 0 to 100 so the slider still gets valid bounds.
                if (!data.range.isEmpty()) {
                    valueFrom = data.range.start
                    valueTo = data.range.endInclusive
                } else {
                    valueFrom = 0f
                    valueTo = 100f
                }

                isEnabled = data.enabled
                value = data.data.data
            }

            slider
        },
        update = NoOpSliderListener
    )
}
