package app.util

import android.content.Context
import android.graphics.Color
import androidx.core.content.ContextCompat
import com.caltedor.android.R

/**
 * The colour this "#RRGGBB" text names; text that is no colour gives the default text colour.
 */
fun String.toColorInt(context: Context): Int = try {
    Color.parseColor(this)
} catch (e: IllegalArgumentException) {
    ContextCompat.getColor(context, R.color.default_text_color)
}
