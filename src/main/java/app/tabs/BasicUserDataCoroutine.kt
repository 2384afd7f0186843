/*
 * Publishes the basic user data, then forces a logout when the cache holds no current user.
 */
package app.tabs

import app.event.SingleEvent
import app.session.AppDataCache
import app.workflow.Logger
import kotlinx.coroutines.CoroutineScope

suspend fun MainViewModel.basicUserDataCoroutine(scope: CoroutineScope) {
    userDataLiveData.value = getBasicUserData.execute(Any())

    if (AppDataCache.currentUser == null) {
        logoutEvent.value = SingleEvent(true)
        // The log tag is the caller's scope class name, not this file's.
        Logger.error(scope::class.java.name, "Logout is forced")
    }
}
