/*
 * Uses the start of an animation to show a long toast asking for a schedule participant; the end
 * and repeat callbacks do nothing.
 */
package app.schedule.listeners

import android.view.animation.Animation
import android.widget.Toast
import com.caltedor.android.R
import com.caltedor.android.view.schedules.AddScheduleActivity

class ParticipantToastAnimationListener(private val activity: AddScheduleActivity) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) {
        // This fires once per start, not on repeats, so each started animation shows exactly one
        // toast.
        Toast.makeText(activity, R.string.provide_schedule_participant, Toast.LENGTH_LONG).show()
    }

    override fun onAnimationEnd(animation: Animation?) {
    }

    override fun onAnimationRepeat(animation: Animation?) {
    }
}
