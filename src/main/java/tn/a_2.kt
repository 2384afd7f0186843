package tn

import androidx.fragment.app.DialogFragment

/**
 * The paint screen's colour choice dialog CallbackDispatcher can be made for (kind 24);
 * listener is the paint screen (paint.PaintFragment) that takes the picked colour.
 */
class a_2 : DialogFragment() {
    @JvmField var listener: Any? = null
}
