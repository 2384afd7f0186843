/*
 * Contract that wraps a month header or footer view and fills it for a given month.
 */
package calendar

import android.view.View
import tl.b_2 as CalendarMonth

interface MonthBinder<T : ViewContainer> {
    fun createContainer(view: View): T
    fun bindMonth(container: T, month: CalendarMonth)
}
