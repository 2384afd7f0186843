/*
 * Creates a client named app with the current user as primary contact and the chosen routing
 * details, sets isLoading around the call and posts the result. Does nothing while the user or the
 * routing details are unset.
 */
package app.login.coroutine

import app.domain.user.ParamCreateClient
import app.event.SingleEvent

suspend fun CreateClientViewModel.saveClient(app:String) {
    val currentUser = user.value
    if (currentUser != null) {
        val details = routingDetails.value
        if (details != null) {
            isLoading.value = true
            val result = createClient.execute(
                ParamCreateClient(
                    name = app, primaryContact = currentUser, imagePath = region, selectedRegionInfo = details
                )
            )
            isLoading.value = false
            saveResult.value = SingleEvent(result)
        }
    }
}
