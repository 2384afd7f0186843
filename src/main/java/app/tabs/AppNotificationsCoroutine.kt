/*
 * Loads the current app's unread notification count into unreadCountLiveData.
 */
package app.tabs

suspend fun MainViewModel.appNotificationsCoroutine() {
    unreadCountLiveData.value = getUnReadNotificationsCount.execute(appId) as Long?
}
