package app.customview

import android.view.View

/**
 * Callbacks for a click or a long click on a view.
 */
interface ViewInteractionListener {
    fun onViewClick(view: View)
    fun onViewLongClick(view: View)
}
