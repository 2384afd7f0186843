/*
 * Small view helpers: re-enabling a whole view tree, recolouring three drawable types, short fade
 * and slide-in animations whose listeners switch visibility, and a length limit for text input.
 * The ViewUtils object exposes them under the names callers use. It also adds a progress spinner
 * to the activity's decor view and finds it again by its tag, so it is added once and removed
 * once.
 */
package api.requests

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.ShapeDrawable
import android.text.InputFilter
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.TranslateAnimation
import android.view.Gravity
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.annotation.ColorInt

/**
 * Walks the tree depth first: each leaf child is made enabled, focusable, clickable and fully
 * opaque, each child group goes through the recursive call, and the group itself is set last. An
 * empty group or a plain view only gets its own four properties set.
 */
fun enableViewTree(viewTree: View) {
    if (viewTree is ViewGroup) {
        // The count is read once, and the guard below means the loop runs only when there is at
        // least one child, visiting indexes 0 to count-1.
        val _size = viewTree.childCount
        if (_size > 0) {
            var i = 0
            while (true) {
                val size = _size
                val child = viewTree.getChildAt(i)
                if (child is ViewGroup) {
                    enableViewTree(child);
                }
                else {
                    child.isEnabled = true
                    child.isFocusable = true
                    child.isClickable = true
                    child.alpha = 1.0f
                }
                i++
                if (i >= size){break}
            }
            viewTree.isEnabled = true
            viewTree.isFocusable = true
            viewTree.isClickable = true
            viewTree.alpha = 1.0f
        } else {
            viewTree.isEnabled = true
            viewTree.isFocusable = true
            viewTree.isClickable = true
            viewTree.alpha = 1.0f
        }
    } else {
        viewTree.isEnabled = true
        viewTree.isFocusable = true
        viewTree.isClickable = true
        viewTree.alpha = 1.0f
    }
}

/**
 * Any drawable other than the three types matched below is left unchanged.
 */
fun setDrawableColor(drawable: Drawable, @ColorInt color: Int) {
    when (drawable) {
        is GradientDrawable -> {
            drawable.setColor(color)
        }
        is ShapeDrawable -> {
            drawable.paint.color = color
        }
        is ColorDrawable -> {
            drawable.color = color
        }
    }
}

/**
 * Fades from opaque to transparent over 270 ms, then marks the view INVISIBLE so it keeps its
 * layout space. An INVISIBLE view is left alone, while a GONE view is shown for the fade and ends
 * INVISIBLE.
 */
fun fadeOut(view: View) {
    if (View.INVISIBLE == view.visibility) {
        return
    }

    val fadeOutAnimation = AlphaAnimation(1f, 0f)
    fadeOutAnimation.duration = 270

    fadeOutAnimation.setAnimationListener(object : Animation.AnimationListener{
        override fun onAnimationStart(anim: Animation) {
            view.visibility = View.VISIBLE
        }

        // Needed because the animation has no fill-after, so the view would otherwise be drawn
        // opaque again once it ends.
        override fun onAnimationEnd(anim: Animation) {
            view.visibility = View.INVISIBLE
        }

        override fun onAnimationRepeat(animation: Animation?) {

        }

    })

    view.startAnimation(fadeOutAnimation)
}

/**
 * Slides the view up from 1.1 times its own height below its place to 5% above it while fading in
 * over 270 ms. From 270 ms it settles back down over 90 ms, a small overshoot lasting 360 ms in
 * all after the set's startOffset delay.
 */
fun playEntranceAnimation(view: View, startOffset: Long) {
    val animationSet = AnimationSet(true)

    val startTranslate = TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f,
        Animation.RELATIVE_TO_SELF,0f,Animation.RELATIVE_TO_SELF, 1.1f,
        Animation.RELATIVE_TO_SELF, -0.05f)
    startTranslate.duration = 270;

    val endTranslate = TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f,
        Animation.RELATIVE_TO_SELF,0f,Animation.RELATIVE_TO_SELF, -0.05f,
        Animation.RELATIVE_TO_SELF, 0f)
    endTranslate.duration = 90
    endTranslate.startOffset = 270

    val animFadeIn = AlphaAnimation(0f, 1f)
    animFadeIn.duration = 270

    animationSet.startOffset = startOffset
    // AnimationSet(true) applies this interpolator to all three child animations.
    animationSet.interpolator = AccelerateDecelerateInterpolator()
    animationSet.addAnimation(startTranslate)
    animationSet.addAnimation(endTranslate)
    animationSet.addAnimation(animFadeIn)
    view.startAnimation(animationSet)
}

/**
 * Makes the view VISIBLE as the 150 ms fade-in starts; INVISIBLE and GONE views are animated, but
 * an already VISIBLE view is skipped.
 */
fun fadeIn(view: View) {
    if (View.VISIBLE == view.visibility) {
        return
    }

    val fadeInAnimation = AlphaAnimation(0f, 1f)
    fadeInAnimation.duration = 150

    fadeInAnimation.setAnimationListener(object : Animation.AnimationListener{
        override fun onAnimationStart(anim: Animation) {
            view.visibility = View.VISIBLE
        }

        override fun onAnimationEnd(animation: Animation?) {

        }

        override fun onAnimationRepeat(animation: Animation?) {

        }

    })

    view.startAnimation(fadeInAnimation)
}

fun setMaxLength(text: EditText, maxLength: Int) {
    // Replaces every existing input filter on the field with this one limit.
    text.filters = arrayOf(InputFilter.LengthFilter(maxLength))
}

/** The helpers above under the names their callers use. */
object ViewUtils {
    /**
     * animateIn and animateWithDelay run the same entrance animation.
     */
    fun animateIn(view: View, startOffset: Long) = playEntranceAnimation(view, startOffset)
    fun animateWithDelay(view: View, startOffset: Long) = playEntranceAnimation(view, startOffset)
    fun tint(drawable: Drawable, @ColorInt color: Int) = setDrawableColor(drawable, color)
    fun show(view: View) = fadeIn(view)
    fun hide(view: View) = fadeOut(view)
    fun setMaxLength(text: EditText, maxLength: Int) = api.requests.setMaxLength(text, maxLength)

    /**
     * Shows a centred progress spinner over the activity's window while [show] is true and
     * removes it again when it is false.
     */
    fun displayPopUpProgress(activity: Activity, show: Boolean) {
        val root = activity.window.decorView as ViewGroup
        val current = root.findViewWithTag<View>(POP_UP_PROGRESS)
        // The tag lookup keeps both branches idempotent: showing twice adds one spinner, and
        // hiding when none is attached does nothing.
        if (show && current == null) {
            root.addView(
                ProgressBar(activity).apply { tag = POP_UP_PROGRESS },
                FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.CENTER
                )
            )
        } else if (!show && current != null) {
            root.removeView(current)
        }
    }

    /**
     * Marks the spinner so later calls can find it under the decor view.
     */
    private const val POP_UP_PROGRESS = "PopUpProgress"
}
