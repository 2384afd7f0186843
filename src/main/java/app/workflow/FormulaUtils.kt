package app.workflow

import android.content.Context
import java.math.BigDecimal

/**
 * Helpers of formula and generated field values; the same rules as [AppUtils].
 */
object FormulaUtils {
    @JvmStatic
    fun isBlank(value: CharSequence?): Boolean = AppUtils.isBlank(value)

    @JvmStatic
    fun getColorPrimary(context: Context): Int = AppUtils.getColorPrimary(context)

    /** Time-based suffix that tells generated values apart. */
    @JvmStatic
    fun generateSuffix(): String = AppUtils.currentTimeKey()

    /** A formula result as plain decimal text, or null when there is none. */
    @JvmStatic
    fun formatResult(value: BigDecimal?): String? = AppUtils.formatDecimal(value)
}
