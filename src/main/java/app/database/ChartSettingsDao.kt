/*
 * Reads every chart settings row whose clientId equals the given user UUID; writes come from
 * BaseDao.
 */
package app.database

import androidx.room.Dao
import androidx.room.Query
import com.caltedor.android.model.dashboard.ChartSettingsLocal

@Dao
interface ChartSettingsDao : BaseDao<ChartSettingsLocal> {

    @Query("SELECT * FROM chartSettings WHERE clientId=:userUuid")
    fun getChartSettingsByUser(userUuid: String): List<ChartSettingsLocal>
}
