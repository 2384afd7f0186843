/*
 * Returns a client's details row with the latest modifiedAt, found by sorting descending and
 * keeping one row, or null when it has none.
 */
package app.database

import androidx.room.Dao
import androidx.room.Query
import com.caltedor.android.model.ClientDetailsLocal

@Dao
interface ClientDetailsDao : BaseDao<ClientDetailsLocal> {

    @Query("SELECT * FROM clientDetails WHERE clientId=:clientId ORDER BY modifiedAt DESC limit 1")
    fun getClientDetails(clientId: Long): ClientDetailsLocal?
}
