/*
 * Builds a ParamGetScheduleEvents that holds only the schedule id and runs the events search on
 * the IO dispatcher, returning its Result unchanged.
 */
package app.schedule

import app.base.AppDispatchers
import app.event.Result
import app.repository.ScheduleRepository
import app.repository.SearchScheduleEventsLambda
import com.caltedor.android.base.SuspendOperation
import com.caltedor.android.model.ParamGetScheduleEvents
import kotlinx.coroutines.withContext

/**
 * Searches the server for the events of one schedule, given its id.
 */
class ScheduleSearchUseCase(private val repository: ScheduleRepository) :
    SuspendOperation<String, Result<Any?>>() {

    override suspend fun execute(param: String): Result<Any?> =
        withContext(AppDispatchers.ioDispatcher) {
            // The search lambda is created and invoked in one step, and nothing is stored locally.
            SearchScheduleEventsLambda(ParamGetScheduleEvents().apply { scheduleId = param }, repository)()
        }
}
