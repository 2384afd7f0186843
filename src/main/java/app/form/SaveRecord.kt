package app.form

import android.content.Context
import app.base.AppDispatchers
import app.base.cloudFileFromUriString
import app.base.toJson
import matching.AppMatchingUtil.appIdOf as getAppId
import matching.AppMatchingUtil.getClientId as getEntityId
import app.couch.CouchRepository
import app.database.UserAppDao
import app.details.LoadFormUseCase
import app.event.ErrorResult
import app.event.Result
import app.event.SuccessResult
import app.ui.util.isVideo
import app.repository.FileRepository
import app.repository.uploadFile
import app.repository.RecordRepo as RecordRepository
import app.session.AppDataCache
import app.sync.SyncManager
import app.upload2.UploadVideo
import app.workflow.Logger
import com.caltedor.android.base.SuspendOperation
import com.caltedor.android.model.CloudFile
import com.caltedor.android.model.NetworkFailureException
import com.caltedor.android.model.Record
import com.caltedor.android.model.Records
import com.caltedor.android.model.RequestMessage
import com.caltedor.android.model.RequestParameter
import com.caltedor.android.model.SearchRequestParameter
import com.caltedor.android.model.SyncAddException
import com.caltedor.android.model.UIField
import com.caltedor.android.model.UISchema
import com.caltedor.android.model.exceptions.AuthException
import com.caltedor.android.model.exceptions.FileUploadException
import com.caltedor.android.model.exceptions.LimitExceededException
import com.caltedor.android.model.exceptions.SaveRecordException
import com.caltedor.android.model.exceptions.ServerException
import com.caltedor.android.model.exceptions.UniqueFieldValueExistsException
import com.caltedor.android.model.exceptions.UpdatedRecordFoundException
import com.caltedor.android.model.exceptions.UserException
import com.caltedor.android.model.vimeo.VimeoVideo
import java.io.File
import kotlinx.coroutines.withContext

