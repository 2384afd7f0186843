/*
 * Binds each day cell of the calendar. a() wraps the cell view in a CalendarDayViewHolder, and b()
 * styles that holder from the day and from the shared state on the CustomCalendarView: events,
 * selectedDate, today and numberFormat. Days whose o equals THIS_MONTH get full styling. All other
 * days are dimmed to prussian_blue_20 and have no background.
 */
package app.customview

import android.view.View
import androidx.core.content.ContextCompat
import com.caltedor.android.R
import com.caltedor.android.custom.customviews.CustomCalendarView
import app.workflow.AppUtils
import app.workflow.DateTimeUtils
import api.requests.setDrawableColor
import java.time.ZoneId
import java.util.Date
import tl.a_2
import tl.c_2
import ul.g_2
import ul.m_2

class CalendarDayBinder(val calendarView:CustomCalendarView) : g_2 {
    override fun a(view: View) = CalendarDayViewHolder(calendarView,view)
    override fun b(container: m_2, day: a_2) {
        // The cast throws ClassCastException unless the holder is a CalendarDayViewHolder, the
        // type a() creates.
        container as CalendarDayViewHolder
        val thisMonth = c_2.THIS_MONTH
        // Stored on the holder so its click listener reads the day that was bound last.
        container.day = day
        val textView = container.dayTextView
        val dotView=container.dotView
        val containerView  = container.container
        // The day is turned into a Date at local midnight and checked with
        // DateTimeUtils.isSameDay. Only the first matching event's count matters, and no match
        // gives 0, which keeps the dot hidden. INVISIBLE rather than GONE keeps the cell's layout
        // unchanged.
        dotView.visibility = if(day.o == thisMonth&&(calendarView.events.firstOrNull { DateTimeUtils.isSameDay(Date.from(day.n.atStartOfDay(
            ZoneId.systemDefault()).toInstant()),it.date)}?.count ?: 0)>0) {
            View.VISIBLE
        } else {
            View.INVISIBLE
        }
        textView.text = calendarView.numberFormat.format(day.n.dayOfMonth)
        if (day.o == thisMonth) {
            // The selected date is checked before today, so a selected today gets day_selected_bg
            // rather than today_bg.
            if (calendarView.selectedDate == day.n) {
                textView.setTextColor(
                    ContextCompat.getColor(
                        calendarView.context,
                        R.color.white
                    )
                )

                setDrawableColor(
                    dotView.background,
                    ContextCompat.getColor(calendarView.context, R.color.white)
                )

                containerView.setBackgroundResource(R.drawable.day_selected_bg)
            } else if(calendarView.today == day.n){
                textView.setTextColor(
                    ContextCompat.getColor(
                        calendarView.context,
                        R.color.white
                    )
                )

                setDrawableColor(
                    dotView.background,
                    ContextCompat.getColor(calendarView.context, R.color.white)
                )

                containerView.setBackgroundResource(R.drawable.today_bg)
            } else {
                textView.setTextColor(
                    ContextCompat.getColor(
                        calendarView.context,
                        R.color.prussian_blue_100
                    )
                )

                setDrawableColor(
                    dotView.background,
                    AppUtils.getColorPrimary(calendarView.context)
                )

                // Cleared explicitly so a cell bound earlier as selected or today does not keep
                // that background.
                containerView.background = null
            }

        } else {
            textView.setTextColor(
                ContextCompat.getColor(
                    calendarView.context,
                    R.color.prussian_blue_20
                )
            )

            setDrawableColor(
                dotView.background,
                AppUtils.getColorPrimary(calendarView.context)
            )


            containerView.background = null
        }
    }
}
