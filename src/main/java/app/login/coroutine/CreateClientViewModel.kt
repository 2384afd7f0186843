/*
 * Holds the state of a create-client form. setUser loads the user's regions into routingDetails
 * and routingList, the view can replace the choice with setRoutingDetails, and saveClient runs the
 * creation and posts the outcome to saveResult. Saving is skipped until both a user and routing
 * details are set.
 */
package app.login.coroutine

import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.domain.user.CreateClient
import app.event.Result
import app.event.SingleEvent
import app.routing.repository.UserRoutingDetailsRepo
import com.caltedor.android.model.User
import com.caltedor.android.model.UserRoutingDetails
import kotlinx.coroutines.launch
import app.login.coroutine.saveClient as saveNewClient

class CreateClientViewModel(
    val createClient: CreateClient,
    val userRoutingDetailsRepo: UserRoutingDetailsRepo
) : BaseViewModel() {
    var user = MutableLiveData<User>()
    val error: MutableLiveData<SingleEvent<Exception>> = MutableLiveData()
    val saveResult = MutableLiveData<SingleEvent<Result<Boolean>>>()
    val isLoading = MutableLiveData<Boolean>()
    /**
     * Sent as imagePath in the create request.
     */
    var region: String = ""
    var routingDetails = MutableLiveData<UserRoutingDetails>()
    var hasMultipleRoutings = MutableLiveData<Boolean>()

    var routingList = ArrayList<UserRoutingDetails>()

    /** Starts the form for [user]: the regions it may create a client in are loaded. */
    fun setUser(user: User) {
        this.user.value = user
        scope.launch { retrieveRegionalInfo() }
    }

    fun setRoutingDetails(details: UserRoutingDetails) {
        routingDetails.value = details
    }

    /** Creates the client named [app] in the chosen region. */
    fun saveClient(app: String) {
        scope.launch { saveNewClient(app) }
    }
}
