package app.view.target

import android.graphics.drawable.Drawable

/**
 * A base interface for image loading targets.
 */
interface DrawableTarget {

    /**
     * Called when loading begins, with an optional placeholder to show.
     */
    fun onLoadStarted(placeholder: Drawable?)

    fun onLoadFailed(error: Drawable?)

    fun onLoadCleared(placeholder: Drawable?)
}
