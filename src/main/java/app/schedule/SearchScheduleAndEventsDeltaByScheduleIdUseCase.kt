/*
 * Refreshes one schedule and its events for a single day into local storage. It first fetches the
 * schedule by id, stamps it with the current app and client ids, stores it and rebuilds its user
 * and role mappings. Then it fetches that schedule's events for the calendar day of the given date
 * and stores them. A failed fetch is skipped silently, and the result is always
 * SuccessResult(true).
 */
package app.schedule

import app.base.AppDispatchers
import app.event.Result
import app.event.SuccessResult
import app.repository.ScheduleRepository
import app.session.AppDataCache
import app.workflow.DateTimeUtils
import com.caltedor.android.base.SuspendOperation
import com.caltedor.android.model.ParamGetScheduleAndEventDelta
import com.caltedor.android.model.ParamGetScheduleEvents
import com.caltedor.android.model.ParamGetSchedules
import com.caltedor.android.model.Schedule
import com.caltedor.android.model.ScheduleEvent
import com.caltedor.android.model.ScheduleUserMapping
import kotlinx.coroutines.withContext
import java.util.Calendar
import java.util.UUID

class SearchScheduleAndEventsDeltaByScheduleIdUseCase(
    private val repository: ScheduleRepository
) : SuspendOperation<Any?, Result<Boolean>>() {

    override suspend fun execute(params: Any?): Result<Boolean> = withContext(AppDispatchers.defaultDispatcher) {
        // params must be a ParamGetScheduleAndEventDelta. Any other value, null included, makes
        // the cast throw.
        val delta = params as ParamGetScheduleAndEventDelta

        val hydratedSchedule = repository.retrieveSchedules(ParamGetSchedules().apply {
            scheduleId = delta.scheduleId
            pageSize = 1
        })

        when (hydratedSchedule) {
            is SuccessResult<*> -> {
                @Suppress("UNCHECKED_CAST")
                val list = hydratedSchedule.data as List<Schedule>
                val mappings = ArrayList<ScheduleUserMapping>()
                for (schedule in list) {
                    schedule.appId = AppDataCache.currentApp?.id ?: ""
                    schedule.clientId = AppDataCache.currentClient?.id ?: 0L
                    repository.insertSchedule(schedule)
                    // Old mappings are removed before new ones are built, so repeating the sync
                    // does not pile up duplicates.
                    repository.deleteUserMappings(schedule.id)
                    schedule.userIds?.forEach {
                        // Type 0 marks a user id and type 1 a role id, and each mapping gets a
                        // fresh random UUID.
                        mappings.add(ScheduleUserMapping(UUID.randomUUID().toString(), schedule.id, it, 0))
                    }
                    schedule.roleIds?.forEach {
                        mappings.add(ScheduleUserMapping(UUID.randomUUID().toString(), schedule.id, it, 1))
                    }
                }
                // Mappings are inserted only after every schedule in the list has been stored.
                mappings.forEach { repository.insertScheduleUserMapping(it) }
            }
            else -> { }
        }

        val dayStart = Calendar.getInstance().apply {
            time = delta.date
            DateTimeUtils.clearTime(this)
        }
        // Starts from the same cleared time as dayStart, adds one day and subtracts one
        // millisecond. This makes the range end just before the next day's cleared start, e.g.
        // 23:59:59.999 when clearing gives midnight.
        val dayEnd = Calendar.getInstance().apply {
            time = delta.date
            DateTimeUtils.clearTime(this)
            add(Calendar.DAY_OF_MONTH, 1)
            add(Calendar.MILLISECOND, -1)
        }

        // Only one request is made here, with no paging loop.
        val eventResult = repository.retrieveScheduleEvents(ParamGetScheduleEvents().apply {
            scheduleId = delta.scheduleId
            dateFrom = dayStart.time
            dateTo = dayEnd.time
            pageSize = 1
        })
        when (eventResult) {
            is SuccessResult<*> -> {
                @Suppress("UNCHECKED_CAST")
                val events = eventResult.data as List<ScheduleEvent>
                events.forEach { repository.insertScheduleEvent(it) }
            }
            else -> { }
        }

        // Returned even if either fetch failed.
        SuccessResult(true)
    }
}
