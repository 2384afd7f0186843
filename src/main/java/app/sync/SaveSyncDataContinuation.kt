/*
 * Turns one queued sync entry into a server call or a local save and reports the outcome as a
 * BaseApiResponse. The entry's payload string picks a handler, and each handler reads the entry's
 * endpoint field as JSON into a typed model. It then wraps the model in a RequestMessage and
 * passes it, with the entry's name, to a service from the SyncRepository. The notification
 * handlers write the changed statuses to the local store before they report the new status to the
 * server. A failed decode returns success false with code -3, and an exception becomes a failure
 * response instead of escaping.
 */
package app.sync

import app.schedule.ScheduleNotificationFetch
import app.workflow.GsonConfig
import app.workflow.Logger
import com.caltedor.android.model.AlertServerModel
import com.caltedor.android.model.ApiResponse
import com.caltedor.android.model.BaseApiResponse
import com.caltedor.android.model.CloudFile
import com.caltedor.android.model.NotificationModel
import com.caltedor.android.model.ParamSyncDeleteNotifications
import com.caltedor.android.model.ParamSyncRecordDetailNotification
import com.caltedor.android.model.ParamSyncScheduleNotification
import com.caltedor.android.model.ParamUpdateNotificationStatus
import com.caltedor.android.model.Record
import com.caltedor.android.model.RecordList
import com.caltedor.android.model.RequestMessage
import com.caltedor.android.model.Schedule
import com.caltedor.android.model.UserPreferences
import com.caltedor.android.model.UserRecordViewModel
import com.caltedor.android.model.expectedRecordList
import com.caltedor.android.model.marketplace.ParamSaveReview
import com.google.gson.Gson
import java.net.HttpURLConnection

/**
 * Each branch returns its own response, so exactly one service call or local save runs per entry.
 * Code 0 with success true also covers cases where there is nothing to send.
 */
