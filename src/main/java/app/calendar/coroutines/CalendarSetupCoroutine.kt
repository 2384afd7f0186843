package app.calendar.coroutines

import com.kizitonwose.calendarview.CalendarView
import com.kizitonwose.calendarview.model.MonthConfig
import java.time.DayOfWeek
import java.time.YearMonth
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.job

/**
 * Async calendar setup coroutine
 * Builds the month configuration in the calling coroutine
 * and applies it on the main thread
 */
class CalendarSetupCoroutine(
    private val calendarView: CalendarView,
    private val startMonth: YearMonth,
    private val endMonth: YearMonth,
    private val firstDayOfWeek: DayOfWeek,
    private val onComplete: (() -> Unit)?
) {
    /**
     * Async calendar setup
     * Uses withContext to apply the configuration on the main dispatcher
     */
    suspend fun CoroutineScope.setupAsync() {
        // Prepare configuration, bound to this scope's job
        val pendingConfig = MonthConfig(
            calendarView.outDateStyle,
            calendarView.inDateStyle,
            calendarView.maxRowCount,
            startMonth,
            endMonth,
            firstDayOfWeek,
            calendarView.hasBoundaries,
            this.coroutineContext.job
        )

        // Apply configuration on UI thread
        withContext(Dispatchers.Main) {
            // The config is built on the caller's dispatcher; only this call and onComplete run on
            // Dispatchers.Main. If the scope is cancelled before the switch, neither runs.
            calendarView.o1(pendingConfig)
            // Optional; it runs only after o1 returns normally, still on Main, so it may touch
            // views.
            onComplete?.invoke()
        }
    }
}
