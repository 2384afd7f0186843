// Stand-in for kizitonwose CalendarView 1.x (the library can't be had): the months a calendar shows and how their rows are laid out.
package com.kizitonwose.calendarview.model

import java.time.DayOfWeek
import java.time.YearMonth
import kotlinx.coroutines.Job
import tl.a_2
import tl.b_2
import tl.c_2
import tl.d_2

class MonthConfig(
    val outDateStyle: OutDateStyle,
    val inDateStyle: d_2,
    val maxRowCount: Int,
    val startMonth: YearMonth,
    val endMonth: YearMonth,
    val firstDayOfWeek: DayOfWeek,
    val hasBoundaries: Boolean,
    val job: Job?
) {

    /** The week rows of [month]: whole weeks from the row holding the 1st to the row holding the last day. */
    fun weeksOf(month: YearMonth): List<List<a_2>> {
        val first = month.atDay(1)
        val lead = (first.dayOfWeek.value - firstDayOfWeek.value + 7) % 7
        var day = first.minusDays(lead.toLong())
        val weeks = ArrayList<List<a_2>>()
        while (!day.isAfter(month.atEndOfMonth()) || (outDateStyle == OutDateStyle.END_OF_GRID && weeks.size < 6)) {
            weeks.add((0 until 7).map {
                val date = day.plusDays(it.toLong())
                val owner = when {
                    YearMonth.from(date) < month -> c_2.PREVIOUS_MONTH
                    YearMonth.from(date) > month -> c_2.NEXT_MONTH
                    else -> c_2.THIS_MONTH
                }
                a_2(date, owner)
            })
            day = day.plusDays(7)
        }
        return weeks
    }

    /** The month [month] with its week rows. */
    fun monthOf(month: YearMonth): b_2 = b_2(month, weeksOf(month))
}
