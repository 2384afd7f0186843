/*
 * Removes every schedule-user mapping row for one user, matched on userId; other writes come from
 * BaseDao.
 */
package app.database

import androidx.room.Dao
import androidx.room.Query
import com.caltedor.android.model.ScheduleUserMapping

@Dao
interface ScheduleUserMappingDao : BaseDao<ScheduleUserMapping> {

    @Query("DELETE FROM schedule_user WHERE userId = :userUuid")
    fun deleteScheduleUserMappings(userUuid : String)
}
