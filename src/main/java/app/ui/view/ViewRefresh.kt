package app.ui.view

import android.view.View

/** Lays the view out again and redraws it, after its content or visibility changed. */
fun View.refresh() {
    requestLayout()
    invalidate()
}
