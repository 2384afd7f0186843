/*
 * Animator listener that acts only when the animation ends, switching the calendar layout and
 * choosing where to place it. With expand true it calls A1 with FIRST_MONTH, one row and no
 * boundaries, passes a date to v1 and shows arrow_drop_down. Otherwise it passes a month to w1 and
 * shows arrow_drop_up. In both cases it re-enables switchView last.
 */
package app.customview

import android.animation.Animator
import android.view.View
import android.widget.ImageView
import app.extensions.normalizeMonth
import app.extensions.toYearMonth
import com.caltedor.android.R
import com.caltedor.android.custom.customviews.CustomCalendarView
import java.time.LocalDate
import tl.d_2

class CalendarExpandListener(val expand: Boolean,
                             val calendarView: CustomCalendarView,
                             val startDate:LocalDate,
                             val endDate:LocalDate,
val switchView:View) : Animator.AnimatorListener {
    override fun onAnimationStart(animator: Animator) {


    }

    override fun onAnimationEnd(animator: Animator) {
        if(expand ) {
            val calendar =
                calendarView.findViewById<com.kizitonwose.calendarview.CalendarView>(R.id.calendar)
            calendar.A1(d_2.FIRST_MONTH, maxRowCount = 1, hasBoundaries = false)


            // selectedDate is used only when it lies strictly between startDate and endDate. A
            // null selection, or one on or outside either bound, falls back to startDate. Example:
            // with a range of 1 to 31 March and 31 March selected, the calendar gets 1 March.
            if(calendarView.selectedDate!=null){
                if(calendarView.selectedDate!!.isAfter(startDate)){
                    if(calendarView.selectedDate!!.isBefore(endDate)){
                        calendar.v1(calendarView.selectedDate!!)
                    }
                    else{
                        calendar.v1(startDate)
                    }
                }else{
                    calendar.v1(startDate)
                }
            }
            else{
                calendar.v1(startDate)
            }
            calendarView.findViewById<ImageView>(R.id.switchImage)
                .setImageResource(R.drawable.arrow_drop_down)
        }
        else {
            if(calendarView.selectedDate!=null){
                val calendar =
                    calendarView.findViewById<com.kizitonwose.calendarview.CalendarView>(R.id.calendar)
                calendar.w1(
                    calendarView.selectedDate!!.toYearMonth()
                )
            }
            else{
                // With no selection, a range inside one month uses that month. Otherwise
                // startDate's month, after normalizeMonth, is capped at maxMonth, and maxMonth
                // must be non-null here or !! throws.
                if(startDate.toYearMonth()==endDate.toYearMonth()){
                    calendarView.findViewById<com.kizitonwose.calendarview.CalendarView>(R.id.calendar)
                        .w1(startDate.toYearMonth())
                }
                else {
                    val calendar =
                        calendarView.findViewById<com.kizitonwose.calendarview.CalendarView>(R.id.calendar)
                    val month=startDate.toYearMonth().normalizeMonth()
                    calendar.w1(
                        if(month>calendarView.maxMonth!!){
                            calendarView.maxMonth!!
                        }
                        else{
                            month
                        }
                    )
                }
            }
            calendarView.findViewById<ImageView>(R.id.switchImage)
                .setImageResource(R.drawable.arrow_drop_up)
        }
        switchView.isEnabled = true
    }

    override fun onAnimationCancel(animator: Animator) {

    }

    override fun onAnimationRepeat(animator: Animator) {

    }
}
