/*
 * Single-method receiver for DrawingAction values, such as those PenSizeListener sends.
 */
package app.drawing.pen

interface DrawingActionListener {
    fun onAction(action: DrawingAction)
}
