package app.form

import android.content.Context
import app.base.AppDispatchers
import app.base.cloudFileFromUriString
import app.base.toJson
import app.couch.CouchRepository
import app.database.UserAppDao
import app.event.ErrorResult
import app.event.Result
import app.event.SuccessResult
import app.repository.FileRepository
import app.repository.uploadFile
import app.repository.RecordRepo as RecordRepository
import app.sync.SyncManager
import app.upload2.UploadVideo
import app.workflow.Logger
import app.ui.util.getRecordId
import app.ui.util.isVideo
import app.session.AppDataCache
import com.caltedor.android.base.SuspendOperation
import com.caltedor.android.model.CloudFile
import com.caltedor.android.model.NetworkFailureException
import com.caltedor.android.model.RecordList
import com.caltedor.android.model.RecordListMap
import com.caltedor.android.model.RequestMessage
import com.caltedor.android.model.SyncAddException
import com.caltedor.android.model.UIField
import com.caltedor.android.model.UISchema
import com.caltedor.android.model.expectedRecordList
import com.caltedor.android.model.getRecordList
import com.caltedor.android.model.exceptions.AuthException
import com.caltedor.android.model.exceptions.FileUploadException
import com.caltedor.android.model.exceptions.LimitExceededException
import com.caltedor.android.model.exceptions.SaveRecordException
import com.caltedor.android.model.exceptions.ServerException
import com.caltedor.android.model.exceptions.UpdatedRecordFoundException
import com.caltedor.android.model.exceptions.UserException
import com.caltedor.android.model.vimeo.VimeoVideo
import java.io.File
import kotlinx.coroutines.withContext

