/*
 * Hides the LayoutMapActivity messageLayout by setting it to GONE when the animation ends, so the
 * space it used is freed and not just made transparent.
 */
package com.caltedor.android.view.layoutmap

import android.view.View
import android.view.animation.Animation
import android.widget.FrameLayout

import com.caltedor.android.R

class HideMessageListener(private val activity: LayoutMapActivity): Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) {
        /* do nothing */
    }

    override fun onAnimationEnd(animation: Animation?) {
        activity.findViewById<FrameLayout>(R.id.messageLayout).visibility = View.GONE
    }

    override fun onAnimationRepeat(animation: Animation?) {
        /* do nothing */
    }
}
