package app.transition

import android.graphics.drawable.Drawable
import android.view.View
import coil.target.Target

/**
 * Adds the view and current drawable, which a crossfade needs.
 */
interface TransitionTarget : Target {

    /** The [View] of the target. */
    val view: View

    /** The drawable currently shown by the target. */
    val placeholder: Drawable?
}
