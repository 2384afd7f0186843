package app.repository

import api.CalteDorService
import api.requests.UrlProvider
import app.database.ScheduleDao
import app.database.ScheduleEventDao
import app.database.ScheduleUserMappingDao
import app.event.Result
import com.caltedor.android.model.ParamGetScheduleEvents
import com.caltedor.android.model.ParamGetSchedules
import com.caltedor.android.model.Schedule
import com.caltedor.android.model.ScheduleEvent
import com.caltedor.android.model.ScheduleUserMapping

/**
 * Local DAO calls, and the server calls of the schedule tasks in this package.
 */
class ScheduleRepository(
    val scheduleDao: ScheduleDao,
    private val scheduleUsermappinDao: ScheduleUserMappingDao,
    val scheduleEventDao: ScheduleEventDao,
    val calteDorService: CalteDorService,
    val urlProvider: UrlProvider
) {

    /**
     * Removes every user mapping stored for this schedule id; schedule and event rows are left
     * alone.
     */
    fun deleteUserMappings(scheduleId: String) {
        scheduleUsermappinDao.deleteScheduleUserMappings(scheduleId)
    }

    /**
     * Writes straight to the DAO with no network call; conflict handling is whatever the DAO
     * defines.
     */
    fun insertSchedule(schedule: Schedule) {
        scheduleDao.insert(schedule)
    }

    fun insertScheduleEvent(scheduleEvent: ScheduleEvent) {
        scheduleEventDao.insert(scheduleEvent)
    }

    fun insertScheduleUserMapping(scheduleUserMapping: ScheduleUserMapping) {
        scheduleUsermappinDao.insert(scheduleUserMapping)
    }

    /** Fetches the schedules changed since the parameters' date from the server. */
    suspend fun retrieveSchedules(params: ParamGetSchedules): Result<Any> = RetrieveSchedulesContinuation(params, this)()

    /** Searches the server for the schedules matching the parameters. */
    suspend fun searchSchedule(params: ParamGetSchedules): Result<Any> = SearchScheduleContinuation(params, this)()

    /** Fetches the schedule events matching the parameters from the server. */
    suspend fun retrieveScheduleEvents(params: ParamGetScheduleEvents): Result<ArrayList<ScheduleEvent>> =
        retrieveScheduleEventsFrom(params)

    fun deleteScheduleEvent(scheduleEvent: ScheduleEvent) {
        scheduleEventDao.delete(scheduleEvent)
    }
}
