/*
 * Room access to NotificationModel rows, using LocalCreatedAt cutoffs to find pending, recent and
 * expired notifications.
 */
package app.database

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.caltedor.android.model.NotificationModel

@Dao
interface NotificationDao {

    /**
     * The cutoff is inclusive, and only rows with IsInserted 0 count.
     */
    @Query("SELECT * FROM NotificationModel WHERE LocalCreatedAt <= :since AND IsInserted = 0")
    fun getPendingSince(since: Long): List<NotificationModel>

    @Insert
    fun insert(notification:NotificationModel)

    @Update
    fun update(notification:NotificationModel)

    @Delete
    fun delete(notification:NotificationModel)

    @Query("DELETE FROM NotificationModel WHERE Id = :id")
    fun deleteById(id:String)

    /**
     * Returns 0 when no row has this Id.
     */
    @Query("SELECT count(*) FROM NotificationModel WHERE Id=:id")
    fun countById(id:String):Long

    /**
     * Comparisons are strict: a row whose LocalCreatedAt equals time survives deleteOlderThan and
     * is also left out by getRecentSince with the same value.
     */
    @Query("DELETE FROM NotificationModel WHERE LocalCreatedAt < :time")
    fun deleteOlderThan(time :Long)

    @Query("SELECT * FROM NotificationModel WHERE LocalCreatedAt > :time")
    fun getRecentSince(time: Long):List<NotificationModel>

    @Query("SELECT * FROM NotificationModel WHERE AppId=:appId")
    fun getByAppId(appId:String):List<NotificationModel>
}
