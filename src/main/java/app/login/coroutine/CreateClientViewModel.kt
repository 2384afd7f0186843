package app.login.coroutine

import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.domain.user.CreateClient
import app.event.Result
import app.event.SingleEvent
import app.routing.repository.UserRoutingDetailsRepo
import com.caltedor.android.model.User
import com.caltedor.android.model.UserRoutingDetails

class CreateClientViewModel(
    val createClient: CreateClient,
    val userRoutingDetailsRepo: UserRoutingDetailsRepo
) : BaseViewModel() {
    /**
     * The Create Client helpers read and write these fields directly.
     */
    var user = MutableLiveData<User>()
    val error: MutableLiveData<SingleEvent<Exception>> = MutableLiveData()
    val saveResult = MutableLiveData<SingleEvent<Result<Boolean>>>()
    val isLoading = MutableLiveData<Boolean>()
    /**
     * Passed unchanged into ParamCreateClient; it stays empty unless a caller assigns it before
     * saving.
     */
    var region: String = ""
    var routingDetails = MutableLiveData<UserRoutingDetails>()
    var hasMultipleRoutings = MutableLiveData<Boolean>()

    /**
     * A plain list, not LiveData; it is replaced wholesale on each routing lookup, so observers
     * are not notified.
     */
    var routingList = ArrayList<UserRoutingDetails>()
}
