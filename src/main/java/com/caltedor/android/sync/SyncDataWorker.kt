/*
 * Drains the pending sync queue inside a WorkManager coroutine worker, one entry at a time. For
 * each entry, processSyncData marks it status 1 and calls preProcessSyncData, which may rewrite
 * the entry's JSON endpoint (after uploading a video file, or by swapping "->@id@<-" placeholders
 * for stored cloud file URLs). It then sends the entry with syncManager.saveData and passes the
 * response to postProcessOnSyncData, which updates cloud files, subscriptions or couch records and
 * sets the entry's final status. The entry is then stored with applyUpdate, deleted when its
 * status is 2, and the next pending entry is fetched. Both hooks share state only through the
 * SyncData object, changing its endpoint, status and message before processSyncData persists it.
 */
package com.caltedor.android.sync

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import app.base.AppDispatchers
import app.base.isResponseSuccessful
import app.base.toJson
import app.couch.CouchRepository
import app.event.ErrorResult
import app.event.SuccessResult
import app.repository.FileRepository
import app.session.AppDataCache
import app.session.AppDataCache.AppIdentification
import app.sync.SyncData
import app.sync.SyncManager
import app.upload2.UploadVideo
import app.domain.user.UpdateSubscriptions
import app.workflow.FileTypes.isVideoFile
import app.workflow.GsonConfig
import app.workflow.Logger
import com.caltedor.android.model.ApiResponse
import com.caltedor.android.model.BaseApiResponse
import com.caltedor.android.model.CloudFile
import com.caltedor.android.model.Record
import com.caltedor.android.model.RecordList
import com.caltedor.android.model.RequestMessage
import com.caltedor.android.model.UserViewModel
import com.caltedor.android.model.vimeo.VimeoVideo
import com.google.gson.Gson
import kotlinx.coroutines.withContext
import java.io.File

/**
 * Takes repositories and use cases beyond the (Context, WorkerParameters) pair, so WorkManager can
 * only build it through a WorkerFactory that supplies them.
 */
