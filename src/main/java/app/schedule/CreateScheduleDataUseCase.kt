/*
 * Runs the server save on the IO dispatcher. Only when it returns SuccessResult does it store the
 * schedule and rebuild its user mappings locally. The server's Result is returned either way, so a
 * failed save leaves local data untouched.
 */
package app.schedule

import app.base.AppDispatchers
import app.event.Result
import app.event.SuccessResult
import app.repository.SaveScheduleContinuation
import app.repository.ScheduleRepository
import com.caltedor.android.base.SuspendOperation
import com.caltedor.android.model.ParamAddEditSchedule
import kotlinx.coroutines.withContext

/**
 * Creates the schedule on the server; once saved, it is stored locally with its user and role
 * mappings.
 */
class CreateScheduleDataUseCase(private val repository: ScheduleRepository) :
    SuspendOperation<ParamAddEditSchedule, Result<Any>>() {

    override suspend fun execute(param: ParamAddEditSchedule): Result<Any> =
        withContext(AppDispatchers.ioDispatcher) {
            val response = SaveScheduleContinuation(param.schedule, repository)()
            if (response is SuccessResult) {
                repository.insertSchedule(param.schedule)
                // Old mappings are deleted before the new list is inserted, so mappings missing
                // from the list do not remain.
                repository.deleteUserMappings(param.schedule.id)
                param.scheduleUserMappingList.forEach { repository.insertScheduleUserMapping(it) }
            }
            response
        }
}
