/*
 * Registers the device for push notifications and logs success or failure, then fetches search
 * notifications whatever the outcome.
 */
package app.selection

import app.event.ErrorResult
import app.event.SuccessResult
import app.workflow.Logger

internal suspend fun AppSelectionViewModel.notificationWorks() {
    // A failed registration is only logged and never stops the next call.
    val res = registerDevice.execute(null)
    if (res is SuccessResult<*>) {
        Logger.debug("PushNotification", "Register success ${res.data}")
    } else if (res is ErrorResult) {
        Logger.debug("PushNotification", "Register failed ${res.exception}")
    }
    getSearchNotification.execute(Unit)
}
