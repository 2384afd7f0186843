/*
 * Runs logout and posts its result as a message event; the enabled flag is true during the call
 * and false after it.
 */
package app.selection

import app.event.SingleEvent

internal suspend fun AppSelectionViewModel.logout() {
    isAppSelectionEnabled.value = true
    val logoutResult = logoutApp.execute(Unit)
    messageEvent.value = SingleEvent(logoutResult)
    isAppSelectionEnabled.value = false
}
