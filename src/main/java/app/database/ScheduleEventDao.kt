/*
 * Queries non-deleted schedule events: getScheduleEvents returns those whose rangeStart lies
 * within start to end inclusive, and getScheduleEvent returns one for a schedule whose range
 * covers the whole given window, or null if none.
 */
package app.database

import androidx.room.Dao
import androidx.room.Query
import com.caltedor.android.model.ScheduleEvent
import java.util.Date

@Dao
interface ScheduleEventDao : BaseDao<ScheduleEvent> {

    @Query("SELECT * FROM schedule_event WHERE :start <= rangeStart AND :end >= rangeStart AND deleted = 0")
    fun getScheduleEvents(start: Date, end: Date): List<ScheduleEvent>

    @Query("SELECT * FROM schedule_event WHERE scheduleUuid =:scheduleUuid AND rangeStart <= :start AND rangeEnd >= :end AND deleted = 0")
    fun getScheduleEvent(scheduleUuid: String, start: Date?, end: Date?): ScheduleEvent?
}
