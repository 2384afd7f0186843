/*
 * Animator listener that acts only when a collapse animation starts: with expand false it looks up
 * the calendar widget inside the CustomCalendarView and calls A1 with ALL_MONTHS, maxRowCount 6
 * and hasBoundaries true. With expand true it does nothing, and the end, cancel and repeat
 * callbacks are empty.
 */
package app.customview

import android.animation.Animator
import com.caltedor.android.R
import com.caltedor.android.custom.customviews.CustomCalendarView
import tl.d_2

class CalendarCollapseListener(val expand: Boolean, val calendarView: CustomCalendarView):
    Animator.AnimatorListener {
        override fun onAnimationStart(animator: Animator) {
            if(!expand) {
                val calendar =
                    calendarView.findViewById<com.kizitonwose.calendarview.CalendarView>(R.id.calendar)
                calendar.A1(d_2.ALL_MONTHS, maxRowCount = 6, hasBoundaries = true)
            }
        }

        override fun onAnimationEnd(animator: Animator) {

        }

        override fun onAnimationCancel(animator: Animator) {

        }

        override fun onAnimationRepeat(animator: Animator) {

        }
}
