/*
 * Declares a single callback for handling a click on a view.
 */
package app.customview

import android.view.View

interface ViewClickHandler {
    fun handleClick(view: View)
}
