/*
 * Puts the cached current app's notifications into notifications, or sets loading to true when
 * that app or its id is null or empty.
 */
package app.notification.router

import app.session.AppDataCache

internal suspend fun NotificationViewModel.loadAppNotifications() {
    val app = AppDataCache.currentApp
    val appId = app?.id
    if (appId.isNullOrEmpty())
        loading.value = true
    else
        notifications.value = getAppNotificaitons.execute(appId)

}
