package mapper

import android.content.Context
import android.graphics.Color

/** Colour lookups for the Kanban menu items. */
object ErrorCodeMapper {

    /** The colour a colour code such as "#FF8800" names, or [defaultColor] when it names none. */
    fun resolveColor(colorCode: String?, context: Context, defaultColor: Int): Int {
        if (colorCode.isNullOrBlank()) return defaultColor
        return try {
            Color.parseColor(colorCode)
        } catch (e: IllegalArgumentException) {
            defaultColor
        }
    }
}