class SaveRecord(
    val context: Context,
    val syncManager: SyncManager,
    val recordRepo: RecordRepository,
    val repoCouch: CouchRepository,
    val fileRepo: FileRepository,
    val uploadVideo: UploadVideo,
    val searchForm: LoadFormUseCase,
    val appDao: UserAppDao
) : SuspendOperation<SyncInput, Any?>() {
    override suspend fun execute(param: SyncInput): Any? {
        return withContext(AppDispatchers.ioDispatcher) {
            val uniqueResult = checkUniqueFields(param.isEditMode, param, param.schema)
            if (uniqueResult is ErrorResult) {
                uniqueResult
            } else {
                saveRecord(param, param.record, param.schema, param.uiApiKey, param.userSessionKey)
            }
        }
    }

    suspend fun saveRecord(
        requestData: SyncInput,
        record: Record,
        form: UISchema?,
        uiapikey: Long,
        userSessionKey: String?
    ): Any {
        val requestRecord = RequestMessage<Record>()
        requestRecord.request = record
        // Per multimedia field: -1 when every file was uploaded, else the index of the first file left for sync
        val arrayListHM = HashMap<String, Int>(requestData.multimediaFileMap.size)
        var uploadPending = false
        // Local video files are uploaded to Vimeo first and replaced by the resulting link
        for ((key, values) in requestData.multimediaFileMap) {
            values.forEachIndexed { index, item ->
                if (   !item.filePath.isNullOrEmpty()
                        && item.isVideo()
                ) {
                    val resultVimeo = uploadVideo.execute(File(item.filePath))
                    if (resultVimeo is ErrorResult) {
                        Logger.error("SaveRecord", resultVimeo.exception.toString())
                    } else if (resultVimeo is SuccessResult) {
                        val resultData = resultVimeo.data
                        // The Vimeo link replaces the local file in place, so the second pass sees
                        // a url and sends it without uploading again.
                        values[index] = (resultData as VimeoVideo).link!!.cloudFileFromUriString(
                            context = context
                        )
                        requestData.multimediaFileMap[key] = values
                    }
                }
            }
        }
        // Each field starts at -1 (all uploaded); a break below records the index where uploading
        // stopped instead.
        for ((key, values) in requestData.multimediaFileMap) {
            arrayListHM[key] = -1
            val fileUrls = ArrayList<String?>()
            for ((index, item) in values.withIndex()) {
                if (!item.url.isNullOrEmpty()) {
                    fileUrls.add(item.url)
                    continue
                }
                // Placeholder that references the file until its url is known
                fileUrls.add("->@${item.id}@<-")
                // A video still without url is left for the sync queue
                if (item.isVideo()) {
                    uploadPending = true
                    arrayListHM[key] = index
                    break
                }
                val response = fileRepo.uploadFile(item)
                if (!response.success || response.result == null) {
                    // Response code -1 means the upload could not be made now; the rest of this
                    // field is handed to the sync queue instead of failing the save.
                    if (response.responseCode == -1) {
                        uploadPending = true
                        arrayListHM[key] = index
                        break
                    }
                    // Any other failure aborts the whole save; files already uploaded keep their
                    // server result in the map, but the record is not sent.
                    return when (response.responseCode) {
                        -17 -> ErrorResult(AuthException(response.message))
                        -2 -> ErrorResult(ServerException(response))
                        else -> ErrorResult(FileUploadException(response))
                    }
                }
                // Storing the server result in the map lets putFileUrls and syncImageAndRecords
                // read the uploaded url instead of a placeholder.
                requestData.multimediaFileMap[key]?.set(index, response.result!!)
            }
            record.item!!.put(key, fileUrls)
        }

        var layoutFailedIndex = -1
        var layoutIndex = 0
        // Position in key iteration is tracked because fillLayoutMapUrls and syncImageAndRecords
        // address entries by index through keys.elementAt; the map must not change its key set in
        // between, only its values.
        for (key in requestData.layoutMapHashMap.keys) {
            val file = requestData.layoutMapHashMap[key]
            if (file != null) {
                // The placeholder stays in the record if the upload breaks off; on success
                // fillLayoutMapUrls overwrites it with the url.
                record.item!!.put(key, "->@${file.id}@<-")
                val response = fileRepo.uploadFile(file)
                if (response.success && response.result != null) {
                    requestData.layoutMapHashMap[key] = response.result!!
                } else if (response.responseCode == -1) {
                    uploadPending = true
                    layoutFailedIndex = layoutIndex
                    // Stops at the first deferred file; later entries are neither uploaded nor
                    // given a placeholder here and are queued from this index on.
                    break
                } else {
                    return when (response.responseCode) {
                        -17 -> ErrorResult(AuthException(response.message))
                        -2 -> ErrorResult(ServerException(response))
                        else -> ErrorResult(FileUploadException(response))
                    }
                }
            }
            layoutIndex++
        }

        var imageFailedIndex = -1
        var imageIndex = 0
        // Same flow as the layout map: index of the first deferred image, or -1 when every image
        // was uploaded.
        for (key in requestData.imageMap.keys) {
            val file = requestData.imageMap[key]
            if (file != null) {
                record.item!!.put(key, "->@${file.id}@<-")
                val response = fileRepo.uploadFile(file)
                if (response.success && response.result != null) {
                    requestData.imageMap[key] = response.result!!
                } else if (response.responseCode == -1) {
                    uploadPending = true
                    imageFailedIndex = imageIndex
                    break
                } else {
                    return when (response.responseCode) {
                        -17 -> ErrorResult(AuthException(response.message))
                        -2 -> ErrorResult(ServerException(response))
                        else -> ErrorResult(FileUploadException(response))
                    }
                }
            }
            imageIndex++
        }

        // Only entries before the failed index get their real url; the rest keep placeholders
        // until sync.
        if (layoutFailedIndex == -1) {
            fillLayoutMapUrls(record, requestData.layoutMapHashMap, 0, requestData.layoutMapHashMap.size)
        } else {
            fillLayoutMapUrls(record, requestData.layoutMapHashMap, 0, layoutFailedIndex)
        }
        if (imageFailedIndex == -1) {
            fillImageUrls(record, requestData.imageMap, 0, requestData.imageMap.size)
        } else {
            fillImageUrls(record, requestData.imageMap, 0, imageFailedIndex)
        }
        // A value of -1 copies every url of the field; otherwise only the files before the
        // deferred one, which are the ones with urls.
        for ((key, value) in arrayListHM) {
            if (value == -1) {
                putFileUrls(
                    record,
                    key,
                    requestData.multimediaFileMap[key],
                    requestData.multimediaFileMap[key]?.size!!
                )
            } else {
                putFileUrls(record, key, requestData.multimediaFileMap[key], value)
            }
        }
        // Any deferred file turns the save into a queued sync; files and record share one group so
        // the record follows its files.
        if (uploadPending) {
            return syncImageAndRecords(
                requestRecord,
                arrayListHM,
                requestData.multimediaFileMap,
                imageFailedIndex,
                requestData.imageMap,
                layoutFailedIndex,
                requestData.layoutMapHashMap
            )
        }
        val resultSave = recordRepo.saveRecord(requestRecord)
        // Codes 1009, 2000 and 2007 are failures even when the response reports success, so they
        // are checked before accepting the save.
        val result = if (resultSave.success) {
            when (resultSave.responseCode) {
                1009 -> {
                    ErrorResult(UserException.UserLimitExceeded(resultSave))
                }

                2000 -> {
                    ErrorResult(LimitExceededException("limit " + form?.queueSize))
                }

                2007 -> {
                    ErrorResult(UpdatedRecordFoundException("updated record found"))
                }

                else -> {
                    // After a successful save the saved item is pushed to the local store and
                    // copied back into dataMap so the form shows the server urls.
                    val item = requestRecord.request?.item!!
                    val fieldsMap = AppDataCache.getUiFieldsMap()[AppDataCache.SchemaKey(uiapikey, userSessionKey)]
                    repoCouch.saveRecord(item, fieldsMap?.get(form?.id!!))
                    requestData.dataMap.clear()
                    requestData.dataMap.putAll(requestRecord.request?.item!!)
                    SuccessResult(true)
                }
            }
        } else {
            when (resultSave.responseCode) {
                -17 -> {
                    ErrorResult(AuthException(resultSave.message))
                }

                1009 -> {
                    ErrorResult(UserException.UserLimitExceeded(resultSave))
                }

                2000 -> {
                    ErrorResult(LimitExceededException("limit " + form?.queueSize))
                }

                2007 -> {
                    ErrorResult(UpdatedRecordFoundException("updated record found"))
                }

                -2 -> {
                    ErrorResult(ServerException(resultSave))
                }

                -1 -> {
                    // A network failure queues the record for later sync; enqueueRecordSave
                    // returns an ErrorResult in both outcomes, so the caller is told the save did
                    // not finish online.
                    enqueueRecordSave(requestRecord, -1L)
                }

                else -> {
                    ErrorResult(SaveRecordException(resultSave.message))
                }
            }
        }
        return result
    }

    suspend fun checkUniqueFields(
        schemaEnabled: Boolean,
        saveSyncInput: SyncInput,
        lastKnownSchema: UISchema?
    ): Any {
        // The first argument receives isEditMode from invoke; when it is true the uniqueness
        // search is skipped.
        if (schemaEnabled) {
            return SuccessResult(true)
        }
        var queryString = ""
        val uniqueFieldsMap = HashMap<String?, UIField>()
        val list = lastKnownSchema?.fields
        var field: UIField?
        if (list != null) {
            for (i in list) {
                field = i
                // Control types 99, 8 and 9 are never checked for uniqueness, even when flagged
                // unique.
                if ((i.uniqueField && i.controlType != 99
                            && i.controlType != 8
                            && i.controlType != 9)
                ) {
                    uniqueFieldsMap[field.name] = i
                    val fieldValue: Any? =
                        if (i.controlType == 43) {
                            (saveSyncInput.dataMap[i.name + "Identifier"].toString())
                        } else {
                            saveSyncInput.dataMap[i.name]
                        }
                    // Builds an OR query, for example name:"Ann" OR code:7; string values are
                    // quoted, others are written as they are.
                    if (queryString.isEmpty()) {
                        queryString = if (i.controlType == 43) {
                            i.name + "Identifier:\"" + fieldValue + "\""
                        } else if (fieldValue is String) {
                            field.name + ":\"" + fieldValue + "\""
                        } else {
                            field.name + ":" + fieldValue
                        }
                    } else {
                        queryString = if (field.controlType == 43) {
                            queryString + " OR " + field.name + "Identifier:\"" + fieldValue + "\""
                        } else if (fieldValue is String) {
                            queryString + " OR " + field.name + ":\"" + fieldValue + "\""
                        } else {
                            queryString + " OR " + field.name + ":" + fieldValue
                        }
                    }
                }
            }
        }
        if (uniqueFieldsMap.isEmpty()) {
            return SuccessResult(true)
        }
        val requestParameters = RequestParameter()
        requestParameters.startRow = 0
        // A single match is enough to reject the value, so only the first 20 rows are fetched.
        requestParameters.totalRows = 20
        requestParameters.queryString = queryString
        val searchRequestParameter = SearchRequestParameter(
            requestParameters,
            getEntityId(saveSyncInput.entityDataConfig),
            lastKnownSchema?.ownerAppId.takeUnless { it.isNullOrEmpty() } ?: getAppId(saveSyncInput.entityDataConfig)
        )

        val resultSearch = searchForm.execute(searchRequestParameter)
        return if (resultSearch is SuccessResult) {
            // Any returned row means a clash; an empty or null item list means every value is
            // unique.
            if ((resultSearch.data as Records).items.isNullOrEmpty()) {
                SuccessResult(true)
            } else {
                var keyStr: String? = null
                var valueStr: Any? = null
                // The label and value reported come from the last unique field that a returned row
                // contains, so with several clashes only one is named.
                for ((key, value) in uniqueFieldsMap) {
                    for (item in (resultSearch.data as Records).items!!) {
                        if (item.containsKey(key)) {
                            keyStr = uniqueFieldsMap[key]?.label
                            valueStr = if (value.controlType == 43) {
                                item[key + "Identifier"].toString()
                            } else {
                                item[key]
                            }
                            break
                        }
                    }
                }
                ErrorResult(
                    UniqueFieldValueExistsException(
                        "value is not unique",
                        keyStr,
                        valueStr
                    )
                )
            }
        } else {
            if (resultSearch is ErrorResult) {
                ErrorResult(resultSearch.exception)
            } else {
                SuccessResult(true)
            }
        }
    }


    fun putFileUrls(
        record: Record,
        key: String,
        fileList: ArrayList<CloudFile>?,
        fileListSize: Int
    ) {
        val fileUrls = ArrayList<String>()
        if (!fileList.isNullOrEmpty()) {
            // fileListSize bounds the copy, so only files before a deferred index are included;
            // files without a url are skipped, not given placeholders.
            for (itemListIndex in 0 until fileListSize) {
                fileList.let {
                    val url = it[itemListIndex].url
                    if (!url.isNullOrEmpty()) {
                        fileUrls.add(url)
                    }
                }
            }
            record.item!!.put(key, fileUrls)
        }
    }

    fun fillImageUrls(
        record: Record,
        imageMap: HashMap<String, CloudFile>,
        imageMapCurrentIndex: Int,
        imageMapHashMapSize: Int
    ) {
        // Entries are read by position in key order, so this range must match the indexes counted
        // in saveRecord.
        for (fieldIndex in imageMapCurrentIndex until imageMapHashMapSize) {
            val fileKey = imageMap.keys.elementAt(fieldIndex)
            val itemValue = imageMap[fileKey]
            // A file without a url is written as an empty string rather than left out.
            record.item!!.put(fileKey, itemValue?.url ?: "")
        }
    }

    fun fillLayoutMapUrls(
        record: Record,
        layoutMap: HashMap<String,CloudFile>,
        layoutMapCurrentIndex: Int,
        layoutMapHashMapSize: Int
    ) {
        for (fieldIndex in layoutMapCurrentIndex until layoutMapHashMapSize) {
            val fileKey = layoutMap.keys.elementAt(fieldIndex)
            val itemValue = layoutMap[fileKey]
            record.item!!.put(fileKey, itemValue?.url ?: "")
        }
    }

    suspend fun syncImageAndRecords(
        requestRecord: RequestMessage<Record>,
        multimediaIndexMap: HashMap<String,Int>,
        arrayListHM: HashMap<String, ArrayList<CloudFile>>,
        imageMapStartIndex: Int,
        imageMap:  HashMap<String, CloudFile>,
        layoutMapStartIndex: Int,
        layoutMap: HashMap<String, CloudFile>,
        imageGroup: Long = -1L
    ): Result<Boolean> {
        // Sync group id shared by all queued files and the record, -1 until the first item is queued
        var syncGroupId = imageGroup
        // -1 means every image was uploaded, so none need queuing.
        if (imageMapStartIndex != -1) {
            for (fieldIndex in imageMapStartIndex until imageMap.size) {
                val fileKey = imageMap.keys.elementAt(fieldIndex)
                val itemValue = imageMap[fileKey]
                itemValue?.let {
                    // Each deferred file is handed to uploadFileToServer and also queued as
                    // AddCloudFile, so the record keeps only its placeholder.
                    fileRepo.uploadFileToServer(itemValue)
                    syncGroupId = if (syncGroupId == -1L) {
                        // The first queued item returns the id later items and the record are
                        // grouped under.
                        recordRepo.let {
                            syncManager.queueRecord(
                                "AddCloudFile",
                                toJson(itemValue),
                                5
                            )
                        }
                    } else {
                        recordRepo.let {
                            syncManager.queueRecordWithGroup(
                                "AddCloudFile",
                                toJson(itemValue),
                                5,
                                syncGroupId
                            )
                        }
                    }
                    requestRecord.request!!.item!!.put(
                        fileKey, "->@${itemValue.id}@<-"
                    )
                }
            }
        }

        if (layoutMapStartIndex != -1) {
            for (fieldIndex in layoutMapStartIndex until layoutMap.size) {
                val fileKey = layoutMap.keys.elementAt(fieldIndex)
                val itemValue = layoutMap[fileKey]
                itemValue?.let {
                    fileRepo.uploadFileToServer(itemValue)
                    syncGroupId = if (syncGroupId == -1L) {
                        recordRepo.let {
                            syncManager.queueRecord(
                                "AddCloudFile",
                                toJson(itemValue),
                                5
                            )
                        }
                    } else {
                        recordRepo.let {
                            syncManager.queueRecordWithGroup(
                                "AddCloudFile",
                                toJson(itemValue),
                                5,
                                syncGroupId
                            )
                        }
                    }
                    requestRecord.request!!.item!!.put(
                        fileKey, "->@${itemValue.id}@<-"
                    )
                }
            }
        }

        for ((key, values) in arrayListHM) {
            val fileUrls : ArrayList<String> = ArrayList()
            // Fields whose files were all uploaded already carry their urls
            if ((multimediaIndexMap[key] ?: 0) == -1) {
                continue
            }
            for (item in values) {
                val url: String
                // Files that already have a url keep it; the others are queued and referenced
                // through a placeholder.
                if (item.url.isNullOrEmpty()) {
                    fileRepo.uploadFileToServer(item)
                    syncGroupId = if (syncGroupId == -1L) {
                        recordRepo.let {
                            syncManager.queueRecord(
                                "AddCloudFile",
                                toJson(item),
                                5
                            )
                        }
                    } else {
                        recordRepo.let {
                            syncManager.queueRecordWithGroup(
                                "AddCloudFile",
                                toJson(item),
                                5,
                                syncGroupId
                            )
                        }
                    }
                    url = "->@${item.id}@<-"
                } else {
                    url = item.url!!
                }
                fileUrls.add(url)
            }

            requestRecord.request!!.item!!.put(
                key, fileUrls
            )
        }
        // Both branches pass syncGroupId on, -1 meaning the record gets a group of its own.
        return if (syncGroupId == -1L) {
            enqueueRecordSave(requestRecord, -1L)
        } else {
            enqueueRecordSave(requestRecord, syncGroupId)
        }
    }

    /**
     * Queues the record as AddSchema, joining an existing group when groupId is not -1, and starts
     * sync right away.
     */
    fun enqueueAddSchema(
        requestRecord: RequestMessage<Record>,
        groupId: Long
    ): Long {
        val enqueueId =
            if (groupId == -1L) recordRepo.let {
                syncManager.queueRecord(
                    "AddSchema",
                    toJson(requestRecord),
                    5
                )
            }
            else recordRepo.let {
                syncManager.queueRecordWithGroup(
                    "AddSchema",
                    toJson(requestRecord),
                    5,
                    groupId
                )
            }
        syncManager.startSync()
        return enqueueId
    }

    fun enqueueRecordSave(
        requestRecord: RequestMessage<Record>,
        groupId: Long,
    ): Result<Boolean> {
        val enqueueId = if (groupId == -1L) enqueueAddSchema(requestRecord, -1L)
        else enqueueAddSchema(requestRecord, groupId)
        // A negative id means the queue refused the entry.
        return if (enqueueId < 0) {
            ErrorResult(SyncAddException("Failed to enqueue in Sync"))
        } else {
            // Queued successfully is still reported as an error, flagged with true, so the caller
            // treats the save as pending on sync.
            ErrorResult(NetworkFailureException("Network Failure happened. Notify Sync Manager. Sync ID : $enqueueId",true))
        }
    }
}
