/*
 * Reads and clears user routing details: all rows, the row whose userId matches a uuid, or a
 * table-wide delete; single-row writes come from BaseDao.
 */
package app.database

import androidx.room.Dao
import androidx.room.Query
import com.caltedor.android.model.UserRoutingDetailsLocal

@Dao
interface UserRoutingDetailsDao : BaseDao<UserRoutingDetailsLocal> {

    @Query("SELECT * FROM user_routing_details")
    fun getAllUserRoutingDetails(): List<UserRoutingDetailsLocal>

    @Query("SELECT * FROM user_routing_details WHERE userId=:uuid")
    fun getUserRoutingDetails(uuid: String): UserRoutingDetailsLocal

    @Query("DELETE FROM user_routing_details")
    fun deleteAllUserRoutingDetails()
}
