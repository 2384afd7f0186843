/*
 * Loads the user's routing details, preselects the first as routingDetails, replaces routingList
 * with all of them and flags whether there are several. An empty result posts a NotFoundException
 * on error instead.
 */
package app.login.coroutine

import app.event.SingleEvent
import com.caltedor.android.model.NotFoundException
import com.caltedor.android.model.UserRoutingDetails

suspend fun CreateClientViewModel.retrieveRegionalInfo() {
    val list = ArrayList<UserRoutingDetails>()
    val result = userRoutingDetailsRepo.getUserRoutingDetails()
    list.addAll(result)
    if (list.isNotEmpty()) {
        routingDetails.value = list[0]
        routingList.clear()
        routingList.addAll(list)
        hasMultipleRoutings.value = list.size > 1
    } else {
        error.value = SingleEvent(NotFoundException("routing details  not found"))
    }
}
