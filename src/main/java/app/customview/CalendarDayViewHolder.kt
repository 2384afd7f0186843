/*
 * Holds the container, text and dot views of one day cell and handles taps on it. Tapping the date
 * that is already selected does nothing. A date after today while maxLimitToday is set, or before
 * today while minLimitToday is set, reports err_invalid_date_range to the view's listener. Any
 * other date is passed to setDate.
 */
package app.customview

import android.view.View
import android.widget.TextView
import com.caltedor.android.R
import com.caltedor.android.custom.customviews.CustomCalendarView
import tl.a_2
import ul.m_2

class CalendarDayViewHolder(calendarView:CustomCalendarView,view: View) : m_2(view) {
    val container: View = view.findViewById(R.id.containerView)
    val dayTextView: TextView = view.findViewById(R.id.dayText)
    /**
     * Set by CalendarDayBinder.b. A tap that arrives before it is set throws
     * UninitializedPropertyAccessException.
     */
    lateinit var day: a_2
    val dotView:View = view.findViewById(R.id.dotView)
    init {
        view.setOnClickListener {
            val date = day.n
            if(date==calendarView.selectedDate){
                return@setOnClickListener
            }
            if(calendarView.maxLimitToday&&date.isAfter(calendarView.today)) {
                calendarView.listener?.onDateSelectionError(R.string.err_invalid_date_range)
            }
            else if(calendarView.minLimitToday&&date.isBefore(calendarView.today)) {
                calendarView.listener?.onDateSelectionError(R.string.err_invalid_date_range)
            }
            else {
                calendarView.setDate(date)
            }
        }
    }
}
