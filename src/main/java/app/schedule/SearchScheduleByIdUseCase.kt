/*
 * Looks up a schedule by the id passed in as params. On success it stores each returned schedule,
 * stamped with the current app and client ids, and replaces its user (type 0) and role (type 1)
 * mappings. The repository result is returned unchanged, whether success or not, so the caller
 * sees the search outcome.
 */
package app.schedule

import app.base.AppDispatchers
import app.event.SuccessResult
import app.repository.ScheduleRepository
import app.session.AppDataCache
import com.caltedor.android.base.SuspendOperation
import com.caltedor.android.model.ParamGetSchedules
import com.caltedor.android.model.Schedule
import com.caltedor.android.model.ScheduleUserMapping
import kotlinx.coroutines.withContext
import java.util.UUID

class SearchScheduleByIdUseCase(
    private val repository: ScheduleRepository
) : SuspendOperation<Any?, Any>() {

    override suspend fun execute(params: Any?): Any = withContext(AppDispatchers.defaultDispatcher) {
        // params must be a String. Any other value, null included, makes the cast throw.
        val scheduleId = params as String

        val hydratedSchedule = repository.searchSchedule(ParamGetSchedules().apply {
            this.scheduleId = scheduleId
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
                    // Old mappings go before new ones are collected, so a repeated search does not
                    // duplicate them.
                    repository.deleteUserMappings(schedule.id)
                    schedule.userIds?.forEach {
                        mappings.add(ScheduleUserMapping(UUID.randomUUID().toString(), schedule.id, it, 0))
                    }
                    schedule.roleIds?.forEach {
                        mappings.add(ScheduleUserMapping(UUID.randomUUID().toString(), schedule.id, it, 1))
                    }
                }
                // New mappings are inserted only after every schedule in the result has been
                // stored.
                mappings.forEach { repository.insertScheduleUserMapping(it) }
            }
            else -> { }
        }

        // Non-success results skip all local writes but are still passed back.
        hydratedSchedule
    }
}