class SyncDataWorker(
    internal val appContext: Context,
    workerParams: WorkerParameters,
    private val syncManager: SyncManager,
    private val fileRepository: FileRepository,
    private val couchRepository: CouchRepository,
    private val uploadVideo: UploadVideo,
    private val updateSubscriptions: UpdateSubscriptions
) : CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): ListenableWorker.Result {
        // processSyncData marks each entry it works on with status 1; resetInProgress runs before
        // the first pending entry is fetched.
        syncManager.resetInProgress()
        // With nothing pending, the work ends at once as success.
        val syncData = syncManager.getPendingSync() ?: return ListenableWorker.Result.success()
        processSyncData(syncData)
        // The Result returned by processSyncData is not passed on; the run reports success once
        // the whole queue loop has returned.
        return ListenableWorker.Result.success()
    }

    //region Private Methods
    private suspend fun postProcessOnSyncData(syncData: SyncData, response: BaseApiResponse) {
        // Runs after saveData, with its response, and branches on the payload name stored in the
        // entry. The per-payload side effects run first; the block at the end then sets
        // syncData.status, except when MigrateSubscription returns early.
        Logger.debug("__SYNC_SERVICE__", "--> Post-processing data: ${syncData.rowId}")

        when (syncData.payload) {
            "AddCloudFile" -> {
                // The saved cloud file comes from the response result when the call succeeded and
                // carried one; otherwise the endpoint JSON, as rewritten by preProcessSyncData, is
                // parsed again.
                val cloudFile =
                    if (response is ApiResponse<*>) {
                        if (response.success && response.result != null) (response as ApiResponse<CloudFile>).result!!
                        else GsonConfig.gson(989, false).fromJson<CloudFile>(syncData.endpoint!!, CloudFileTypeToken().type)
                    } else {
                        GsonConfig.gson(989, false).fromJson<CloudFile>(syncData.endpoint!!, CloudFileTypeTokenAlt().type)
                    }
                // map the response status to the file's upload status
                cloudFile.uploadStatus = when (response.responseStatus) {
                    // Example: responseStatus 2 gives uploadStatus 3, the same value
                    // preProcessSyncData writes when a video upload fails; any status other than
                    // 0, 1 or 2 gives 5. This overwrites the 3 or 4 set during pre-processing.
                    0 -> 1
                    1 -> 2
                    2 -> 3
                    else -> 5
                }
                // The cloud file is written whether or not the server call succeeded, so its
                // uploadStatus always reflects the latest response.
                fileRepository.updateCloudFile(cloudFile)
                //else sync data status will be updated to error
            }
            "MigrateSubscription" -> {
                // Only a successful response is applied; its result is cast to
                // ApiResponse<UserViewModel> and passed to updateSubscriptions.
                if (response.isResponseSuccessful()) {
                    val r = updateSubscriptions.execute(
                        (response as ApiResponse<UserViewModel>).result!!
                    )
                    // If the local update fails, the entry is marked 5 with the exception text and
                    // the method returns. The final status block is then skipped, so status 5
                    // stands even though the server call succeeded.
                    if (r is ErrorResult) {
                        syncData.status = 5
                        syncData.message = "${r.exception}"
                        return
                    }
                }
            }

            "AddSchemaList" -> {
                if (response.success) {
                    // Reparses the endpoint that preProcessSyncData rewrote, so the records saved
                    // locally carry the cloud file URLs instead of placeholders.
                    val requestMessage = Gson().fromJson<RequestMessage<RecordList>>(
                        syncData.endpoint!!, RecordListRequestTypeToken().type
                    )
                    val recordList = requestMessage?.request as? RecordList
                    if (recordList?.items?.isNotEmpty() == true) {
                        for (itemMap: MutableMap<String, Any?> in recordList.items) {
                            // Field definitions are looked up by the current client id and app id,
                            // then by the item's TypeId. Missing parts fall back to "", 0L and "",
                            // and fields is null when nothing matches.
                            val typeId = itemMap["TypeId"]?.toString() ?: ""
                            val clientId = AppDataCache.currentClient?.id ?: 0L
                            val appId = AppDataCache.currentApp?.id ?: ""
                            val fields = AppDataCache
                                .secondaryUiFieldMap[AppIdentification(clientId, appId)]?.get(typeId)
                            // Each item of the list is saved as its own record.
                            couchRepository.saveRecord(itemMap, fields)
                        }
                    }
                }

            }
            "AddSchema" -> {
                if (response.success) {
                    // Follows the same rules as AddSchemaList, applied to the single item map of a
                    // Record.
                    val requestMessage = Gson().fromJson<RequestMessage<Record>>(
                        syncData.endpoint!!, RecordRequestTypeToken().type
                    )
                    val record = requestMessage?.request as? Record
                    if (record?.item != null) {
                        val itemMap = record.item!!
                        val typeId = itemMap["TypeId"]?.toString() ?: ""
                        val clientId = AppDataCache.currentClient?.id ?: 0L
                        val appId = AppDataCache.currentApp?.id ?: ""
                        val fields = AppDataCache
                            .secondaryUiFieldMap[AppIdentification(clientId, appId)]?.get(typeId)
                        couchRepository.saveRecord(itemMap, fields)
                    }
                }

            }
        }

        // Status 2 is the only value that makes processSyncData delete the entry.
        if (response.success) {
            syncData.status = 2
        } else {
            when (response.responseStatus) {
                1 -> {
                    // responseStatus 1 is logged as a server error and gives status 4. The message
                    // joins code and text, for example code 404 and message "Not found" give "404
                    // - Not found".
                    syncData.status = 4
                    syncData.message = "${response.responseCode} - ${response.message}"
                    Logger.warn(
                        "__SYNC_SERVICE__",
                        "SERVER ERROR: ${syncData.rowId}: ${syncData.message}"
                    )
                }
                2 -> {
                    // responseStatus 2 is logged as a network error and gives status 3, keeping
                    // only the response message.
                    syncData.status = 3
                    syncData.message = "${response.message}"
                    Logger.debug(
                        "__SYNC_SERVICE__",
                        "NETWORK ERROR: ${syncData.rowId}: ${syncData.message}"
                    )
                }
                else -> {
                    // Any other responseStatus counts as a local error and gives status 5.
                    syncData.status = 5
                    syncData.message = "${response.message}"
                    Logger.warn(
                        "__SYNC_SERVICE__",
                        "LOCAL ERROR: ${syncData.rowId}: ${syncData.message}"
                    )
                }
            }
        }
    }

    private suspend fun preProcessSyncData(syncData: SyncData) {
        // Runs before saveData and may replace syncData.endpoint, so the request that is sent
        // reflects uploads and resolved URLs.
        Logger.debug("__SYNC_SERVICE__", "--> Pre-processing data: ${syncData.rowId}")
        when (syncData.payload) {
            "AddCloudFile" -> {
                // Parses the endpoint with the same GsonConfig settings that postProcessOnSyncData
                // uses for its fallback.
                val cloudFile = GsonConfig.gson(989, false).fromJson<CloudFile>(
                    syncData.endpoint!!,
                    CloudFileTypeTokenB().type
                )
                // Only a non-empty path that isVideoFile accepts is uploaded; every other file
                // goes straight to uploadStatus 4.
                if (!cloudFile.filePath.isNullOrEmpty() && isVideoFile(cloudFile.filePath!!)) {
                    when (val call = uploadVideo.execute(File(cloudFile.filePath!!))) {
                        is ErrorResult -> {
                            Logger.error(
                                "__SYNC_SERVICE__",
                                "__VIDEO_UPLOAD_ERROR__${call.exception}"
                            )
                            // Status and message are set here, but processSyncData still calls
                            // saveData afterwards, and postProcessOnSyncData assigns the final
                            // status.
                            syncData.status = 3
                            syncData.message = "${call.exception}"
                            cloudFile.uploadStatus = 3
                            fileRepository.updateCloudFile(cloudFile)
                        }
                        is SuccessResult<*> -> {
                            // Keeps the file's identifying fields, takes its url from the link of
                            // the VimeoVideo returned by the upload, and sets uploadStatus to 4.
                            val newCloudFile = cloudFile.copy(
                                id = cloudFile.id,
                                recordID = cloudFile.recordID,
                                appID = cloudFile.appID,
                                clientID = cloudFile.clientID,
                                cloudFileType = cloudFile.cloudFileType,
                                url = (call.data as VimeoVideo).link!!,
                                uploadStatus = 4
                            )
                            // The endpoint is rewritten so saveData sends the new URL. applyUpdate
                            // stores the entry before the cloud file row is updated.
                            syncData.endpoint = newCloudFile.toJson()
                            syncManager.applyUpdate(syncData)
                            fileRepository.updateCloudFile(newCloudFile)
                            Logger.debug(
                                "__SYNC_SERVICE__",
                                "__NEW_CLOUD_FILE__ ${syncData.endpoint}"
                            )
                        }
                    }
                } else {
                    // Covers files without a path and files that are not videos; no upload
                    // happens.
                    cloudFile.uploadStatus = 4
                    fileRepository.updateCloudFile(cloudFile)
                }
                Logger.debug(
                    "__SYNC_SERVICE__",
                    "__SYNC_DATA_ADD_CLOUD_FILE__ ${syncData.endpoint}"
                )
            }
            "AddSchemaList" -> {
                Logger.debug(
                    "__SYNC_SERVICE__",
                    "__SYNC_DATA_ADD_SCHEMA__ ${syncData.endpoint}"
                )
                // The request is parsed once and its item maps are changed in place, so
                // serializing requestMessage later picks up every replacement.
                val requestMessage = Gson().fromJson<RequestMessage<RecordList>>(
                    syncData.endpoint!!, RecordListRequestTypeTokenAlt().type
                )
                val recordList = requestMessage.request as? RecordList
                if (recordList?.items?.isNotEmpty() == true) {
                    val itemList = recordList.items!!
                    for (itemMap: MutableMap<String, Any?> in itemList) {
                        // Every value of every item is checked both as a single placeholder string
                        // and as a list of strings.
                        val keys: MutableSet<String> = itemMap.keys
                        // replace cloud file placeholders (->@id@<-) with the uploaded file urls
                        for (key: String in keys) {
                            val value: Any? = itemMap[key]
                            Logger.warn("__SYNC_SERVICE__", "$key -> $value")
                            // Example: "->@42@<-" gives id "42". replace removes every occurrence
                            // of the markers, not only those at the ends.
                            if (value is String && value.startsWith("->@") && value.endsWith("@<-")) {
                                val urlID = value
                                    .replace("->@", "")
                                    .replace("@<-", "")
                                val cloudFile: CloudFile? = fileRepository.findCloudFile(urlID)
                                if (cloudFile != null) {
                                    // A found file with a null url replaces the placeholder with
                                    // ""; when no file is found, the placeholder stays.
                                    val url = cloudFile.url ?: ""
                                    itemMap[key] = url
                                    // The found cloud file row is written back unchanged.
                                    fileRepository.cloudFileDao.update(cloudFile)
                                }
                            }
                            // Gson decodes JSON arrays inside untyped maps as ArrayList. The
                            // elements are treated as String and replaced in place, but only when
                            // the file exists and has a url.
                            if (value is ArrayList<*>) {
                                (value as ArrayList<String>).let { list ->
                                    Logger.debug(
                                        "__SYNC_SERVICE__",
                                        "__Array_List__ $list"
                                    )
                                    for ((index, v) in list.withIndex()) {
                                        if (v.startsWith("->@") && v.endsWith(
                                                "@<-"
                                            )
                                        ) {
                                            val fileID = v
                                                .replace("->@", "")
                                                .replace("@<-", "")
                                            val cloudFile: CloudFile? =
                                                fileRepository.findCloudFile(fileID)
                                            val url = cloudFile?.url
                                            Logger.debug(
                                                "__SYNC_SERVICE__",
                                                "__CLOUD_FILE_URL__ $url"
                                            )
                                            if (cloudFile != null && url != null) {
                                                list[index] = url
                                                fileRepository.cloudFileDao.update(cloudFile)
                                            }
                                        }
                                    }
                                    // Reassigns the same list object to its key after the in-place
                                    // edits.
                                    itemMap[key] = list
                                }
                            }
                        }
                        // Runs inside the item loop, so the endpoint is reserialized after each
                        // item; the last write holds all replacements.
                        syncData.endpoint = requestMessage.toJson()
                    }
                }
            }
            "AddSchema" -> {
                Logger.debug(
                    "__SYNC_SERVICE__",
                    "__SYNC_DATA_ADD_SCHEMA__ ${syncData.endpoint}"
                )
                // Uses the same placeholder rules as AddSchemaList, applied to the single item map
                // of a Record.
                val requestMessage = Gson().fromJson<RequestMessage<Record>>(
                    syncData.endpoint!!, RecordRequestTypeTokenAlt().type
                )
                val record = requestMessage.request as? Record
                if (record?.item != null) {
                    val itemMap = record.item
                    val keys: MutableSet<String>? = itemMap?.keys
                    if (keys != null) {
                        for (key: String in keys) {
                            val value: Any? = itemMap[key]
                            Logger.warn("__SYNC_SERVICE__", "$key -> $value")
                            if (value is String && value.startsWith("->@") && value.endsWith("@<-")) {
                                val urlID = value
                                    .replace("->@", "")
                                    .replace("@<-", "")
                                val cloudFile: CloudFile? = fileRepository.findCloudFile(urlID)
                                if (cloudFile != null) {
                                    // Unlike the list case, a found file with a null url turns the
                                    // value into "".
                                    itemMap[key] = cloudFile.url ?: ""
                                    fileRepository.cloudFileDao.update(cloudFile)
                                }
                            }
                            if (value is ArrayList<*>) {
                                (value as ArrayList<String>).let { list ->
                                    Logger.debug(
                                        "__SYNC_SERVICE__",
                                        "__Array_List__ $list"
                                    )
                                    for ((index, v) in list.withIndex()) {
                                        if (v.startsWith("->@") && v.endsWith(
                                                "@<-"
                                            )
                                        ) {
                                            val fileID = v
                                                .replace("->@", "")
                                                .replace("@<-", "")
                                            val cloudFile: CloudFile? =
                                                fileRepository.findCloudFile(fileID)
                                            val url = cloudFile?.url
                                            Logger.debug(
                                                "__SYNC_SERVICE__",
                                                "__CLOUD_FILE_URL__ $url"
                                            )
                                            // List entries are replaced only when the url is
                                            // non-null; otherwise the placeholder stays.
                                            if (cloudFile != null && url != null) {
                                                list[index] = url
                                                fileRepository.cloudFileDao.update(cloudFile)
                                            }
                                        }
                                    }
                                    itemMap[key] = list
                                }
                            }
                        }
                        // The endpoint is rewritten only when the record has an item map with
                        // keys.
                        syncData.endpoint = requestMessage.toJson()
                    }
                }

            }
            "MigrateSubscription" -> {
                // Switches to AppDispatchers.mainDispatcher to run
                // ShowSubscriptionUpdateToastLambda with this worker, and suspends until it
                // finishes.
                withContext(AppDispatchers.mainDispatcher, ShowSubscriptionUpdateToastLambda(this))
            }
        }
    }

    private suspend fun processSyncData(syncData: SyncData?): ListenableWorker.Result {
        // The null branch is only reached through the recursive call below, once getPendingSync
        // has nothing left. It yields retry if the dao still counts rows, otherwise success.
        if (syncData == null) {
            val count = syncManager.dao.getCount()
            return if (count > 0) ListenableWorker.Result.retry() else ListenableWorker.Result.success()
        }
        // The entry is marked 1 before any work, so the row shows it as being handled during
        // upload and save.
        syncManager.updateStatus(syncData.rowId, 1)
        // pre-process
        preProcessSyncData(syncData)
        // The response from saveData drives both the side effects and the final status in
        // postProcessOnSyncData.
        val call = syncManager.saveData(syncData)
        // post-process
        postProcessOnSyncData(syncData, call)
        // Persists the endpoint, status and message that both hooks changed on the in-memory
        // entry.
        syncManager.applyUpdate(syncData)
        Logger.debug(
            "__SYNC_SERVICE__",
            "--> Updating status: ${syncData.rowId}:${syncData.status}"
        )
        // delete successful saved data form table
        if (syncData.status == 2) {
            // Only status 2 removes the row; entries that end with 3, 4 or 5 stay in the table.
            syncManager.dao.deleteById(syncData.rowId)
            Logger.debug(
                "__SYNC_SERVICE__",
                "--> Deleting sync data: ${syncData.rowId}"
            )
        }
        // Recurses once per processed entry until getPendingSync returns null. The nested call's
        // Result is not used; this call returns success.
        val pendingSyncData = syncManager.getPendingSync()
        processSyncData(pendingSyncData)
        return ListenableWorker.Result.success()
    }
    //endregion Private Methods
}
