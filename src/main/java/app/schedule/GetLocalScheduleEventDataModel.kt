/*
 * Builds the ScheduleEventDataModel for one schedule on one day. It loads the schedule by id, then
 * asks the event DAO for that schedule's event between the start of params.date and the last
 * millisecond of that day, and pairs the two; the event may be null. When no schedule is found the
 * result is null, although the event query still runs.
 */
package app.schedule

import app.base.AppDispatchers
import app.repository.ScheduleRepository
import app.workflow.DateTimeUtils
import com.caltedor.android.base.SuspendOperation
import com.caltedor.android.model.ParamGetEvent
import com.caltedor.android.model.Schedule
import com.caltedor.android.model.ScheduleEvent
import com.caltedor.android.model.ScheduleEventDataModel
import kotlinx.coroutines.withContext
import java.util.Calendar

class GetLocalScheduleEventDataModel(
    private val repo: ScheduleRepository
) : SuspendOperation<ParamGetEvent, ScheduleEventDataModel?>() {

    override suspend fun execute(params: ParamGetEvent): ScheduleEventDataModel? {
        return withContext(AppDispatchers.defaultDispatcher) {
            val schedule: Schedule? = repo.scheduleDao.getById(params.scheduleId)

            //region create dates
            val cal1: Calendar = Calendar.getInstance()
            val cal2: Calendar = Calendar.getInstance()
            cal1.time = params.date
            DateTimeUtils.clearTime(cal1)
            cal2.time = params.date
            DateTimeUtils.clearTime(cal2)
            // The upper bound is the cleared date plus one day minus one millisecond, so a date of
            // 5 Mar 14:30 gives a window from 5 Mar 00:00:00.000 to 5 Mar 23:59:59.999.
            cal2.add(Calendar.DATE, 1)
            cal2.add(Calendar.MILLISECOND, -1)
            //endregion
            val e: ScheduleEvent? = repo.scheduleEventDao.getScheduleEvent(
                params.scheduleId, cal1.time, cal2.time
            )

            val ok: Boolean = schedule != null

            if (ok) {
                ScheduleEventDataModel(schedule!!, e)
            } else null
        }
    }
}
