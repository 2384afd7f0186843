package app.view.target

import android.view.View

/**
 * Ties a drawable target to the view that displays the loaded drawable.
 */
interface ViewDrawableTarget<out T : View> : DrawableTarget {
    /**
     * The [View] that this target handles.
     */
    val view: T
}
