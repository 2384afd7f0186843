package app.base

import android.view.View

/**
 * Click callback for list rows: the view, its adapter position, the position in the data, a click
 * type code, the row's data and an extra value (-1 when there is none).
 */
interface ItemClickListener {
    fun onItemClick(view: View, position: Int, subPosition: Int, type: Int, data: Any?, extra: Int = -1)

    /**
     * Default-argument entry point for Java callers: bit 32 of [mask] means [extra] takes its
     * default.
     */
    object ItemClickDefaults {
        @JvmStatic
        fun `onItemClick$default`(
            listener: ItemClickListener, view: View, position: Int, subPosition: Int, type: Int,
            data: Any?, extra: Int, mask: Int, marker: Any?
        ) {
            listener.onItemClick(view, position, subPosition, type, data, if (mask and 32 != 0) -1 else extra)
        }
    }
}
