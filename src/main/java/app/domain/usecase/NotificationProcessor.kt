package app.domain.usecase

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.media.AudioAttributes
import android.media.AudioManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcel
import app.base.isClientSubscriptionActive
import app.filter.FilterRepository
import app.data.notifications.QueueItem
import app.delete.DeleteApp
import app.delete.DeleteClient
import app.delete.ParamDeleteApp
import app.delete.ParamDeleteClient
import app.domain.user.RefreshClientApps
import app.form.FieldUtils
import app.main.AppListLoader
import app.main.DeleteAppCacheUseCase
import app.main.DeleteAppConfigParam
import app.main.GetUserViewModel
import app.main.LoadAppConfigUseCase
import app.main.ReloadGlobalCache
import app.notify.NotificationBuilder
import app.session.AppDataCache
import app.session.PreferencesStore
import app.version.isUpdateRequired
import app.workflow.AppUtils
import app.workflow.DateTimeUtils
import app.workflow.GsonConfig
import app.workflow.Logger
import com.caltedor.android.R
import com.caltedor.android.base.SuspendOperation
import com.caltedor.android.model.NotificationModel
import com.caltedor.android.model.notification.AddedOrUpdatedUser
import com.caltedor.android.model.notification.ScheduleNotification
import com.caltedor.android.model.notification.UpdateDeviceID
import com.caltedor.android.model.notification.UpdateVersion
import com.caltedor.android.model.notification.UserDeletedNotification
import com.caltedor.android.view.notification.NotificationRouterActivity
import com.caltedor.android.view.notification.ScheduleNotificationTypeToken
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Calendar
import java.util.Date
import java.util.Random
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class NotificationProcessor(
    private val context: Context,
    private val spManager: PreferencesStore,
    private val deleteApp: DeleteApp,
    private val deleteClient: DeleteClient,
    private val loadAllAppList: AppListLoader,
    private val getUserViewModel: GetUserViewModel,
    private val insertNotificaiton: InsertNotification,
    private val removeLocalNotificaiton: RemoveLocalNotification,
    private val getAppConfiguration: LoadAppConfigUseCase,
    private val deleteAppConfiguration: DeleteAppCacheUseCase,
    private val updateServerDeviceID: ServerDeviceIdUpdater,
    private val reloadGlobalCache: ReloadGlobalCache,
    private val refreshClientApps: RefreshClientApps,
    private val notificationManager: NotificationManager,

    ) : SuspendOperation<QueueItem, QueueItem>() {
    override suspend fun execute(params: QueueItem): QueueItem = withContext(Dispatchers.IO) {
        processNotification(params)
    }

    /**
     * Resumes only on success or on failure; a completed but unsuccessful task that fires no
     * failure listener (such as a cancelled one) leaves the caller suspended. When both listeners
     * fire on failure, only the failure listener resumes, so the continuation is resumed once.
     */
    suspend fun fetchFcmToken(): String? = suspendCoroutine { cont ->
        FirebaseMessaging.getInstance()
            .token
            .addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    cont.resume(task.result)
                }
            }
            .addOnFailureListener { _ ->
                cont.resume(null)
            }
    }

    fun showNotification(notificationId: Int, notificationModel: NotificationModel) {

        val intent = Intent(context, NotificationRouterActivity::class.java)
        val bundle = Bundle()
        // The model is marshalled to raw parcel bytes and stored as a byte array instead of a
        // Parcelable extra. The receiver must unmarshall it with the same class layout.
        val parcel = Parcel.obtain()

        notificationModel.writeToParcel(parcel, 0)
        bundle.putByteArray("NotificationModel", parcel.marshall())
        parcel.recycle()
        intent.putExtras(bundle)

        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // A random request code keeps each PendingIntent distinct, so FLAG_UPDATE_CURRENT does not
        // overwrite the extras of an earlier notification.
        val pendingIntent = PendingIntent.getActivity(
            context, Random().nextInt(),
            intent, PendingIntent.FLAG_UPDATE_CURRENT
        )

        val sound: Uri?
        if (notificationModel.type == 4) {
            sound = Uri.parse("android.resource://${context.packageName}/${R.raw.schedule_reminder}")
        } else {
            sound = Uri.parse("android.resource://${context.packageName}/${R.raw.default_notification_sound}")
        }

        // Channels exist only from API 26. The channel's sound is fixed when it is first created,
        // so later calls with a different sound do not change it for this channel id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val appName: CharSequence = context.getString(R.string.app_name)
            val notificationChannel = NotificationChannel(
                "CalteDorNotificationChannel",
                appName,
                NotificationManager.IMPORTANCE_HIGH
            )

            val audioAttributes =
                AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .build()

            notificationChannel.enableLights(true)
            notificationChannel.enableVibration(true)
            notificationChannel.lightColor = Color.RED
            notificationChannel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
            notificationChannel.setShowBadge(true)

            notificationChannel.setSound(sound, audioAttributes)
            notificationManager.createNotificationChannel(notificationChannel)
        }

        val appName = context.getString(R.string.app_name)

        val title = appName
        val message = notificationModel.displayText ?: ""
        val date = notificationModel.createDate?.let { FieldUtils.toLocalTime(it) } ?: Date()

        val builder = NotificationBuilder(context, "CalteDorNotificationChannel")
        builder.setAutoCancel(true)
        builder.notification.`when` = date.time
        builder.setContentTitle(title)
        builder.notification.icon = R.drawable.cloud_apper_logo_1
        builder.setContentText(message)
        builder.notification.tickerText = NotificationBuilder.tickerText(appName)
        builder.setContentIntent(pendingIntent)


        val notification = builder.notification
        // Sound and stream are also set on the notification itself, for devices below API 26 where
        // no channel applies.
        notification.sound = sound
        notification.audioStreamType = AudioManager.STREAM_NOTIFICATION

        val audioAttributes =
            AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .setLegacyStreamType(AudioManager.STREAM_NOTIFICATION)
                .build()
        notification.audioAttributes = audioAttributes


        val largeIcon =
            BitmapFactory.decodeResource(context.resources, R.mipmap.ic_launcher_round)
        builder.setLargeIcon(largeIcon)

        notificationManager.notify(notificationId, builder.build())
    }

    // Appends the notification ID to the stored ID list
    fun saveNotificationId(id: String) {
        // Ids are kept as one CSV string under "NotificationID". Duplicates are not checked, so
        // the same id can be appended again.
        val idList = AppUtils.splitCsv(spManager.getString("NotificationID"))
        idList.add(id)
        val updatedCsv = AppUtils.joinCsv(idList)
        spManager.putString("NotificationID", updatedCsv)
    }

    suspend fun processNotification(queueItem: QueueItem): QueueItem {
        // 1) Deserialize the NotificationModel from the queue item
        val notificationModel: NotificationModel? =
            queueItem.type
                ?.let {
                    GsonConfig.createGson(989, false).fromJson<NotificationModel?>(
                        it,
                        NotificationModelTypeToken().type
                    )
                }

        // 2) If deserialization failed, the queue item is not acknowledged
        if (notificationModel == null) {
            queueItem.acknowledged = false
            queueItem.attempts = 3
            return queueItem
        }

        // 3) If the global cache could not be reloaded, do not process the notification.
        if (reloadGlobalCache.execute(Any()) == false) {
            queueItem.acknowledged = false
            queueItem.attempts = 3
            return queueItem
        }

        // 4) If notification is for a different user, skip processing
        if (AppDataCache.currentUser?.id != notificationModel.userId) {
            queueItem.acknowledged = false
            queueItem.attempts = 3
            return queueItem
        }

        // 5) If client is missing or has no active subscription, skip processing
        val currentUser = AppDataCache.currentUser
        // With no current user this check is skipped. A null user already fails the check above
        // unless the model's userId is null too.
        if (currentUser != null) {
            val userViewModel = getUserViewModel.execute(currentUser)
            val clientViewModel = userViewModel?.clients?.firstOrNull { it.id == notificationModel.clientId }
            if (clientViewModel == null || !clientViewModel.isClientSubscriptionActive()) {
                queueItem.acknowledged = false
                queueItem.attempts = 3
                return queueItem
            }
        }

        // 6) Handle Deleted
        if (notificationModel.status == 4) {
            removeLocalNotificaiton.execute(notificationModel)
            queueItem.acknowledged = false
            queueItem.attempts = 3
            return queueItem
        }

        // 7) If mutePush is false, show it as a visible notification
        if (!notificationModel.mutePush) {
            // a) If the app is not assigned locally, skip processing
            val appList = loadAllAppList.execute(Unit)
            val app = appList?.firstOrNull { it.id == notificationModel.appId }
            if (app == null) {
                queueItem.acknowledged = false
                queueItem.attempts = 2
                return queueItem
            }

            // b) Insert into local cache & check unread
            val isUnread = notificationModel.status == 1
            insertNotificaiton.execute(notificationModel)

            // c) Trigger a real notification if:
            //    • status != 3
            //    • within the last 24 hours
            if (notificationModel.status != 3) {
                Logger.debug(
                    "ProcessNotification",
                    "New unread Notification - ${notificationModel.type}"
                )

                // A missing createDate counts as now, so the notification passes the 24-hour
                // check.
                var currentDate = (notificationModel.createDate ?: Date())
                val now = Date().time
                // The cutoff is 24 * 60 * 60 * 1000 = 86,400,000 ms, which fits in Int. Older
                // notifications are inserted locally but raise no system notification.
                val within24Hours = currentDate.time > (now - (24 * 60 * 60 * 1000))

                val shouldShow = if (within24Hours) {
                    if (notificationModel.type == 4) {
                        val scheduled = notificationModel.body?.let { body ->
                            GsonConfig.createGson(989, false).fromJson<ScheduleNotification?>(
                                body,
                                ScheduleNotificationTypeToken().type
                            )
                        }?.let { schedule: ScheduleNotification ->
                            val triggerTime = FieldUtils.toLocalTime(schedule.triggerDate).time
                            // Schedule reminders are shown only if the trigger is at most one hour
                            // (3,600,000 ms) in the past or still ahead. A missing or unparsable
                            // body gives false, so the reminder is stored but not shown.
                            triggerTime > (now - (60 * 60 * 1000)) // only if the trigger time is less than an hour ago or in the future
                        } ?: false
                        scheduled
                    } else {
                        true
                    }
                } else false

                if (shouldShow) {

                    currentDate = (notificationModel.createDate ?: Date())
                    val calendar = Calendar.getInstance()
                    calendar.time = currentDate
                    // The notification ID is the create time in milliseconds truncated to Int, so
                    // two notifications whose times agree in the low 32 bits replace each other.
                    // Example: 1,700,000,000,000 ms truncates to -1,169,950,720.
                    showNotification(
                        calendar.timeInMillis.toInt(),
                        notificationModel
                    )

                    saveNotificationId(notificationModel.id)
                }

                Analytics.logEvent("NotificationUpdate", FilterRepository.getFilterParams(context))
            }

            queueItem.acknowledged = isUnread
            queueItem.attempts = 2
            return queueItem
        } else {
            // 8) If mutePush is true, handle system-only notification types
            return handleSystemNotification(queueItem, notificationModel, notificationModel.status == 1)
        }
    }

    // ----------------------------------------------------
    // Handle only those notification types flagged mutePush = true.
    // If none of these types match or conditions fail, the queue item is completed with attempts = 2.
    // ----------------------------------------------------
    private suspend fun handleSystemNotification(queueItem: QueueItem, notificationModel: NotificationModel, acknowledged: Boolean): QueueItem {

        Logger.debug("ProcessNotification", "New system Notification - ${notificationModel.type}")

        val dateString = spManager.getString("LastLoginTime", "")
        val loginDate = DateTimeUtils.parseDateWithFormat(dateString ?: "", "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
        // False when no login time is stored or it fails to parse. Types 104, 107, 108 and 109
        // then fall through to the default result without acting.
        val isAfterLastLogin = loginDate != null && loginDate.before(DateTimeUtils.getLocalTime(notificationModel.createDate))

        when (notificationModel.type) {
            101 -> {
                Logger.debug("ProcessNotification", "UpdateDeviceId")
                try {
                    val updateDeviceId = notificationModel.body?.let { body ->
                        GsonConfig.createGson(989, false)
                            .fromJson<
                                UpdateDeviceID?
                                    >(body, UpdateDeviceIdTypeToken().type)
                    }

                    val oldDeviceId = spManager.getString("DeviceToken")

                    Logger.debug("ProcessNotification", "updateDeviceId = ${updateDeviceId?.deviceId}, oldDeviceId = $oldDeviceId")

                    // The token is refreshed only when the server names this device's stored
                    // token. A null body matches only when no token is stored.
                    if (oldDeviceId == updateDeviceId?.deviceId) {
                        val deviceId = fetchFcmToken()
                        if (deviceId != null) {
                            updateServerDeviceID.execute(deviceId)
                        }
                    }


                } catch (e: Exception) {
                    Logger.error("ProcessNotification", "updateDeviceId error = ${e.message}")
                }
                queueItem.acknowledged = acknowledged
                queueItem.attempts = 2
                return queueItem
            }

            104 -> {
                if (isAfterLastLogin) {
                    Logger.debug("ProcessNotification", "LogoutRequired fired")
                    val logoutIntent =
                        Intent("NotificationLogout").apply {
                            putExtra(
                                "NotificationLogoutMessage",
                                notificationModel.displayText
                            )
                        }
                    FilterRepository.getInstance(context).sendBroadcast(logoutIntent)
                    queueItem.acknowledged = acknowledged
                    queueItem.attempts = 1
                    return queueItem
                }
            }

            109 -> {
                if (isAfterLastLogin) {
                    Logger.debug("ProcessNotification", "RoutingUrlUpdated LogoutRequired fired")
                    val logoutIntent =
                        Intent("NotificationLogout").apply {
                            putExtra(
                                "NotificationLogoutMessage",
                                notificationModel.displayText
                            )
                        }
                    FilterRepository.getInstance(context).sendBroadcast(logoutIntent)
                    queueItem.acknowledged = acknowledged
                    queueItem.attempts = 1
                    return queueItem
                }
            }

            106 -> {
                val updateMasterDataIntent = Intent("NotificationUpdateSubscription")
                updateMasterDataIntent.putExtra(
                    "NotificationUpdateSubscriptionClientId",
                    notificationModel.clientId
                )
                updateMasterDataIntent.putExtra(
                    "NotificationUpdateSubscriptionUserId",
                    notificationModel.userId
                )

                FilterRepository.getInstance(context).sendBroadcast(updateMasterDataIntent)
                queueItem.acknowledged = acknowledged
                queueItem.attempts = 1
                return queueItem
            }

            105 -> {
                try {
                    val updateVersion = notificationModel.body?.let { body ->
                        GsonConfig.createGson(989, false)
                            .fromJson<
                                UpdateVersion?
                                    >(body, UpdateVersionTypeToken().type)
                    }

                    // Compares the version from the body against this fixed build version. A
                    // missing body or android field goes to isUpdateRequired as null, and the
                    // result decides whether the update broadcast is sent.
                    if (isUpdateRequired(updateVersion?.android, "5.9.2.504")) {
                        val updateRequiredIntent =
                            Intent("NotificationAppUpdateRequired").apply {
                                putExtra(
                                    "NotificationAppUpdateRequiredMessage",
                                    notificationModel.displayText
                                )
                            }
                        FilterRepository.getInstance(context).sendBroadcast(updateRequiredIntent)
                        queueItem.acknowledged = acknowledged
                        queueItem.attempts = 1
                        return queueItem
                    }
                } catch (e: Exception) {
                    Logger.error("ProcessNotification", "updateVersion error = ${e.message}")
                }
            }

            102,
            103 -> {
                Logger.debug("ProcessNotification", "UpdateAppConfiguration")
                // appId is asserted non-null here, so a 102/103 notification without an appId
                // throws out of this method. The throw is not caught.
                val configuration = getAppConfiguration.mainRepository.getAppConfiguration(notificationModel.clientId, notificationModel.appId!!)
                val appConfigLastUpdatedUtc = configuration?.updateDate?.before(DateTimeUtils.getLocalTime(notificationModel.createDate)) == true

                if (appConfigLastUpdatedUtc) {
                    // A config that is not in use is deleted from storage and from the in-memory
                    // map so it reloads later. The config in use is left alone and only logged.
                    if (AppDataCache.currentClient?.id != notificationModel.clientId ||
                        AppDataCache.currentApp?.id != notificationModel.appId
                    ) {
                        deleteAppConfiguration.execute(
                            DeleteAppConfigParam(
                                notificationModel.clientId,
                                notificationModel.appId
                            )
                        )
                        AppDataCache.appConfigurationMap.remove(
                            AppDataCache.AppIdentification(
                                notificationModel.clientId,
                                notificationModel.appId
                            )
                        )
                        queueItem.acknowledged = acknowledged
                        queueItem.attempts = 2
                        return queueItem
                    }

                    Analytics.logEvent(
                        "NotificationUpdateApppConfig",
                        FilterRepository.getFilterParams(context)
                    )
                    queueItem.acknowledged = acknowledged
                    queueItem.attempts = 1
                    return queueItem
                }
            }

            108 -> {
                if (isAfterLastLogin) {
                    val addedOrUpdatedUser = notificationModel.body?.let { body ->
                        GsonConfig.createGson(989, false)
                            .fromJson<
                                AddedOrUpdatedUser?
                                    >(
                                body,
                                AddedOrUpdatedUserTypeToken().type
                            )
                    }
                    if (addedOrUpdatedUser == null) {
                        queueItem.acknowledged = false
                        queueItem.attempts = 3
                        return queueItem
                    }

                    if (addedOrUpdatedUser.userId != AppDataCache.currentUser?.id) {
                        queueItem.acknowledged = false
                        queueItem.attempts = 3
                        return queueItem
                    }

                    // Refresh the client's apps if any role refers to an app that is not known locally
                    val addedUpdatedUserApps = addedOrUpdatedUser.userAppRoles ?: emptyList()
                    // An empty role list skips all refresh and config work, and the item gets the
                    // default result.
                    if (addedUpdatedUserApps.isNotEmpty()) {
                        val appList = loadAllAppList.execute(Unit)

                        // Counts as unknown when the app list is null or has no entry with that
                        // app id. The `!= false` makes a null list count as unknown and triggers a
                        // refresh.
                        val hasUnknownApp =
                            addedUpdatedUserApps.any { appRole -> appList?.none { it.id == appRole.appId } != false }
                        if (hasUnknownApp) {
                            refreshClientApps.execute(Any())
                        }

                        val changedAppClientId =
                            AppDataCache.currentClient?.id ?: 0L
                        val changedAppId = AppDataCache.currentApp?.id ?: ""

                        // Role id the current user holds in the selected app, or null when no app
                        // is selected. The loop below compares against it to detect a role change
                        // in the open app.
                        val userChangedApp =
                            if (AppDataCache.currentApp == null) null else
                                AppDataCache.roleMap[AppDataCache.AppIdentification(changedAppClientId, changedAppId)]
                                    ?.firstOrNull { it.roleId == AppDataCache.currentUser?.roleId }
                                    ?.roleId

                        var selectedAppHasChanged = false
                        for (addedUpdatedUserApp in addedUpdatedUserApps) {
                            val appConfigLastUpdatedUtc =
                                getAppConfiguration.mainRepository.getAppConfiguration(notificationModel.clientId, addedUpdatedUserApp.appId)
                                    ?.let { configuration ->
                                        FieldUtils.formatDate(configuration.updateDate!!, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
                                        FieldUtils.formatDate(DateTimeUtils.getLocalTime(notificationModel.createDate), "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
                                        configuration.updateDate?.before(DateTimeUtils.getLocalTime(notificationModel.createDate)) == true
                                    } ?: false

                            // Only configs older than the notification are invalidated. Apps
                            // without a stored config are skipped.
                            if (appConfigLastUpdatedUtc == true) {
                                if (AppDataCache.currentClient?.id != notificationModel.clientId ||
                                    AppDataCache.currentApp?.id != addedUpdatedUserApp.appId
                                ) {
                                    deleteAppConfiguration.execute(
                                        DeleteAppConfigParam(
                                            notificationModel.clientId,
                                            addedUpdatedUserApp.appId
                                        )
                                    )
                                    AppDataCache.appConfigurationMap.remove(
                                        AppDataCache.AppIdentification(
                                            notificationModel.clientId,
                                            addedUpdatedUserApp.appId
                                        )
                                    )
                                } else if (userChangedApp != null &&
                                    addedUpdatedUserApp.roleId != userChangedApp
                                ) {
                                    // Stops at the first role change in the open app. Configs for
                                    // apps later in the list are left untouched.
                                    selectedAppHasChanged = true
                                    break
                                }
                            }
                        }
                        if (selectedAppHasChanged) {
                            Analytics.logEvent("NotificationUserAddedOrUpdated",
                                FilterRepository.getFilterParams(context)
                            )
                            queueItem.acknowledged = acknowledged
                            queueItem.attempts = 1
                            return queueItem
                        }
                    }
                }
            }

            107 -> {
                if (isAfterLastLogin) {
                    val userDeletedNotification = notificationModel.body?.let { body ->
                        GsonConfig.createGson(989, false)
                            .fromJson<
                                UserDeletedNotification?
                                    >(
                                body,
                                UserDeletedNotificationTypeToken().type
                            )
                    }
                    if (userDeletedNotification == null) {
                        queueItem.acknowledged = false
                        queueItem.attempts = 3
                        return queueItem
                    }

                    if (userDeletedNotification.userId != AppDataCache.currentUser?.id) {
                        queueItem.acknowledged = false
                        queueItem.attempts = 3
                        return queueItem
                    }

                    val removedFromApps = userDeletedNotification.removedFromApps
                    if (!removedFromApps.isNullOrEmpty()) {
                        val currentSelectedApp = AppDataCache.currentApp?.id ?: ""

                        // Losing access to the open app forces a logout instead of deleting it.
                        // Other removed apps are deleted and then the app list is refreshed.
                        if (removedFromApps.contains(currentSelectedApp)) {
                            val logoutIntent =
                                Intent("NotificationLogout").apply {
                                    putExtra(
                                        "NotificationLogoutMessage",
                                        context.getString(R.string.logout_message)
                                    )
                                }
                            FilterRepository.getInstance(context).sendBroadcast(logoutIntent)

                            queueItem.acknowledged = acknowledged
                            queueItem.attempts = 1
                            return queueItem
                        }

                        for (appId in removedFromApps) {
                            deleteApp.execute(
                                ParamDeleteApp(
                                    AppDataCache.AppIdentification(
                                        notificationModel.clientId,
                                        appId
                                    ), false
                                )
                            )
                        }

                        refreshClientApps.execute(Any())
                        queueItem.acknowledged = acknowledged
                        queueItem.attempts = 2
                        return queueItem
                    } else {
                        // user deleted from client

                        val clientId = notificationModel.clientId
                        // Removal from the current client forces a logout. Removal from any other
                        // client deletes it locally and asks listeners to reload the client list.
                        if (clientId == AppDataCache.currentClient?.id) {
                            Logger.debug("ProcessNotification", "LogoutRequired fired")

                            val logoutIntent =
                                Intent("NotificationLogout").apply {
                                    putExtra(
                                        "NotificationLogoutMessage",
                                        context.getString(R.string.logout_message)
                                    )
                                }
                            FilterRepository.getInstance(context).sendBroadcast(logoutIntent)

                            queueItem.acknowledged = acknowledged
                            queueItem.attempts = 1
                            return queueItem
                        } else {
                            deleteClient.execute(ParamDeleteClient(clientId, false))
                            val reloadClientListIntent = Intent("ReloadClientList")
                            FilterRepository.getInstance(context).sendBroadcast(reloadClientListIntent)
                            queueItem.acknowledged = acknowledged
                            queueItem.attempts = 2
                            return queueItem
                        }
                    }
                }
            }
        }
        // Default for unmatched types and for branches whose conditions failed.
        queueItem.acknowledged = acknowledged
        queueItem.attempts = 2
        return queueItem
    }

}
