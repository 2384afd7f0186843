/*
 * Looks up the client row flagged chosen, null if none; writes come from BaseDao.
 */
package app.database

import androidx.room.Dao
import androidx.room.Query
import com.caltedor.android.model.Client

@Dao
interface ClientDao : BaseDao<Client> {

    @Query("SELECT * FROM client WHERE chosen = 1")
    fun getCurrentClient(): Client?
}
