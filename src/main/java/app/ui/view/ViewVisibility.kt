package app.ui.view

import android.view.View

/** Shows this view. */
fun View.visible() {
    visibility = View.VISIBLE
}
