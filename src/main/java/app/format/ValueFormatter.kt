package app.format

import androidx.core.text.HtmlCompat

/**
 * Formats stored values for display: rich-text (HTML) values are shown as their plain text.
 */
object ValueFormatter {
    @JvmStatic
    fun format(value: String): CharSequence? =
        HtmlCompat.fromHtml(value, HtmlCompat.FROM_HTML_MODE_LEGACY).toString().trim()
}
