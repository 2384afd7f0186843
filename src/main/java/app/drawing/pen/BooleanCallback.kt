/*
 * Callback interface that reports a single boolean status change to whoever implements it.
 */
package app.drawing.pen

interface BooleanCallback {
    fun onChanged(status: Boolean)
}
