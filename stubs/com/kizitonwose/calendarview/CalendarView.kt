// Stand-in for kizitonwose CalendarView 1.x (the library can't be had): a plain view that shows one month
// (or, with one row, the week of the date scrolled to) as rows of day cells made by its day binder, and
// reports the shown month to its month scroll listener.
package com.kizitonwose.calendarview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.kizitonwose.calendarview.model.MonthConfig
import com.kizitonwose.calendarview.model.OutDateStyle
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.YearMonth
import kotlinx.coroutines.Job
import tl.b_2
import tl.d_2
import ul.g_2
import ul.m_2

class CalendarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    /** Layout of one day cell. */
    var dayViewResource: Int = 0

    var dayBinder: g_2? = null

    var monthScrollListener: ((b_2) -> Unit)? = null

    var outDateStyle: OutDateStyle = OutDateStyle.END_OF_ROW
        private set
    var inDateStyle: d_2 = d_2.ALL_MONTHS
        private set
    var maxRowCount: Int = 6
        private set
    var hasBoundaries: Boolean = true
        private set

    private var config: MonthConfig? = null
    private var shownMonth: YearMonth? = null
    private var shownDate: LocalDate? = null
    private var notified: Pair<YearMonth, Int>? = null

    init {
        orientation = VERTICAL
    }

    /** Shows the months from [startMonth] to [endMonth], weeks starting on [firstDayOfWeek]. */
    fun setup(startMonth: YearMonth, endMonth: YearMonth, firstDayOfWeek: DayOfWeek) {
        o1(MonthConfig(outDateStyle, inDateStyle, maxRowCount, startMonth, endMonth, firstDayOfWeek, hasBoundaries, null))
    }

    /** Applies a month configuration and shows its first month. */
    fun o1(monthConfig: MonthConfig) {
        config = monthConfig
        shownMonth = shownMonth?.takeIf { it in monthConfig.startMonth..monthConfig.endMonth } ?: monthConfig.startMonth
        render(true)
    }

    /** The configured month range. */
    fun q1(job: Job?): Pair<YearMonth, YearMonth> {
        val current = config ?: throw IllegalStateException("CalendarView is not set up")
        return Pair(current.startMonth, current.endMonth)
    }

    /** Shows the months from [startMonth] to [endMonth]. */
    fun p1(startMonth: YearMonth, endMonth: YearMonth) {
        val current = config ?: return
        o1(MonthConfig(current.outDateStyle, current.inDateStyle, current.maxRowCount, startMonth, endMonth,
            current.firstDayOfWeek, current.hasBoundaries, null))
    }

    /** Redraws the cell of [date]. */
    fun u1(date: LocalDate) {
        render(false)
    }

    /** Shows the month (or, with one row, the week) of [date]. */
    fun v1(date: LocalDate) {
        shownDate = date
        w1(YearMonth.from(date))
    }

    /** Shows [month]. */
    fun w1(month: YearMonth) {
        if (shownDate?.let { YearMonth.from(it) } != month) shownDate = null
        shownMonth = month
        render(true)
    }

    /** Changes the row layout and redraws. */
    fun A1(inDateStyle: d_2, maxRowCount: Int, hasBoundaries: Boolean) {
        this.inDateStyle = inDateStyle
        this.maxRowCount = maxRowCount
        this.hasBoundaries = hasBoundaries
        config?.let { p1(it.startMonth, it.endMonth) }
    }

    private fun render(notifyMonth: Boolean) {
        val current = config ?: return
        val month = current.monthOf(shownMonth ?: return)
        var weeks = month.o
        if (maxRowCount < weeks.size) {
            val date = shownDate ?: month.n.atDay(1)
            val row = weeks.indexOfFirst { week -> week.any { it.n == date } }.coerceAtLeast(0)
            weeks = weeks.subList(row, minOf(row + maxRowCount, weeks.size))
        }
        removeAllViews()
        val binder = dayBinder ?: return
        val inflater = LayoutInflater.from(context)
        for (week in weeks) {
            val row = LinearLayout(context)
            row.orientation = HORIZONTAL
            for (day in week) {
                val cell = inflater.inflate(dayViewResource, row, false)
                val holder: m_2 = binder.a(cell)
                binder.b(holder, day)
                row.addView(cell, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
            }
            addView(row, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        }
        // Like scrolling, the listener hears of a month only when the month or the row layout changes.
        if (notifyMonth && notified != Pair(month.n, maxRowCount)) {
            notified = Pair(month.n, maxRowCount)
            monthScrollListener?.invoke(b_2(month.n, weeks))
        }
    }

    /** Redraws the shown month. */
    class Refresher(private val view: CalendarView) {
        fun C() = view.render(true)
    }

    companion object {
        fun l1(view: CalendarView): Refresher = Refresher(view)
    }
}
