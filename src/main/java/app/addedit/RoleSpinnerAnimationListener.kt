/*
 * Simulates a tap on the fragment's role row when an animation ends, so that row's click listener
 * runs; start and repeat events do nothing.
 */
package app.addedit

import android.view.animation.Animation
import android.widget.LinearLayout
import com.caltedor.android.R

class RoleSpinnerAnimationListener(private val fragment: AddUserFragment) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) {
    }

    override fun onAnimationEnd(animation: Animation?) {
        // requireView throws if the fragment's view is gone when the animation ends.
        fragment.requireView().findViewById<LinearLayout>(R.id.spnRole).performClick()
    }

    override fun onAnimationRepeat(animation: Animation?) {
    }
}
