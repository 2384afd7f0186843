/*
 * Closed set of drawing commands passed to DrawingActionListener.onAction. Cases that carry data
 * are classes with mutable fields, while undo, redo, clear and eraser carry nothing and are single
 * shared objects.
 */
package app.drawing.pen

sealed class DrawingAction {
    class StrokeStyle(var width: Float, var color: Int) : DrawingAction()
    class PenSizeChange(var width: Float, var color: Int) : DrawingAction()
    class PenWidthChange(var width: Float, var color: Int) : DrawingAction()
    class ColorChange(var color: Int) : DrawingAction()
    class SizeSelect(var size: Int) : DrawingAction()
    class Highlighter(var color: Int) : DrawingAction()
    object UndoAction : DrawingAction()
    object RedoAction : DrawingAction()
    object ClearAction : DrawingAction()
    object EraserAction : DrawingAction()
}
