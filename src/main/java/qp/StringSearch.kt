package qp

/**
 * Text helpers for the field views.
 */
object StringSearch {
    /** The text without its leading and trailing whitespace. */
    @JvmStatic
    fun trim(text: CharSequence): CharSequence = text.trim()
}
