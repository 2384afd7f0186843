/*
 * Runs getSearchNotification with an Any() argument and ignores its result.
 */
package app.notification.router

internal suspend fun NotificationViewModel.addNewNotifications() {
    getSearchNotification.execute(Any())
}
