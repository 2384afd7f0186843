/*
 * Contract that wraps a day view in a container once and then fills that container for each day.
 */
package calendar

import android.view.View
import tl.a_2 as CalendarDay

interface DayBinder<T: ViewContainer> {
    fun createContainer(view: View): T
    fun bindDay(container: T, day: CalendarDay)
}
