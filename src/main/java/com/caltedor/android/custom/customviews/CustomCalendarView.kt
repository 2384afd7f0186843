package com.caltedor.android.custom.customviews

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import app.customview.CalendarCollapseListener
import app.customview.CalendarDayBinder
import app.customview.CalendarExpandListener
import app.customview.CalendarShowAction
import app.customview.MonthBinder
import app.ui.click.AnimationUpdateListener
import com.caltedor.android.R
import com.kizitonwose.calendarview.CalendarView
import java.text.NumberFormat
import java.time.LocalDate
import java.time.YearMonth
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.temporal.WeekFields
import java.util.Date
import java.util.Locale

/**
 * Month calendar with a year/month header; days with events get a dot, a tapped day becomes the
 * selected date, and the switch folds the month to the week of the selected day and back.
 */
class CustomCalendarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    /** A day with [count] entries. */
    data class Event(val date: Date, val count: Int)

    interface CalendarListener {
        fun onRangeChanged(start: Date, end: Date)
        fun onDateSelected(date: Date)
        fun onDateSelectionError(messageId: Int) {}
    }

    var listener: CalendarListener? = null
    var events: List<Event> = ArrayList()
    val numberFormat: NumberFormat = NumberFormat.getInstance()
    val monthFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("MMMM")
    val today: LocalDate = LocalDate.now()
    var selectedDate: LocalDate? = null
    var maxLimitToday = false
    var minLimitToday = false
    var rowLimit = 6
    var startDate: Date = Date()
    var endDate: Date = Date()
    var maxMonth: YearMonth? = null

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.custom_calendar_view, this, true)
    }

    /** Sets the calendar up around the current month; with [selectToday] today starts selected. */
    fun initialize(selectToday: Boolean, listener: CalendarListener) {
        this.listener = listener
        if (selectToday) selectedDate = today
        val calendar = findViewById<CalendarView>(R.id.calendar)
        calendar.dayViewResource = R.layout.calendar_day_view
        calendar.dayBinder = CalendarDayBinder(this)
        calendar.monthScrollListener = MonthBinder(this)
        val currentMonth = YearMonth.now()
        maxMonth = currentMonth.plusMonths(MONTH_SPAN)
        calendar.setup(currentMonth.minusMonths(MONTH_SPAN), maxMonth!!, WeekFields.of(Locale.getDefault()).firstDayOfWeek)
        val switchView = findViewById<ImageView>(R.id.switchImage)
        switchView.setOnClickListener { toggleRows(switchView) }
        post { CalendarShowAction(this).invoke() }
    }

    /** Shows a dot on the days of these events. */
    fun setEventsData(list: List<*>) {
        events = list.filterIsInstance<Event>()
        findViewById<CalendarView>(R.id.calendar).u1(selectedDate ?: today)
    }

    /** Selects [date] and redraws it and the day selected before. */
    fun setDate(date: LocalDate) {
        val previous = selectedDate
        selectDate(this, date)
        val calendar = findViewById<CalendarView>(R.id.calendar)
        calendar.u1(date)
        previous?.let { calendar.u1(it) }
    }

    fun selectNextDay() = selectDay((selectedDate ?: today).plusDays(1))

    fun selectPreviousDay() = selectDay((selectedDate ?: today).minusDays(1))

    private fun selectDay(date: LocalDate) {
        if ((maxLimitToday && date.isAfter(today)) || (minLimitToday && date.isBefore(today))) {
            listener?.onDateSelectionError(R.string.err_invalid_date_range)
            return
        }
        setDate(date)
        findViewById<CalendarView>(R.id.calendar).v1(date)
    }

    /** Folds the month to one week row, or unfolds the week to the whole month, animating the height. */
    private fun toggleRows(switchView: ImageView) {
        val calendar = findViewById<CalendarView>(R.id.calendar)
        val expand = rowLimit != 1
        val rowHeight = calendar.height / maxOf(calendar.childCount, 1)
        rowLimit = if (expand) 1 else 6
        switchView.isEnabled = false
        val animator = ValueAnimator.ofInt(calendar.height, rowHeight * rowLimit)
        animator.addUpdateListener(AnimationUpdateListener(this))
        animator.addListener(CalendarCollapseListener(expand, this))
        animator.addListener(
            CalendarExpandListener(expand, this, startDate.toLocalDate(), endDate.toLocalDate(), switchView)
        )
        animator.start()
    }

    private fun Date.toLocalDate(): LocalDate = toInstant().atZone(ZoneId.systemDefault()).toLocalDate()

    companion object {
        private const val MONTH_SPAN = 120L

        /** Makes [date] the selected date of [view] and tells its listener. */
        @JvmStatic
        fun selectDate(view: CustomCalendarView, date: LocalDate) {
            view.selectedDate = date
            view.listener?.onDateSelected(Date.from(date.atStartOfDay(ZoneId.systemDefault()).toInstant()))
        }
    }
}
