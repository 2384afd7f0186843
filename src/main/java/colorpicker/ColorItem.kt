package colorpicker

import androidx.annotation.ColorInt

/** One colour offered by a colour picker. */
class ColorItem(@ColorInt val color: Int)