class SaveRecordList(
    val context: Context,
    val syncManager: SyncManager,
    val recordRepo: RecordRepository,
    val repoCouch: CouchRepository,
    val fileRepo: FileRepository,
    val uploadVideo: UploadVideo,
    val appDao: UserAppDao
) :
        SuspendOperation<SyncInput, Result<Boolean>>() {
    public override suspend fun execute(parameter: SyncInput): Result<Boolean> {
        // Uploads, repository saves and queue writes all run on the IO dispatcher, so callers can
        // invoke this from the main thread.
        return withContext(AppDispatchers.ioDispatcher) {
            runSaveRecordList(
                parameter.syncBatch,
                parameter.recordListMap,
                parameter.uiSchema,
                parameter.workLogId,
                parameter.userId
            )
        }
    }

    private suspend fun runSaveRecordList(
        syncBatch: RecordBatch,
        recordListMap: RecordListMap,
        uiSchema: UISchema?,
        workLogId: Long,
        userId: String
    ): Result<Boolean> {
        // Set when a file could not be uploaded now and has to be handed to the sync queue
        var pendingSync = false
        // Per-record state is keyed by itemId and handed to syncImageAndRecords, so that only the
        // files that were not uploaded get queued.
        val multimediaIndexById = HashMap<String, HashMap<String, Int>>()
        val imageStartIndexById = HashMap<String, Int>()
        val layoutStartIndexById = HashMap<String, Int>()
        val multimediaFilesById = HashMap<String, HashMap<String, ArrayList<CloudFile>>>()
        val imageItemsById = HashMap<String, HashMap<String, CloudFile>>()
        val layoutItemsById = HashMap<String, HashMap<String, CloudFile>>()

        for (record in syncBatch.records) {
            // -1 means every file of the field was uploaded, otherwise the index of the first pending file
            val multimediaIndex = HashMap<String, Int>(record.multimediaFiles.size)
            // Videos are uploaded before any other file. A successful upload swaps the local file
            // for its hosted link, so the next pass finds a url and treats the video as already
            // uploaded.
            if (record.multimediaFiles.size > 0) {
                // Upload local videos first and replace them with their hosted link
                for ((key, fileList) in record.multimediaFiles) {
                    for ((index, file) in fileList.withIndex()) {
                        // Files with a null or empty path are skipped here, so the "" fallback on
                        // the next line is never used.
                        if (!file.filePath.isNullOrEmpty() && file.isVideo()) {
                            val result = uploadVideo.execute(File(file.filePath ?: ""))
                            if (result is SuccessResult) {
                                // A success result whose link is null throws here.
                                val link = (result.data as VimeoVideo).link!!
                                // A failed video upload is only logged. The file keeps no url, and
                                // the next pass marks it as pending.
                                fileList[index] = link.cloudFileFromUriString(context)
                                record.multimediaFiles[key] = fileList
                            } else if (result is ErrorResult) {
                                Logger.error("SaveRecord", result.exception.toString())
                            }
                        }
                    }
                }

                for ((key, fileList) in record.multimediaFiles) {
                    multimediaIndex[key] = -1
                    val urls = ArrayList<String?>()
                    for ((index, file) in fileList.withIndex()) {
                        if (!file.url.isNullOrEmpty()) {
                            urls.add(file.url)
                            continue
                        }
                        // Placeholder for a file that has no url yet
                        urls.add("->@${file.id}@<-")
                        // A video still without a url is never uploaded directly. It stops the
                        // field at this index and goes to the sync queue.
                        if (!file.isVideo()) {
                            val response = fileRepo.uploadFile(file)
                            if (response.success && response.result != null) {
                                record.multimediaFiles[key]?.set(index, response.result!!)
                                continue
                            }
                            // A response code of -1 defers the field instead of failing the batch.
                            // Files from this index onward are queued later.
                            if (response.responseCode == -1) {
                                pendingSync = true
                                multimediaIndex[key] = index
                                break
                            }
                            // Any other failure aborts the whole batch before anything is saved.
                            // -17 maps to an auth error, -2 to a server error.
                            return when (response.responseCode) {
                                -17 -> ErrorResult(AuthException(response.message))
                                -2 -> ErrorResult(ServerException(response))
                                else -> ErrorResult(FileUploadException(response))
                            }
                        }
                        pendingSync = true
                        multimediaIndex[key] = index
                        break
                    }
                    // This list stops at the first pending file. It is replaced below by
                    // putUrlList and, on the queue path, rebuilt in full with placeholders.
                    recordListMap.itemsMap!![record.itemId]!![key] = urls
                }
            }

            var layoutIndex = -1
            if (record.layoutMapItems.size > 0) {
                // Positions come from the key iteration order of the map. Replacing values under
                // existing keys keeps that order, so the same index is valid in putLayoutUrls and
                // syncImageAndRecords.
                for ((index, key) in record.layoutMapItems.keys.withIndex()) {
                    val file = record.layoutMapItems[key]
                    if (file != null) {
                        // The id placeholder is written before the upload, so the field still
                        // points at the file when the upload is deferred.
                        recordListMap.itemsMap!![record.itemId]!![key] = "->@" + file.id + "@<-"
                        val response = fileRepo.uploadFile(file)
                        if (response.success && response.result != null) {
                            record.layoutMapItems[key] = response.result!!
                        } else if (response.responseCode == -1) {
                            pendingSync = true
                            layoutIndex = index
                            break
                        } else {
                            return when (response.responseCode) {
                                -17 -> ErrorResult(AuthException(response.message))
                                -2 -> ErrorResult(ServerException(response))
                                else -> ErrorResult(FileUploadException(response))
                            }
                        }
                    }
                }
            }

            var imageIndex = -1
            if (record.imageItems.size > 0) {
                for ((index, key) in record.imageItems.keys.withIndex()) {
                    val file = record.imageItems[key]
                    if (file != null) {
                        recordListMap.itemsMap!![record.itemId]!![key] = "->@" + file.id + "@<-"
                        val response = fileRepo.uploadFile(file)
                        if (response.success && response.result != null) {
                            record.imageItems[key] = response.result!!
                        } else if (response.responseCode == -1) {
                            pendingSync = true
                            imageIndex = index
                            break
                        } else {
                            return when (response.responseCode) {
                                -17 -> ErrorResult(AuthException(response.message))
                                -2 -> ErrorResult(ServerException(response))
                                else -> ErrorResult(FileUploadException(response))
                            }
                        }
                    }
                }
            }

            // With no pending file every key gets its url. Otherwise only keys before the stop
            // index are overwritten. For example, stopping at 1 of 3 keys writes key 0 and leaves
            // key 1 with its placeholder.
            if (layoutIndex == -1) {
                putLayoutUrls(
                    recordListMap.itemsMap!![record.itemId]!!,
                    record.layoutMapItems,
                    0,
                    record.layoutMapItems.size
                )
            } else {
                putLayoutUrls(recordListMap.itemsMap!![record.itemId]!!, record.layoutMapItems, 0, layoutIndex)
            }
            if (imageIndex == -1) {
                putImageUrls(recordListMap.itemsMap!![record.itemId]!!, record.imageItems, 0, record.imageItems.size)
            } else {
                putImageUrls(recordListMap.itemsMap!![record.itemId]!!, record.imageItems, 0, imageIndex)
            }
            // A field stopped at index i keeps only the non-empty urls of files 0 to i-1.
            for ((key, index) in multimediaIndex) {
                if (index == -1) {
                    putUrlList(
                        recordListMap.itemsMap!![record.itemId]!!,
                        key,
                        record.multimediaFiles[key],
                        record.multimediaFiles[key]?.size!!
                    )
                } else {
                    putUrlList(recordListMap.itemsMap!![record.itemId]!!, key, record.multimediaFiles[key], index)
                }
            }
            multimediaIndexById[record.itemId] = multimediaIndex
            imageStartIndexById[record.itemId] = imageIndex
            layoutStartIndexById[record.itemId] = layoutIndex
            multimediaFilesById[record.itemId] = record.multimediaFiles
            imageItemsById[record.itemId] = record.imageItems
            layoutItemsById[record.itemId] = record.layoutMapItems
        }

        val records = recordListMap.getRecordList()
        val requestMessage = RequestMessage<RecordList>()
        requestMessage.request = records
        // If any file is pending, the whole batch goes through the sync queue and no direct save
        // is attempted.
        if (pendingSync) {
            return syncImageAndRecords(
                requestMessage,
                multimediaIndexById,
                multimediaFilesById,
                imageStartIndexById,
                imageItemsById,
                layoutStartIndexById,
                layoutItemsById
            )
        }
        // Only the expected form of the records is sent to the server.
        requestMessage.request = records.expectedRecordList()

        val saveResponse = recordRepo.saveRecords(requestMessage)
        // A response code of -1 means the request could not reach the server, so the save is
        // queued instead of failing.
        if (!saveResponse.success) {
            return when (saveResponse.responseCode) {
                -17 -> ErrorResult(AuthException(saveResponse.message))
                1009 -> ErrorResult(UserException.UserLimitExceeded(saveResponse))
                2000 -> ErrorResult(LimitExceededException("limit ${uiSchema?.queueSize}"))
                2007 -> ErrorResult(UpdatedRecordFoundException("updated record found"))
                -2 -> ErrorResult(ServerException(saveResponse))
                -1 -> enqueueSync(requestMessage, -1L)
                else -> ErrorResult(SaveRecordException(saveResponse.message))
            }
        }

        // A response marked successful can still carry these codes, and they are treated as
        // errors.
        when (saveResponse.responseCode) {
            1009 -> {
                return ErrorResult(UserException.UserLimitExceeded(saveResponse))
            }

            2000 -> {
                return ErrorResult(LimitExceededException("limit ${uiSchema?.queueSize}"))
            }

            2007 -> {
                return ErrorResult(UpdatedRecordFoundException("updated record found"))
            }
        }

        // After a successful save each record is written to the local Couch store. The matching
        // batch record's data is replaced with what was sent.
        val requestList = requestMessage.request as? RecordList
        requestList?.items?.forEach {
            @Suppress("UNCHECKED_CAST")
            val fieldsBySchema = AppDataCache.getSchemaFields()[AppDataCache.SchemaFieldsKey(workLogId, userId)]
                    as HashMap<String, ArrayList<UIField>>?
            repoCouch.saveRecord(it, fieldsBySchema?.get(uiSchema?.id!!))
            val recordId = it.getRecordId()
            syncBatch.records.find { record -> record.itemId == recordId }?.let { dataRecord ->
                dataRecord.recordData.clear()
                dataRecord.recordData.putAll(it)
            }
        }
        return SuccessResult(true)
    }

    fun putUrlList(
        p: HashMap<String, Any>,
        s: String,
        l: ArrayList<CloudFile>?,
        i: Int
    ) {
        // A null or empty list leaves p unchanged. Otherwise i must not exceed the list size.
        if (!l.isNullOrEmpty()) {
            val list = arrayListOf<String>()
            // Files without a url are left out, so the list can be shorter than i.
            for (j in 0 until i){
                if(l[j].url?.isNotEmpty() == true){
                    list.add(l[j].url!!)
                }
            }
            p[s] = list
        }
    }

    fun putImageUrls(
        p: HashMap<String, Any>,
        imageItems: HashMap<String, CloudFile>,
        start: Int,
        end: Int
    ) {
        for (i in start until end) {
            val key = imageItems.keys.elementAt(i)
            // A missing file or url is stored as an empty string, never as null.
            val url = imageItems[key]?.url ?: ""
            p[key] = url
        }
    }

    fun putLayoutUrls(
        p: HashMap<String, Any>,
        layoutMapItems: HashMap<String, CloudFile>,
        start: Int,
        end: Int
    ) {
        for (i in start until end) {
            val key = layoutMapItems.keys.elementAt(i)
            val url = layoutMapItems[key]?.url ?: ""
            p[key] = url
        }
    }

    suspend fun syncImageAndRecords(
        requestMessage: RequestMessage<RecordList>,
        updatedFileIndex: HashMap<String, HashMap<String, Int>>,
        multimediaFilesById: HashMap<String, HashMap<String, ArrayList<CloudFile>>>,
        imagemapStartIndexById: HashMap<String, Int>,
        layouts: HashMap<String, HashMap<String, CloudFile>>,
        layoutMapStartIndexById: HashMap<String, Int>,
        customLayouts: HashMap<String, HashMap<String, CloudFile>>,
        workLogId: Long = -1L
    ): Result<Boolean> {
        var getJobId = workLogId

        // A start index of -1 means everything was uploaded. Otherwise files from that index to
        // the end are saved locally and queued.
        for (entry in imagemapStartIndexById.entries) {
            val currentTransaction = entry.value
            if (currentTransaction == -1)
                continue

            val fileList = layouts[entry.key]
            val size = fileList?.size ?: 0
            if (currentTransaction >= size) {
                continue
            }

            for (i in currentTransaction until size) {
                val fileKey = layouts[entry.key]?.keys?.elementAt(i)!!
                val file = layouts[entry.key]?.get(fileKey) ?: continue
                fileRepo.saveFile(file)
                // The first queued file creates a job, and later files are queued in a group under
                // the id last returned. The record request then joins that group.
                getJobId = if (getJobId == -1L) {
                    syncManager.queueRecord("AddCloudFile", file.toJson(), 5)
                } else {
                    syncManager.queueRecordWithGroup("AddCloudFile", file.toJson(), 5, getJobId)
                }
                requestMessage.request!!.items?.firstOrNull { it.getRecordId() == entry.key }
                    ?.put(fileKey, "->@${file.id}@<-")
            }
        }
        for (entry in layoutMapStartIndexById.entries) {
            val currentTransaction = entry.value
            if (currentTransaction == -1)
                continue

            val fileList = customLayouts[entry.key]
            val size = fileList?.size ?: 0
            if (currentTransaction >= size) {
                continue
            }

            for (i in currentTransaction until size) {
                val fileKey = customLayouts[entry.key]?.keys?.elementAt(i)!!
                val file = customLayouts[entry.key]?.get(fileKey) ?: continue
                fileRepo.saveFile(file)
                getJobId = if (getJobId == -1L) {
                    syncManager.queueRecord("AddCloudFile", file.toJson(), 5)
                } else {
                    syncManager.queueRecordWithGroup("AddCloudFile", file.toJson(), 5, getJobId)
                }
                requestMessage.request!!.items?.firstOrNull { it.getRecordId() == entry.key }
                    ?.put(fileKey, "->@${file.id}@<-")
            }
        }
        for (entry in multimediaFilesById.entries) {
            for ((fieldKey, multimediaList) in entry.value) {
                val urls = ArrayList<String>()
                // A field with no recorded index defaults to 0 and is processed. A field with -1
                // was fully uploaded and is skipped.
                val currentTransaction = updatedFileIndex[entry.key]?.get(fieldKey) ?: 0
                if (currentTransaction == -1)
                    continue

                // The scan starts at 0 rather than the stop index. Uploaded files keep their urls
                // and every file without one is queued, so the whole list is rebuilt with
                // placeholders.
                for (i in 0 until multimediaList.size) {
                    if (multimediaList[i].url?.isNotEmpty() == true) {
                        urls.add(multimediaList[i].url!!)
                        continue
                    }
                    fileRepo.saveFile(multimediaList[i])
                    getJobId = if (getJobId == -1L) {
                        syncManager.queueRecord("AddCloudFile", multimediaList[i].toJson(), 5)
                    } else {
                        syncManager.queueRecordWithGroup("AddCloudFile", multimediaList[i].toJson(), 5, getJobId)
                    }
                    urls.add("->@${multimediaList[i].id}@<-")
                }
                // This replaces the shortened list written earlier by putUrlList with the full
                // list, including placeholders.
                requestMessage.request!!.items?.firstOrNull { it.getRecordId() == entry.key }?.put(fieldKey, urls)
            }
        }

        return if (getJobId == -1L) {
            enqueueSync(requestMessage, -1L)
        } else {
            enqueueSync(requestMessage, getJobId)
        }
    }

    /**
     * With -1 a new queue entry is created. Otherwise the entry joins the group of the given job
     * id. Sync starts right after queueing.
     */
    fun enqueueSchemaAdd(requestMessage: RequestMessage<RecordList>, workLogId: Long): Long {
        val id = if (workLogId == -1L) {
            syncManager.queueRecord("AddSchemaList", requestMessage.toJson(), 5)
        } else {
            syncManager.queueRecordWithGroup("AddSchemaList", requestMessage.toJson(), 5, workLogId)
        }
        syncManager.startSync()
        return id
    }

    /**
     * This always returns an ErrorResult. A negative id means queueing failed. Otherwise a
     * NetworkFailureException with true reports that the records were queued for later sync.
     */
    fun enqueueSync(requestMessage: RequestMessage<RecordList>, workLogId: Long): Result<Boolean> {
        val syncId = if (workLogId == -1L) {
            enqueueSchemaAdd(requestMessage, -1)
        } else {
            enqueueSchemaAdd(requestMessage, workLogId)
        }
        return if (syncId < 0L) {
            ErrorResult(SyncAddException("Failed to enqueue in Sync"))
        } else {
            ErrorResult(NetworkFailureException("Network Failure happened. Notify Sync Manager. Sync ID : $syncId", true))
        }
    }
}
