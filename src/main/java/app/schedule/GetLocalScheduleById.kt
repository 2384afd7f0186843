/*
 * Looks up one Schedule by its id through the repository's schedule DAO on the default dispatcher
 * and returns what the DAO gives, which may be null.
 */
package app.schedule

import app.base.AppDispatchers
import app.repository.ScheduleRepository
import com.caltedor.android.base.SuspendOperation
import com.caltedor.android.model.Schedule
import kotlinx.coroutines.withContext

class GetLocalScheduleById(
    private val repo: ScheduleRepository
) : SuspendOperation<String, Schedule?>() {

    override suspend fun execute(params: String): Schedule? {
        return withContext(AppDispatchers.defaultDispatcher) {
            repo.scheduleDao.getById(params)
        }
    }

}
