package app.calendar.coroutines

import com.kizitonwose.calendarview.CalendarView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.job

/**
 * Async calendar month range update coroutine
 * Calculates the month range in the calling coroutine
 * and applies it on the main thread
 */
class CalendarMonthRangeCoroutine(
    private val calendarView: CalendarView,
    private val onComplete: (() -> Unit)?
) {
    /**
     * Async month range update
     * Uses withContext to apply the updated range on the main dispatcher
     */
    suspend fun CoroutineScope.updateMonthRange() {
        // Calculate new month range, bound to this scope's job
        val monthRangeData = calendarView.q1(this.coroutineContext.job)

        // Apply updated range on UI thread
        withContext(Dispatchers.Main) {
            // q1 ran on the caller's dispatcher; only this call and onComplete switch to Main.
            calendarView.p1(
                monthRangeData.first,
                monthRangeData.second
            )
            // Skipped if the scope is cancelled before the switch or if p1 throws.
            onComplete?.invoke()
        }
    }
}
