/*
 * A single-method callback that receives the label chosen in a format dropdown; it can be given as
 * a lambda.
 */
package app.editor

fun interface FormatSelectionListener {
    fun onFormatSelected(type: String)
}
