/*
 * Caches the stored in-app update notified flag in inAppUpdateInfo.
 */
package app.tabs

suspend fun MainViewModel.inAppUpdateInfoCoroutine() {
    inAppUpdateInfo = getAppUpdateNotifiedInfo.execute(Any())
}
