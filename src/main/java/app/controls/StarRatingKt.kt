/*
 * Draws star rating icons. StarRow turns a rating into five fill fractions, and StarShape draws
 * each star as a square box. The box is clipped to starPainter, whose outline comes from
 * StarShapeDrawer and starPathFactory, and GlowDrawer paints shadow and fill inside.
 */
package app.controls

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.GenericShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path

val starPainter = GenericShape(StarShapeDrawer)
val starPathFactory: (Float) -> Path = StarPathShape

@Composable
fun StarRow(
    rating: Float,
    modifier: Modifier = Modifier,
    tint: Color = Color.Yellow
) {
    Row(modifier = modifier.wrapContentSize()) {
        repeat(5) { index ->
            val percent = (index + 1).toFloat()

            // how much of this star is filled
            val fillValue = when {
                rating > percent -> 1f
                percent % rating < 1f -> rating - (percent - 1f)
                else -> 0f
            }

            StarShape(
                fill = fillValue,
                tint = tint
            )
        }
    }
}

@Composable
fun StarShape(
    fill: Float,
    tint: Color = Color.Yellow,
    shadow: Color = Color.Black
) {
    BoxWithConstraints(
        modifier = Modifier.fillMaxHeight().aspectRatio(1f).clip(starPainter)
    ) {
        Canvas(
            modifier = Modifier.size(maxWidth),
            onDraw = remember(shadow, fill, tint) { GlowDrawer(shadow, fill, tint) }
        )
    }
}
