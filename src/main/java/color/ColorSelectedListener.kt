package color

import app.drawing.pen.SizeSelectListener

/**
 * Hears the colour picked in the colour dialog. The dialog hands its pick on as a
 * SizeSelectListener, so that pick is forwarded to [onColorSelected].
 */
interface ColorSelectedListener : SizeSelectListener {
    fun onColorSelected(color: Int)

    override fun onSizeSelected(size: Int) = onColorSelected(size)
}
