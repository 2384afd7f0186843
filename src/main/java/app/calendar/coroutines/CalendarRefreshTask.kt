package app.calendar.coroutines

import com.kizitonwose.calendarview.CalendarView

/**
 * Runnable that runs a deferred update on the calendar view's adapter
 */
class CalendarRefreshTask(
    private val calendarView: CalendarView
) : Runnable {
    override fun run() {
        // As a Runnable, the call can be deferred, for example by posting it. calendarView stays
        // referenced until run.
        CalendarView.l1(calendarView).C()
    }
}
