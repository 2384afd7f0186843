/*
 * Saves a CloudFile locally, queues an "AddCloudFile" sync record holding its JSON, and starts
 * syncing.
 */
package app.upload2

import app.base.AppDispatchers
import app.base.toJson
import app.repository.FileRepository
import app.sync.SyncManager
import com.caltedor.android.base.SuspendOperation
import com.caltedor.android.model.CloudFile
import javax.inject.Inject
import kotlinx.coroutines.withContext

class UploadCloudFile @Inject constructor(
    val fileRepo: FileRepository,
    val syncManager: SyncManager) : SuspendOperation<CloudFile,Int>() {

    override suspend fun execute(cloudFile: CloudFile): Int {
        return withContext(AppDispatchers.defaultDispatcher){
            // add file to local db
            fileRepo.insertCloudFile(cloudFile)
            // add to queue and start upload
            syncManager.queueRecord(
                "AddCloudFile",
                (cloudFile).toJson(), 5).toInt().also {
                syncManager.startSync()
            }
        }
    }
}
