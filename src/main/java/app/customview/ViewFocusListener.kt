package app.customview

import android.view.View

/**
 * Callbacks for a view being attached or detached.
 */
interface ViewFocusListener {
    fun onViewAttached(view: View)
    fun onViewDetached(view: View)
}
