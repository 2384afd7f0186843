package controls

import android.view.animation.Animation

/**
 * Listener of the details menu's opening animation. It holds no screen, so it has nothing to do
 * when the animation starts, ends or repeats; the menu is shown before the animation starts.
 */
class MenuAnimationListener : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) {}

    override fun onAnimationEnd(animation: Animation?) {}

    override fun onAnimationRepeat(animation: Animation?) {}
}
