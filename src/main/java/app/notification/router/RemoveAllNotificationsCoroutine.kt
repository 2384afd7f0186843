/*
 * Runs the delete-works use case on the current app's notifications, queues a
 * DeleteAllAppNotification sync record holding that list as JSON, then starts sync.
 */
package app.notification.router

import app.base.toJson
import app.session.AppDataCache
import com.caltedor.android.model.ParamSyncDeleteNotifications

internal suspend fun NotificationViewModel.removeAllNotification() {
    val app = AppDataCache.currentApp
    val listNotifications = getAppNotificaitons.execute(app?.id ?: "")
    // A null or empty list returns before anything is queued or synced.
    if (listNotifications.isNullOrEmpty()) return
    postDeleteNotificationWorks.execute(listNotifications)

    ParamSyncDeleteNotifications(listNotifications).toJson()
        .let { param ->
            syncManager.queueRecord("DeleteAllAppNotification", param, 1)
        }
    syncManager.startSync()
}
