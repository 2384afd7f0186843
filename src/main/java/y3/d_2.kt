package y3

import android.content.Context
import androidx.swiperefreshlayout.widget.CircularProgressDrawable

/**
 * Spinning progress drawable shown while an image loads: [e] sets the stroke width, [b] the
 * centre radius, [c] the colours it cycles through.
 */
class d_2(context: Context) : CircularProgressDrawable(context) {
    fun e(width: Float) = setStrokeWidth(width)
    fun b(radius: Float) = setCenterRadius(radius)
    fun c(vararg colors: Int) = setColorSchemeColors(*colors)
}
