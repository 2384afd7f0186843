package app.view.target

import android.view.View

/**
 * A target for drawables that is bound to a [View] of type [T].
 *
 * @param T The type of [View] this target can handle.
 */
interface ViewTarget<out T : View> : ViewDrawableTarget<T> {

    /** Reset this target. */
    fun reset()
}
