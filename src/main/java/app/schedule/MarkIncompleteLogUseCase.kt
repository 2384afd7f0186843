/*
 * Reverses a completion by running UpdateEventLogLambda on the IO dispatcher. It deletes the local
 * copy of the event only when the call returned a SuccessResult.
 */
package app.schedule

import app.base.AppDispatchers
import app.event.Result
import app.event.SuccessResult
import app.repository.ScheduleRepository
import app.repository.UpdateEventLogLambda
import com.caltedor.android.base.SuspendOperation
import com.caltedor.android.model.ScheduleEvent
import kotlinx.coroutines.withContext

class MarkIncompleteLogUseCase(private val repo: ScheduleRepository) :
    SuspendOperation<ScheduleEvent, Result<Any>>() {

    override suspend fun execute(param: ScheduleEvent): Result<Any> {
        return withContext(AppDispatchers.defaultDispatcher) {
            val response = withContext(AppDispatchers.ioDispatcher) {
                UpdateEventLogLambda(param, repo)()
            }

            // On any other result the stored event stays in place, and the response is returned
            // unchanged either way.
            if (response is SuccessResult) {
                repo.deleteScheduleEvent(param)
            }
           return@withContext response
        }
    }
}
