/*
 * Pulls schedules changed since the last sync, one page at a time, and stores each schedule with
 * its user and role mappings. execute reads the saved timestamp for the current app and loops
 * requests through RetrieveSchedulesContinuation, writing every page to ScheduleRepository. After
 * the last page it broadcasts an update and saves the time captured at the start. Request and
 * storage errors go to ErrorReporter and come back as its wrapped result.
 */
package app.schedule

import android.content.Context
import android.content.Intent
import app.base.AppDispatchers
import app.database.UserAppDao
import app.delete.ErrorReporter
import app.event.ErrorResult
import app.event.Result
import app.event.SuccessResult
import app.filter.FilterRepository
import app.form.FieldUtils.lastScheduleRetrieveKey
import app.form.toGmtTime
import app.repository.RetrieveSchedulesContinuation
import app.repository.ScheduleRepository
import app.session.AppDataCache
import app.session.PreferencesStore
import app.workflow.DateTimeUtils
import app.workflow.Logger
import com.caltedor.android.base.SuspendOperation
import com.caltedor.android.model.ParamGetSchedules
import com.caltedor.android.model.Schedule
import com.caltedor.android.model.ScheduleUserMapping
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.ArrayList
import java.util.Calendar
import java.util.UUID

class RetrieveSchedulesUseCase(
    private val context: Context,
    private val spManager: PreferencesStore,
    private val appDao: UserAppDao,
    private val scheduleRepository: ScheduleRepository
) : SuspendOperation<Any?, Result<Boolean>>() {

    /**
     * SuccessResult(false) means scheduling is off for this client and app, and no request is
     * made; SuccessResult(true) means a full sync ran.
     */
    override suspend fun execute(param: Any?): Result<Boolean> = withContext(Dispatchers.IO) {
        val client = AppDataCache.currentClient
        val clientId = client?.id ?: 0L
        val app = AppDataCache.currentApp
        val appId = app?.id ?: ""

        // Check if scheduling is enabled
        if (!AppDataCache.isScheduledEnabled(AppDataCache.AppIdentification(clientId, appId))) {
            return@withContext SuccessResult(false)
        }

        try {
            val cal = Calendar.getInstance()
            var current = Calendar.getInstance().time
            // Truncate to the whole minute
            cal.time = toGmtTime(current)
            cal[Calendar.SECOND] = 0
            cal[Calendar.MILLISECOND] = 0
            // The time is captured before the first request and saved only after the last page;
            // for example, 10:15:42.318 is stored as 10:15:00.000.
            current = cal.time

            // The key is built from the app id, so each app keeps its own last-sync time; an
            // absent value reads as an empty string.
            val lastDateStr = spManager.getString(lastScheduleRetrieveKey(AppDataCache.currentApp?.id ?: ""), "") ?: ""
            val lastDate = DateTimeUtils.parseDateWithFormat(lastDateStr, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")

            Logger.debug("RetreiveSchedules", "last schedule date : $lastDateStr")

            val schedules = ArrayList<Schedule>()
            var pageNumber = 0
            // With a page size of 100, replies of 100, 100 and 37 items request pages 0, 1 and 2,
            // and then the loop stops.
            val pageSize = 100

            var continueLoop = true
            while (continueLoop) {
                val apiParam = ParamGetSchedules().apply {
                    this.dateFrom = lastDate
                    this.pageIndex = pageNumber
                    this.pageSize = pageSize
                }

                val result = withContext(AppDispatchers.ioDispatcher) {
                    RetrieveSchedulesContinuation(apiParam, scheduleRepository)()
                }

                if (result is ErrorResult) {
                    // Rethrowing sends request errors to the catch below, so no new timestamp is
                    // saved, although pages stored before the error remain.
                    throw result.exception
                }
                // Any other result type repeats the request for the same page
                if (result !is SuccessResult) continue

                val responseData = result.data as ArrayList<Schedule>
                val mappings = ArrayList<ScheduleUserMapping>()


                for (schedule in responseData) {
                    schedule.appId = AppDataCache.currentApp?.id ?: ""
                    schedule.clientId = AppDataCache.currentClient?.id ?: 0L
                    scheduleRepository.insertSchedule(schedule)
                    // Old mappings are cleared before new ones are built, so a schedule's users
                    // and roles are replaced rather than merged.
                    scheduleRepository.deleteUserMappings(schedule.id)

                    // The last field marks the kind of id, 0 for a user and 1 for a role; each
                    // mapping gets a fresh random id.
                    schedule.userIds?.forEach { userId ->
                        mappings.add(ScheduleUserMapping(UUID.randomUUID().toString(), schedule.id, userId, 0))
                    }
                    schedule.roleIds?.forEach { roleId ->
                        mappings.add(ScheduleUserMapping(UUID.randomUUID().toString(), schedule.id, roleId, 1))
                    }
                }


                // Mappings are written only after every schedule in the page has been stored.
                for (mapping in mappings) {
                    scheduleRepository.insertScheduleUserMapping(mapping)
                }
                schedules.addAll(responseData)
                if (responseData.size == pageSize) {
                    pageNumber++
                } else {
                    continueLoop = false
                    // The broadcast is sent only if some page returned schedules, but the
                    // timestamp is saved even when nothing came back.
                    if (schedules.isNotEmpty()) {
                        FilterRepository.getInstance(context).sendBroadcast(Intent("ScheduleUpdate"))
                    }

                    val dataRetrieveTimeStr = DateTimeUtils.formatDateWithFormat(current, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
                    spManager.putString(lastScheduleRetrieveKey(AppDataCache.currentApp?.id ?: ""), dataRetrieveTimeStr)
                    Logger.debug("RetreiveSchedules", "last schedule date saved at : $dataRetrieveTimeStr")

                }
            }

            return@withContext SuccessResult(true)

        } catch (e: Exception) {
            // Any exception, including a rethrown request error, becomes the reporter's result
            // instead of leaving the use case.
            return@withContext ErrorReporter.reportAndWrap("RetreiveSchedules", e, e)
        }
    }
}
