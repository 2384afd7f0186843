/*
 * An overlay inflated from state_overlay, holding a Lottie animation, a message text and a button.
 * showState looks up an AnimationStates entry by its state number, clips the animation to that
 * entry's progress range and plays it, at normal speed for DEFAULT_STATE and at double speed
 * otherwise. A button tap or dismiss hides the overlay and reports currentState.state to the
 * listener, while cancelAndHide hides it without notifying anyone. Every constructor calls
 * initViews, which loads the default ranges and registers a frame-update listener.
 */
package com.caltedor.android.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.base.SingleTapClickListener
import app.ui.click.AnimationUpdateListener
import com.airbnb.lottie.LottieAnimationView
import com.caltedor.android.R

class CompositeAnimationView : ConstraintLayout {

    var listener: OnStateSelectedListener? = null
    var playing: Boolean = false
    var lastMessage: String? = null
    var actionLabel: String? = null

    private var animationRes: Int = R.raw.loader_success_failed

    /**
     * By default, state 0 plays progress 0 to 0.34, state 1 plays 0.35 to 0.5 and state -1 plays
     * 0.75 to 0.99, all from the same animation file.
     */
    private var stateStartPoints: Array<AnimationStates> = arrayOf(
            AnimationStates(0, 0f, 0.34f),
            AnimationStates(1, 0.35f, 0.5f),
            AnimationStates(-1, 0.75f, 0.99f))

    var currentState: AnimationStates = stateStartPoints.first()
    /**
     * Starts at the end of the first range, which is 0.34 with the defaults.
     */
    var currentProgress: Float = currentState.end

    constructor(context: Context) : super(context) { initViews() }
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) { initViews() }
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) { initViews() }

    private fun initViews() {
        LayoutInflater.from(context).inflate(R.layout.state_overlay, this, true)

        // set default values
        setStateStartPoints(animationRes, stateStartPoints)

        // The tap hides the overlay and reports the current state but leaves the animation
        // running, unlike dismiss, which pauses it first.
        findViewById<AppCompatTextView>(R.id.button).setOnClickListener(object : SingleTapClickListener() {
            override fun onTap(v: View?) {
                isVisible = false
                listener?.onStateSelected(currentState.state)
            }
        })
    }

    fun dismiss() {
        findViewById<LottieAnimationView>(R.id.lottieView).pauseAnimation()
        isVisible = false
        listener?.onStateSelected(currentState.state)
    }

    fun showState(state: Int, msg : String, listener : OnStateSelectedListener?, actionLabel : String? = null) {
        this.actionLabel = actionLabel
        this.isVisible = true
        this.listener = listener
        // If no entry matches the state number, the button is still hidden and actionLabel,
        // listener and lastMessage still change, but currentState, the progress range and the
        // message text stay as before.
        val state = this.stateStartPoints.firstOrNull { it.state == state }
        findViewById<AppCompatTextView>(R.id.button).isVisible = false
        state?.let {
            currentState = it
            currentProgress = it.end
            findViewById<LottieAnimationView>(R.id.lottieView).setMinAndMaxProgress(it.start, it.end)
            findViewById<AppCompatTextView>(R.id.message).text = msg
            // Only DEFAULT_STATE sets the message colour and clears playing, so the other states
            // keep whatever colour was applied last.
            if(it.state == DEFAULT_STATE){
                findViewById<AppCompatTextView>(R.id.message).setTextColor(ContextCompat.getColor(context, R.color.prussian_blue_80))
                playing = false
                findViewById<LottieAnimationView>(R.id.lottieView).setSpeed(1f)
                findViewById<LottieAnimationView>(R.id.lottieView).playAnimation()
            }else {
                findViewById<LottieAnimationView>(R.id.lottieView).setSpeed(2f)
                findViewById<LottieAnimationView>(R.id.lottieView).playAnimation()
            }
        }
        lastMessage = msg
    }

    /**
     * Add as initial/reset procedure, after a view has been inflated.
     */
    fun setStateStartPoints(animationRes: Int, stateStartPoints: Array<AnimationStates>) {
        // Only the array size is checked: arrays with more than three entries are accepted, and
        // showState matches entries by state number, not by their position.
        if (stateStartPoints.size < 3) throw IllegalArgumentException("Parameter stateStartPoints needs three values: 1. Loading, 2. Success, 3. Fail")
        this.animationRes = animationRes
        this.stateStartPoints = stateStartPoints

        findViewById<LottieAnimationView>(R.id.lottieView).let { view ->
            view.setAnimation(animationRes)

            // This resets the clip to the whole animation, and each later showState call narrows
            // it to one state's range.
            view.setMinAndMaxProgress(0f, 1f)

            // register a listener for animation frame updates
            view.addAnimatorUpdateListener(AnimationUpdateListener(this))
        }
    }

    /**
     * Cancels instead of pausing, and never calls the listener.
     */
    fun cancelAndHide() {
        findViewById<LottieAnimationView>(R.id.lottieView).cancelAnimation()
        isVisible = false
    }

    sealed class OverlayMessage(val message: String, val detail: String?) {
        class ErrorMessage(message: String, detail: String?) : OverlayMessage(message, detail)
        class InfoMessage(message: String, detail: String? = null) : OverlayMessage(message, detail)
    }

    /**
     * start and end are progress fractions between 0 and 1. Because they are var, changing an
     * entry in the array passed to setStateStartPoints changes what showState plays.
     */
    data class AnimationStates(val state: Int, var start: Float, var end: Float)
    interface OnStateSelectedListener{
        fun onStateSelected(state: Int)
    }

    companion object {
        const val DEFAULT_STATE = 0
    }
}
