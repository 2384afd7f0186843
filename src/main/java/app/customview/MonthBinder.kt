/*
 * Month header binder. For each month it writes the year and month labels, stores the displayed
 * range on the CustomCalendarView as startDate and endDate, and reports that range through
 * onRangeChanged. How the range is found depends on rowLimit. Both ends are stored as a Date at
 * local midnight, so endDate marks the start of the last day, not its end.
 */
package app.customview

import android.widget.TextView
import app.extensions.toYearMonth
import com.caltedor.android.R
import com.caltedor.android.custom.customviews.CustomCalendarView
import tl.b_2
import java.time.ZoneId
import java.util.Date

class MonthBinder(val calendarView:CustomCalendarView) : (b_2) -> Unit {
    override fun invoke(calMonth: b_2) {
        // With rowLimit 1 the range runs from atDay(1) to atEndOfMonth() of calMonth.n, so a
        // 29-day month gives the 1st to the 29th.
        if(calendarView.rowLimit==1) {
            val startDate = calMonth.n.atDay(1)
            val endDate = calMonth.n.atEndOfMonth()
            calendarView.findViewById<TextView>(R.id.yearText).text =
                calendarView.numberFormat.format(calMonth.n.year)
            calendarView.findViewById<TextView>(R.id.monthText).text =
                calendarView.monthFormatter.format(calMonth.n)

            calendarView.startDate =
                Date.from(startDate.atStartOfDay(ZoneId.systemDefault()).toInstant())
            calendarView.endDate =
                Date.from(endDate.atStartOfDay(ZoneId.systemDefault()).toInstant())

            calendarView.listener?.onRangeChanged(
                calendarView.startDate!!,
                calendarView.endDate!!
            )
        }
        else{
            // Otherwise the range runs from the first entry of the first list in calMonth.o to the
            // last entry of the last list, and the labels follow that start date. An empty list
            // throws NoSuchElementException.
            val startDate = calMonth.o.first().first().n
            val endDate = calMonth.o.last().last().n
            calendarView.findViewById<TextView>(R.id.yearText).text =
                calendarView.numberFormat.format(startDate.toYearMonth().year)
            calendarView.findViewById<TextView>(R.id.monthText).text =
                calendarView.monthFormatter.format(startDate)
            calendarView.startDate =
                Date.from(startDate.atStartOfDay(ZoneId.systemDefault()).toInstant())
            calendarView.endDate =
                Date.from(endDate.atStartOfDay(ZoneId.systemDefault()).toInstant())
            calendarView.listener?.onRangeChanged(
                calendarView.startDate!!,
                calendarView.endDate!!)
        }
    }
}
