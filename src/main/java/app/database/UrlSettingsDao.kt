/*
 * Standalone Room DAO for URL settings: read all rows, insert one while ignoring a row whose key
 * already exists, update one by key, delete one. An ignored insert leaves the stored row
 * unchanged.
 */
package app.database

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.caltedor.android.model.UrlSettingsData

@Dao
interface UrlSettingsDao {
    @Query("SELECT * FROM urlSettings")
    fun getAllUrlSettings(): List<UrlSettingsData>

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertUrlSettings(urlSettingsData: UrlSettingsData)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updateUrlSettings(urlSettingsData: UrlSettingsData)

    @Delete
    fun deleteUrlSettings(urlSettingsData: UrlSettingsData)
}
