/*
 * Marks a schedule event complete by running MarkCompleteEventLambda with the event and repository
 * on the IO dispatcher. It saves the event locally only after a SuccessResult.
 */
package app.schedule

import app.base.AppDispatchers
import app.event.Result
import app.event.SuccessResult
import app.repository.MarkCompleteEventLambda
import app.repository.ScheduleRepository
import com.caltedor.android.base.SuspendOperation
import com.caltedor.android.model.ScheduleEvent
import kotlinx.coroutines.withContext

class MarkCompleteLogUseCase(private val repo: ScheduleRepository) :
    SuspendOperation<ScheduleEvent, Result<Any>>() {

    override suspend fun execute(param: ScheduleEvent): Result<Any> {
        return withContext(AppDispatchers.defaultDispatcher) {
            val response = withContext(AppDispatchers.ioDispatcher) {
                MarkCompleteEventLambda(param, repo)()
            }

            // Any other result leaves local storage untouched, but it is still returned to the
            // caller unchanged.
            if (response is SuccessResult) {
                repo.insertScheduleEvent(param)
            }
            return@withContext response
        }
    }
}
