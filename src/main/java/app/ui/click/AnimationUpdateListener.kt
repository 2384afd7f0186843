/*
 * Reacts to each frame of a ValueAnimator in one of two modes fixed by the constructor. For a
 * CompositeAnimationView it compares the animated fraction with the view's currentProgress. Below
 * that threshold it shows the action label. At or past it, it finalizes the current state, updates
 * the texts and notifies the view's listener. For a CustomCalendarView it resizes the calendar's
 * height on each frame.
 */
package app.ui.click

import android.animation.ValueAnimator
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import app.workflow.AppUtils
import app.workflow.Logger
import com.airbnb.lottie.LottieAnimationView
import com.caltedor.android.R
import com.caltedor.android.custom.CompositeAnimationView
import com.caltedor.android.custom.customviews.CustomCalendarView
import com.kizitonwose.calendarview.CalendarView

class AnimationUpdateListener : ValueAnimator.AnimatorUpdateListener {

    // 0: drives a CompositeAnimationView, 1: resizes the calendar of a CustomCalendarView
    private val kind: Int
    /**
     * Held as Any and cast in onAnimationUpdate according to kind; each constructor pairs its kind
     * with the matching view type, so the casts succeed.
     */
    private val target: Any

    constructor(root: CompositeAnimationView) {
        kind = 0
        target = root
    }

    constructor(root: CustomCalendarView) {
        kind = 1
        target = root
    }

    override fun onAnimationUpdate(animation: ValueAnimator?) {
        when (kind) {
            0 -> {
                val root = target as CompositeAnimationView
                // A null animator counts as fraction 0, so it passes the threshold only when
                // currentProgress is 0 or less.
                val fraction = animation?.animatedFraction ?: 0F
                if (fraction >= root.currentProgress) {
                    // Moving currentProgress to the state's end raises the threshold for later
                    // frames. For example, with progress 0.4 and end 1.0, frame 0.5 passes once;
                    // frame 0.7 then falls back to the label branch.
                    root.currentProgress = root.currentState.end
                    // States other than 1 and -1 clear the extra message. While not playing, they
                    // also rewind the Lottie view to the state's start and restore lastMessage, or
                    // an empty text.
                    if (root.currentState.state != 1 && root.currentState.state != -1) {
                        root.findViewById<AppCompatTextView>(R.id.extraMessage).text = ""
                        if (!root.playing) {
                            root.findViewById<LottieAnimationView>(R.id.lottieView).setProgress(root.currentState.start)
                            root.findViewById<AppCompatTextView>(R.id.message).text = root.lastMessage ?: ""
                            if (root.currentState.state == -1) {
                                root.findViewById<AppCompatTextView>(R.id.message)
                                    .setTextColor(
                                        ContextCompat.getColor(
                                            root.context,
                                            R.color.prussian_blue_100
                                        )
                                    )
                            } else if (root.currentState.state == 1) {
                                root.findViewById<AppCompatTextView>(R.id.message)
                                    .setTextColor(
                                        ContextCompat.getColor(
                                            root.context,
                                            R.color.prussian_blue_100
                                        )
                                    )
                            } else {
                                root.findViewById<AppCompatTextView>(R.id.message)
                                    .setTextColor(ContextCompat.getColor(root.context, R.color.prussian_blue_80))
                            }
                        }
                    } else if (!root.playing) {
                        root.findViewById<LottieAnimationView>(R.id.lottieView).pauseAnimation()
                        // State 1 always notifies; state -1 notifies only when actionLabel is
                        // blank.
                        if (root.currentState.state == 1) {
                            root.listener?.onStateSelected(root.currentState.state)
                        } else if (AppUtils.isBlank(root.actionLabel)) {
                            root.listener?.onStateSelected(root.currentState.state)
                        }
                        Logger.debug(
                            "++TEST++",
                            "IsCanceled: false $fraction and ${root.currentProgress}"
                        )
                        root.playing = true
                    } else {
                        Logger.debug(
                            "++TEST++",
                            "IsCanceled: true $fraction and ${root.currentProgress}"
                        )
                    }
                } else {

                    // Below the threshold a non-blank action label is shown. State -1 shows it as
                    // is and makes the button visible; other states style it bold, size 20, in the
                    // primary color.
                    if (!AppUtils.isBlank(root.actionLabel)) {
                        if (root.currentState.state == -1) {
                            root.findViewById<AppCompatTextView>(R.id.extraMessage).text = root.actionLabel
                            root.findViewById<AppCompatTextView>(R.id.button).visibility = View.VISIBLE
                        } else {
                            root.findViewById<AppCompatTextView>(R.id.extraMessage).text = root.actionLabel
                            root.findViewById<AppCompatTextView>(R.id.extraMessage).textSize = 20F
                            root.findViewById<AppCompatTextView>(R.id.extraMessage).typeface =
                                ResourcesCompat.getFont(root.context, R.font.montserrat_bold)
                            root.findViewById<AppCompatTextView>(R.id.extraMessage)
                                .setTextColor(ContextCompat.getColor(root.context, R.color.colorPrimary))
                        }
                    } else {
                        root.findViewById<AppCompatTextView>(R.id.extraMessage).text = ""
                    }
                }
            }
            else -> {
                // Needs a non-null animator whose values are Int, as from an int-valued animator,
                // or the cast fails. Reassigning layoutParams makes the new height take effect.
                val layout = target as CustomCalendarView
                val calendar = layout.findViewById<CalendarView>(R.id.calendar)
                calendar.layoutParams = calendar.layoutParams.apply {
                    height = animation!!.animatedValue as Int
                }
            }
        }
    }

}
