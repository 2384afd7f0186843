package app.repository

import api.CalteDorService
import api.requests.UrlProvider
import app.database.ScheduleDao
import app.database.ScheduleEventDao
import app.database.ScheduleUserMappingDao
import com.caltedor.android.model.Schedule
import com.caltedor.android.model.ScheduleEvent
import com.caltedor.android.model.ScheduleUserMapping

/**
 * Only local DAO calls are made here; the service and URL provider are held but not used in these
 * methods.
 */
class ScheduleRepository(
    private val scheduleDao: ScheduleDao,
    private val scheduleUsermappinDao: ScheduleUserMappingDao,
    private val scheduleEventDao: ScheduleEventDao,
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
}
