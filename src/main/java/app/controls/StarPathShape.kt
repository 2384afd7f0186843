/*
 * Builds a five-pointed star Path for a square of the given side, using the Android Path API.
 * Corners are placed by angle around a center at (size/2, size*11/20).
 */
package app.controls

import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.asAndroidPath
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.sin

object StarPathShape : (Float) -> Path {
    override fun invoke(size: Float): Path {

        val path = Path().apply {
            asAndroidPath().run {
                // inset is the outer-point radius and outsetDistance is the inner-corner radius.
                // With size 100 the outer radius is about 55.6 and the center y is 55, so the top
                // point sits at y≈-0.6 and the lower points at y≈99.9.
                val inset = size / 1.8f

                val outsetDistance = inset / 2.5
                val insetDistance = inset

                // start at the top point
                moveTo(size / 2, size / 20 * 11 - inset)

                // outer and inner points alternate, so each step is a tenth of a turn
                val delta = 2 * PI / 10
                // 1.5π points straight up because screen y grows downward.
                var degree = 1.5 * PI

                repeat(5) {
                    lineTo(
                        ((size / 2) + insetDistance * cos(degree)).toFloat(),
                        ((size / 20 * 11) + insetDistance * sin(degree)).toFloat()
                    )
                    degree += delta

                    lineTo(
                        ((size / 2) + outsetDistance * cos(degree)).toFloat(),
                        ((size / 20 * 11) + outsetDistance * sin(degree)).toFloat()
                    )
                    degree += delta
                }

                close()
            }
        }
        return path
    }
}
