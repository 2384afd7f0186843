package clients

import android.view.View
import color.ColorListAdapter
import color.TextBackgroundColor

/** A tap on a row of the colour list hands that row's colour to the list's onColorSelected. */
class ItemClickListener(
    private val adapter: ColorListAdapter,
    private val color: TextBackgroundColor
) : View.OnClickListener {

    override fun onClick(v: View?) {
        adapter.onColorSelected?.invoke(color)
    }
}
