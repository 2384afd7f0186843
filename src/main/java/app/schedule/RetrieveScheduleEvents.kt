/*
 * When scheduling is enabled for the current client and app, pulls schedule events from the
 * repository page by page, starting at a stored per-app date, and inserts each one locally. It
 * then saves the run's start time as the next starting date. A local "ScheduleUpdate" broadcast
 * goes out only if at least one event arrived. It returns SuccessResult(false) when scheduling is
 * disabled and SuccessResult(true) after a full run. Any exception, including a repository error
 * result, is handed to ErrorReporter.reportAndWrap, and that value is returned.
 */
package app.schedule

import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.delete.ErrorReporter
import app.event.ErrorResult
import app.event.SuccessResult
import app.form.FieldUtils
import app.repository.ScheduleRepository
import app.session.AppDataCache
import app.session.PreferencesStore
import app.workflow.Logger
import app.workflow.formatDate
import app.workflow.DateTimeUtils
import com.caltedor.android.base.SuspendOperation
import com.caltedor.android.model.ParamGetScheduleEvents
import com.caltedor.android.model.ScheduleEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Calendar

/**
 * The same pattern parses the stored date and formats the new one, so the two must stay in step.
 */
private const val DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"

class RetrieveScheduleEvents(
    private val context: Context,
    private val spManager: PreferencesStore,
    private val scheduleRepository: ScheduleRepository
) : SuspendOperation<Any?, Any>() {

    override suspend fun execute(params: Any?): Any = withContext(Dispatchers.Default) {
        // A missing client or app falls back to id 0 or an empty app id for this check.
        val isScheduledEnabled = AppDataCache.isScheduledEnabled(
            AppDataCache.AppIdentification(
                AppDataCache.currentClient?.id ?: 0L,
                AppDataCache.currentApp?.id ?: ""
            )
        )

        if (!isScheduledEnabled) {
            SuccessResult(false)
        } else {
            try {
                // The time is taken before any page is fetched and is what gets saved later.
                // Events added while paging then fall inside the next run's range.
                val now = Calendar.getInstance()
                now.time = FieldUtils.toGmtTime(Calendar.getInstance().time)
                // Seconds and milliseconds are dropped, e.g. 10:15:42.318 becomes 10:15:00.000.
                now.set(Calendar.SECOND, 0)
                now.set(Calendar.MILLISECOND, 0)
                val currentTime = now.time

                // The key is built from the current app id, so each app keeps its own
                // last-retrieve date.
                val lastScheduleEventDate = spManager.getString(
                    FieldUtils.lastScheduleEventRetrieveKey(AppDataCache.currentApp?.id ?: ""), ""
                ) ?: ""

                val lastDate =
                    DateTimeUtils.parseDateWithFormat(lastScheduleEventDate, DATE_FORMAT)
                Logger.debug("RetrieveScheduleEvents", "last schedule event date : $lastScheduleEventDate")

                // With 250 matching events, pages 0, 1 and 2 return 100, 100 and 50 items, and the
                // short third page ends the loop. With exactly 200, a third request returning 0
                // items ends it.
                var pageIndex = 0
                val pageSize = 100
                val list: ArrayList<ScheduleEvent> = ArrayList()

                // Keep requesting pages until one comes back shorter than the page size
                while (true) {
                    val params = ParamGetScheduleEvents().apply {
                        dateFrom = lastDate
                        this.pageIndex = pageIndex
                        this.pageSize = pageSize
                    }

                    val result = scheduleRepository.retrieveScheduleEvents(params)

                    when (result) {
                        is SuccessResult<*> -> {
                            @Suppress("UNCHECKED_CAST")
                            val events = result.data as ArrayList<ScheduleEvent>
                            for (event in events) {
                                scheduleRepository.insertScheduleEvent(event)
                            }
                            list.addAll(events)
                            if (events.size == pageSize) {
                                pageIndex++
                            } else {
                                break
                            }
                        }
                        is ErrorResult -> {
                            // Throwing jumps to the catch below, so the stored date is not
                            // advanced and the next run asks again from the same date.
                            throw result.exception
                        }
                        else -> { }
                    }
                }

                if (list.isNotEmpty()) {
                    val intent = Intent("ScheduleUpdate")
                    LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
                }

                // Reached only after every page succeeded.
                val newDate = currentTime.formatDate(DATE_FORMAT)
                spManager.putString(
                    FieldUtils.lastScheduleEventRetrieveKey(AppDataCache.currentApp?.id ?: ""), newDate
                )
                Logger.debug("RetrieveScheduleEvents", "last schedule event date saved at : $newDate")

                SuccessResult(true)
            } catch (e: Exception) {
                ErrorReporter.reportAndWrap("RetrieveScheduleEvents", e, e)
            }
        }
    }
}
