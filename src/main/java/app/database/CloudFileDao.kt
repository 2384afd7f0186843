/*
 * Reads cloud file rows: a LiveData list of a client's non-deleted files for one app, which Room
 * re-emits when the table changes, and every row sharing a uuid, deleted or not.
 */
package app.database

import android.annotation.SuppressLint
import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import com.caltedor.android.model.CloudFile

@Dao
interface CloudFileDao : BaseDao<CloudFile> {

    @SuppressLint("RestrictedApi")
    @Query("SELECT * FROM cloudFile WHERE clientId=:clientId AND appId=:appId AND deleted=0")
    fun getCloudFilesLiveData(clientId: Long, appId: String): LiveData<List<CloudFile>>

    @SuppressLint("RestrictedApi")
    @Query("SELECT * FROM cloudFile WHERE uuid=:uuid")
    fun getCloudFiles(uuid: String): List<CloudFile>
}
