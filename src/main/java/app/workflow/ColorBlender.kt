package app.workflow

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import com.caltedor.android.R

/**
 * Colour of a level between 0 and 1, blended from red (low) to green (high).
 */
object ColorBlender {
    @JvmStatic
    fun blendColors(context: Context, fraction: Float): Int = ColorUtils.blendARGB(
        ContextCompat.getColor(context, R.color.textColorRed),
        ContextCompat.getColor(context, R.color.textColorGreen),
        fraction.coerceIn(0f, 1f)
    )
}
