package app.drawing.pen

/**
 * Receives a pen size (or, from the colour dialog, a colour) the user picked.
 */
interface SizeSelectListener {
    fun onSizeSelected(size: Int)
}
