/*
 * When invoked, makes calLayout visible and then passes the view's today date to v1 on the
 * calendar widget.
 */
package app.customview

import android.view.View
import android.widget.LinearLayout
import com.caltedor.android.R
import com.caltedor.android.custom.customviews.CustomCalendarView

class CalendarShowAction(val view: CustomCalendarView) :()->Unit {
    override fun invoke() {
        view.findViewById<LinearLayout>(R.id.calLayout).visibility = View.VISIBLE
        val calendar = view.findViewById<com.kizitonwose.calendarview.CalendarView>(R.id.calendar)
        calendar.v1(view.today)
    }
}
