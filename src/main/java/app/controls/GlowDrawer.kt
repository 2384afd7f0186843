/*
 * Paints the inside of one rating star. A shadow rectangle covers the whole area, then a glow
 * rectangle starts at the left edge with a width equal to the fill fraction times the width. It is
 * a (DrawScope) -> Unit, so StarShape can pass it straight to Canvas as onDraw, where the star
 * clip gives both rectangles a star outline.
 */
package app.controls

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.drawscope.DrawScope

class GlowDrawer(
    private val shadowColor: Color,
    private val glowScale: Float,
    private val glowColor: Color
) : (DrawScope) -> Unit {

    override fun invoke(drawScope: DrawScope) {
        drawScope.run {
            // background covering the whole (clipped) star
            val shadowBrush = SolidColor(shadowColor)
            // The shadow is 1.4 times each side and is shifted up and left by a tenth, so it runs
            // from -0.1 to 1.3 of the size and overhangs every edge.
            val shadowSize = size.height * 1.4f
            val shadowCircleSize = shadowSize.let {
                Size(
                    size.width * 1.4f,
                    it
                )
            }

            val shadowOffset = Offset(
                -(size.width * 0.10f),
                -(size.height * 0.10f),
            )

            drawRect(
                brush = shadowBrush,
                topLeft = shadowOffset,
                size = shadowCircleSize
            )

            // filled part, as wide as the fill fraction
            if (glowScale > 0.0f) {
                val glowBrush = SolidColor(glowColor)
                // Example: a fill of 0.5 on a 40 px canvas gives a 20 px wide, 44 px tall rect at
                // the origin.
                val glowSize = size.height * 1.1f
                val glowCircleSize = glowSize.let {
                    Size(
                        size.width * glowScale,
                        it
                    )
                }

                drawRect(
                    brush = glowBrush,
                    size = glowCircleSize
                )
            }
        }
    }
}
