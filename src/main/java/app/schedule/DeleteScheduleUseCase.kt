package app.schedule

import app.base.AppDispatchers
import app.event.Result
import app.event.SuccessResult
import app.repository.DeleteScheduleCoroutine
import app.repository.ScheduleRepository
import com.caltedor.android.base.SuspendOperation
import com.caltedor.android.model.ParamDeleteSchedule
import com.caltedor.android.model.Schedule
import kotlinx.coroutines.withContext

/**
 * Deletes the schedule on the server; once deleted, its local user mappings are removed.
 */
class DeleteScheduleUseCase(private val repository: ScheduleRepository) :
    SuspendOperation<Schedule, Result<Any>>() {

    @Suppress("UNCHECKED_CAST")
    override suspend fun execute(param: Schedule): Result<Any> =
        withContext(AppDispatchers.ioDispatcher) {
            val response = DeleteScheduleCoroutine(ParamDeleteSchedule(param.id), repository)()
            if (response is SuccessResult) {
                repository.deleteUserMappings(param.id)
            }
            // A successful delete always carries the server's non-null result.
            response as Result<Any>
        }
}
