/*
 * Runs the server update on the IO dispatcher. Only when it returns SuccessResult are the local
 * schedule and its user mappings replaced. The server's Result is returned either way, so a failed
 * update leaves local data as it was.
 */
package app.schedule

import app.base.AppDispatchers
import app.event.Result
import app.event.SuccessResult
import app.repository.ScheduleRepository
import app.repository.UpdateScheduleTask
import com.caltedor.android.base.SuspendOperation
import com.caltedor.android.model.ParamAddEditSchedule
import kotlinx.coroutines.withContext

/**
 * Updates the schedule on the server; once saved, the local copy and its user and role mappings
 * are replaced.
 */
class UpdateScheduleDataUseCase(private val repository: ScheduleRepository) :
    SuspendOperation<ParamAddEditSchedule, Result<Any>>() {

    override suspend fun execute(param: ParamAddEditSchedule): Result<Any> =
        withContext(AppDispatchers.ioDispatcher) {
            val response = UpdateScheduleTask(param.schedule, repository).execute()
            if (response is SuccessResult) {
                repository.insertSchedule(param.schedule)
                // Mappings are cleared before the new list is inserted, so mappings removed from
                // the list are not kept.
                repository.deleteUserMappings(param.schedule.id)
                param.scheduleUserMappingList.forEach { repository.insertScheduleUserMapping(it) }
            }
            response
        }
}
