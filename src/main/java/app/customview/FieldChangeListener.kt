package app.customview

/**
 * Passes both the old and the new text, so a handler can compare them.
 */
interface FieldChangeListener {
    fun onFieldChanged(
        fieldName: String,
        prevText: String,
        newText: String,
        isState: Boolean,
        isDialog: Boolean
    )
}
