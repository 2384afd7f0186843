/*
 * Base for form fields that are built as frame layouts and take a mode string. Each subclass must
 * supply getDataWithChecking to build its field data. Hosts use the shared state to track the
 * field: result holds collected values, uiField holds the field model once set, and listener and
 * condition link the field to its FieldActionsListener. Use hasUiField to check that uiField is
 * set before reading it.
 */
package com.caltedor.android.custom.customviews

import android.content.Context
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.BounceInterpolator
import android.widget.FrameLayout
import com.caltedor.android.R
import com.caltedor.android.model.UIField
import app.customview.FieldActionsListener
import app.customview.FieldValueListener

abstract class CustomView(context: Context, val mode: String) : FrameLayout(context), FieldValueListener {
    /**
     * Created empty on first access, so a field that never collects values never allocates the
     * map.
     */
    val result: HashMap<String, Any?> by lazy { hashMapOf() }
    lateinit var uiField: UIField
    var listener: FieldActionsListener? = null
    var condition: HashMap<String, ArrayList<String>>? = null

    abstract fun getDataWithChecking(): HashMap<String, Any?>

    /**
     * Loads anim_up_down, swaps in a bounce interpolator and forces a 1000 ms duration, so any
     * duration in the animation resource is replaced.
     */
    fun playBounceAnimation(
        listener: Animation.AnimationListener) {
        val myAnim: Animation = AnimationUtils.loadAnimation(this.context, R.anim.anim_up_down)
        val interpolator: BounceInterpolator = BounceInterpolator()
        myAnim.setInterpolator(interpolator)
        myAnim.setAnimationListener(listener)
        myAnim.setDuration(1000)
        startAnimation(myAnim)
    }

    fun hasUiField(): Boolean {
        // Reading uiField before it is assigned throws, so callers check this first.
        return this::uiField.isInitialized
    }

    // Hands every value of all conditions to the listener as one list
    fun dispatchConditions() {
        // A null condition map does nothing, and a null listener means the flattened list is built
        // but never delivered; duplicate values across keys are kept.
        condition?.let {
            val visits = ArrayList<String>()
            for (list in it.values) {
                visits.addAll(list)
            }
            listener?.showOptions(visits)
        }
    }
}