internal suspend fun saveSyncData(
    request: SyncData,
    repo: SyncRepository
): BaseApiResponse {
    try {
        // The payload is matched as an exact string. Any value not listed, including null, reaches
        // the else branch and returns -3.
        when (request.payload) {
            "UpdateScheduleNotification" -> {
                val json = request.endpoint
                val scheduleNotification =
                    json?.run {
                        GsonConfig.createGson(989).fromJson<ParamSyncScheduleNotification>(
                            this,
                            ScheduleNotificationToken().type
                        )
                    }
                if (scheduleNotification == null)
                    return BaseApiResponse(
                        false,
                        "Couldn't convert ParamSyncScheduleNotification",
                        -3
                    )
                // Loads the local notifications that match the decoded parameters. If none match,
                // nothing is written locally or sent to the server.
                val notifications = ScheduleNotificationFetch(repo.getScheduleNotificationsUseCase, scheduleNotification)()
                if (notifications.isNullOrEmpty())
                    return BaseApiResponse(true, "Synced Successfully", 0)
                val updateList = ArrayList<NotificationModel>()
                // If the requested status is 3 and any notification is already at 3, the handler
                // returns success at once. Nothing collected so far is saved or sent. Any other
                // requested status sets every notification to 4; a request of 4 turns two unread
                // notifications into two entries at status 4.
                for (notification in notifications) {
                    // status 3: deleted, status 4: read
                    if (scheduleNotification.status == 3) {
                        if (notification.status != 3) {
                            notification.status = 3
                            updateList.add(notification)
                        } else
                            return BaseApiResponse(true, "Synced Successfully", 0)
                    } else {
                        notification.status = 4
                        updateList.add(notification)
                    }
                }
                if (updateList.isEmpty())
                    return BaseApiResponse(true, "Synced Successfully", 0)
                // The local store is updated before the remote call. A failing server request
                // therefore leaves the local statuses already changed.
                repo.addUpdateNotificationsUseCase.execute(updateList)
                val ids = ArrayList<String>()
                for (notification in updateList)
                    ids.add(notification.id)
                // The server gets the ids of the changed notifications together with the status
                // from the request, not the status written locally. A request with status 5 stores
                // 4 locally but sends 5.
                return ParamUpdateNotificationStatus(ids.toTypedArray(), scheduleNotification.status).let {
                    RequestMessage<ParamUpdateNotificationStatus>().apply {
                        this.request = it
                    }
                }.let {
                    repo.notificationApiService.updateNotificationStatus(request.name!!, it)
                }
            }
            "UpdateRecordDetailNotification" -> {
                val json = request.endpoint
                val recordDetailNotification =
                    json?.run {
                        GsonConfig.createGson(989).fromJson<ParamSyncRecordDetailNotification>(
                            this,
                            RecordDetailNotificationToken().type
                        )
                    }
                if (recordDetailNotification == null)
                    return BaseApiResponse(
                        false,
                        "Couldn't convert ParamSyncRecordDetailNotification",
                        -3
                    )
                // A null lookup result skips the local save and the server call and falls through
                // to the success at the end of this branch.
                val notification = repo.getRecordDetailNotificationUseCase.execute(recordDetailNotification)
                if (notification != null) {
                    // status 3: deleted, status 4: read
                    if (recordDetailNotification.status == 3) {
                        if (notification.status != 3)
                            notification.status = 3
                        else
                            return BaseApiResponse(true, "Synced Successfully", 0)
                    } else
                        notification.status = 4
                    repo.addUpdateNotificationUseCase.execute(notification)
                    // Unlike the schedule branch, this sends the notification's new local status,
                    // which is 3 or 4.
                    return ParamUpdateNotificationStatus(arrayOf(notification.id), notification.status).let {
                        RequestMessage<ParamUpdateNotificationStatus>().apply {
                            this.request = it
                        }
                    }.let {
                        repo.notificationApiService.updateNotificationStatus(request.name!!, it)
                    }
                }
                return BaseApiResponse(true, "Synced Successfully", 0)
            }
            "DeleteAllAppNotification" -> {
                val json = request.endpoint
                val deleteNotifications =
                    json?.run {
                        GsonConfig.createGson(989).fromJson<ParamSyncDeleteNotifications>(
                            this,
                            DeleteNotificationsToken().type
                        )
                    }
                if (deleteNotifications == null)
                    return BaseApiResponse(
                        false,
                        "Couldn't convert ParamSyncDeleteNotifications",
                        -3
                    )
                // Nothing is changed locally here. Only the ids and the status from the payload
                // are sent to the server.
                val notifications = deleteNotifications.notifications
                if (notifications.isNullOrEmpty())
                    return BaseApiResponse(true, "Synced Successfully", 0)
                val ids = ArrayList<String>()
                for (notification in notifications)
                    ids.add(notification.id)
                return ParamUpdateNotificationStatus(
                    ids.toTypedArray(),
                    deleteNotifications.status
                ).let {
                    RequestMessage<ParamUpdateNotificationStatus>().apply {
                        this.request = it
                    }
                }.let {
                    repo.notificationApiService.updateNotificationStatus(request.name!!, it)
                }
            }
            "AddAppPreference" -> {
                val json = request.endpoint
                val list =
                    json?.run {
                        GsonConfig.createGson(989).fromJson<ArrayList<UserPreferences>>(
                            this,
                            UserPreferencesListToken().type
                        )
                    }
                if (list == null)
                    return BaseApiResponse(
                        false,
                        "Couldn't convert user preferences",
                        -3
                    )
                // The whole decoded preference list is sent as one request.
                return list.let { RequestMessage<ArrayList<UserPreferences>>().apply { this.request = it } }
                    .let {
                        repo.syncService.updateUserPreferences(request.name!!, it)
                    }
            }
            "DeleteAppPreference" -> {
                val json = request.endpoint
                val userPref =
                    json?.run {
                        GsonConfig.createGson(989).fromJson<UserPreferences>(
                            this,
                            UserPreferencesToken().type
                        )
                    }
                if (userPref == null)
                    return BaseApiResponse(
                        false,
                        "Couldn't convert user preferences",
                        -3
                    )
                // The delete path is the formatted schema name, a slash, then the preference id.
                // When name is null, the string template renders the text null as the first
                // segment.
                var schema: String? = null
                if (request.name != null)
                    schema = Helpers.formatSchemaName(request.name!!)
                val deletionResponse = repo.syncService.deleteItem("$schema/${userPref.id}")
                // an item that is already gone counts as deleted
                if (deletionResponse.responseCode == HttpURLConnection.HTTP_NOT_FOUND)
                    // The service's response object is changed in place, so a 404 comes back as
                    // success with its original response code.
                    deletionResponse.success = true
                return deletionResponse
            }
            "AddCloudFile" -> {
                try {
                    val fileRepository = repo.fileRepository
                    // Unlike most branches, a null endpoint fails the non-null assertion. The
                    // resulting exception is turned into a response by the catch below, so it does
                    // not return -3.
                    val cloudFile =
                        GsonConfig.createGson(989).fromJson<CloudFile>(
                            request.endpoint!!,
                            CloudFileToken().type
                        )
                    return fileRepository.uploadFileToServer(cloudFile)
                } catch (e: Exception) {
                    return ApiResponse.get<Any?>(e)
                }
            }
            "AddSchedule" -> {
                val json = request.endpoint
                val schedule =
                    json?.run {
                        // AddSchedule decodes with ScheduleToken, while EditSchedule below uses
                        // ScheduleRequestToken. Both produce a Schedule.
                        GsonConfig.createGson(989).fromJson<Schedule>(
                            this,
                            ScheduleToken().type
                        )
                    }
                if (schedule == null)
                    return BaseApiResponse(
                        false,
                        "Couldn't convert schedule",
                        -3
                    )
                return schedule.let { RequestMessage<Schedule>().apply { this.request = it } }.let {
                    repo.syncService.createSchedule(request.name!!, it)
                }
            }
            "EditSchedule" -> {
                val json = request.endpoint
                val schedule =
                    json?.run {
                        // The decoded schedule is sent through updateSchedule instead of
                        // createSchedule. Otherwise the flow matches AddSchedule.
                        GsonConfig.createGson(989).fromJson<Schedule>(
                            this,
                            ScheduleRequestToken().type
                        )
                    }
                if (schedule == null)
                    return BaseApiResponse(
                        false,
                        "Couldn't convert schedule",
                        -3
                    )
                return schedule.let { RequestMessage<Schedule>().apply { this.request = it } }.let {
                    repo.syncService.updateSchedule(request.name!!, it)
                }
            }
            "SaveRecordLocally" -> {
                // The JSON is read loosely and then cast to a list. A JSON object or other
                // non-list value throws ClassCastException, which the outer catch handles.
                val json = request.endpoint
                val records =
                    (if (json != null)
                        GsonConfig.createGson(989).fromJson<Any>(json, PagingItemsToken().type) else
                        null) as ArrayList<Any?>?
                if (records == null)
                    return BaseApiResponse(
                        false,
                        "Couldn't find records in sync database",
                        -3
                    )
                // saveRecords reports failure as false rather than by throwing, so a false result
                // is mapped to code -3.
                if (!repo.couchRepository.saveRecords(records))
                    return BaseApiResponse(
                        false,
                        "Couldn't save records in couch db",
                        -3
                    )
                return BaseApiResponse(true, "Synced Successfully", 0)
            }
            "AddSchema" -> {
                try {
                    // This decodes with a plain Gson instance rather than GsonConfig. Both
                    // non-null assertions on request and item throw into the catch below when
                    // those fields are missing.
                    val payload = Gson().fromJson<RequestMessage<Record>>(
                        request.endpoint!!,
                        RecordRequestToken().type
                    )
                    if (payload == null) return BaseApiResponse(
                        false,
                        "Null request received: ${request.id}",
                        -3
                    )
                    val map = payload.request!!.item!!
                    // Every record sent this way is stamped with Status 2 as a Long, along with
                    // the message's clientId.
                    map["Status"] = 2L
                    map["ClientId"] = payload.clientId
                    // fields whose key names an integer type are sent as Int
                    for (prop in map.entries) {
                        if (prop.key.contains("integer"))
                            map[prop.key] = prop.value.toString().toIntOrNull() ?: 0
                    }
                    return repo.syncService.saveRecord(request.name!!, payload)
                } catch (e: Exception) {
                    return ApiResponse.get<Any?>(e)
                }
            }
            "AddUser" -> {
                val json = request.endpoint
                val payload =
                    if (json != null)
                        // The unchecked cast accepts whatever the token produces. A mismatched
                        // element type only shows up later, when the service reads the payload.
                        GsonConfig.createGson(989).fromJson<Any>(
                            json,
                            UserRecordRequestToken().type
                        ) as RequestMessage<UserRecordViewModel>?
                    else null
                if (payload == null) return BaseApiResponse(
                    false,
                    "NULL request received: ${request.id}",
                    -3
                )
                return repo.syncService.updateUserRecord(request.name!!, payload)
            }
            "MigrateSubscription" -> return repo.loginRepository.getLoginData(request.name)
            "AddSchemaList" -> {
                try {
                    // Same stamping as AddSchema, but applied to every record in the list. A null
                    // or empty items list skips the loop.
                    val payload = Gson().fromJson<RequestMessage<RecordList>>(
                        request.endpoint!!,
                        RecordListRequestToken().type
                    )
                    if (payload == null) return BaseApiResponse(
                        false,
                        "Null request received: ${request.id}",
                        -3
                    )
                    payload.request?.apply {
                        if (!items.isNullOrEmpty()) {
                            for (record in items!!) {
                                // Each record must be a HashMap. Any other element type throws
                                // ClassCastException, which the catch below returns as a failure
                                // response.
                                val map = record as HashMap<String, Any>
                                map["Status"] = 2L
                                map["ClientId"] = payload.clientId
                                // fields whose key names an integer type are sent as Int
                                for (prop in map.entries) {
                                    if (prop.key.contains("integer"))
                                        map[prop.key] = prop.value.toString().toIntOrNull() ?: 0
                                }
                            }
                        }
                    }
                    // The items list is rebuilt from expectedRecordList() only after the
                    // per-record edits above. This assertion also fails, and is caught, when the
                    // message has no request.
                    payload.request!!.items = payload.request!!.expectedRecordList().items
                    return repo.syncService.submitRecordList(request.name!!, payload)
                } catch (e: Exception) {
                    return ApiResponse.get<Any?>(e)
                }
            }
            "AddTemplateReview" -> {
                val json = request.endpoint
                val saveReview =
                    json?.run {
                        // This decodes a marketplace review and posts it through the marketplace
                        // service rather than the sync service.
                        GsonConfig.createGson(989).fromJson<ParamSaveReview>(
                            this,
                            SaveReviewToken().type
                        )
                    }
                if (saveReview == null)
                    return BaseApiResponse(
                        false,
                        "Couldn't convert ParamSaveReview",
                        -3
                    )
                return saveReview.let { RequestMessage<ParamSaveReview>().apply { this.request = it } }
                    .let {
                        repo.marketPlaceApiService.saveReview(request.name!!, it)
                    }
            }
            "SendAlert" -> {
                try {
                    val json = request.endpoint
                    val alertServerModel =
                        json?.run {
                            GsonConfig.createGson(989).fromJson<AlertServerModel>(
                                this,
                                AlertServerToken().type
                            )
                        }
                    if (alertServerModel == null)
                        // Here the decode failure message is only "Send Alert", unlike the other
                        // branches, which name the type that failed.
                        return BaseApiResponse(
                            false,
                            "Send Alert",
                            -3
                        )
                    return alertServerModel.let {
                        RequestMessage<AlertServerModel>().apply {
                            this.request = it
                        }
                    }.let {
                        // The alert goes to the alert service. Any exception, including one from
                        // the name assertion, is caught by this branch's own handler.
                        repo.alertApiService.postAlert(request.name!!, it)
                    }
                } catch (e: Exception) {
                    return ApiResponse.get<Any?>(e)
                }
            }
            else ->
                return BaseApiResponse(
                    false,
                    "Unsupported typeId: ${request.payload}",
                    -3
                )
        }
    } catch (e: Exception) {
        // This catches everything the branches do not handle themselves, such as
        // ClassCastException or a null name in a branch without its own try. It logs only the
        // exception's text before turning it into a failure response.
        Logger.debug("Exception", e.toString())
        return BaseApiResponse.get(e)
    }
}
