/*
 * Decides at launch which user, if any, to publish, fetching routing details first when the URL
 * provider has none. lookForUser stores the session id in AppDataCache, then prepares the user; if
 * no user is prepared, null is published. With routing data missing, retrieveUserRouting picks the
 * entry matching the first client's region and saves it. On failure, the error is published and
 * the user is kept so retry can repeat only the routing step.
 */
package launch.viewmodel

import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import com.caltedor.android.model.UserRoutingDetails
import com.caltedor.android.model.UserViewModel
import app.domain.user.GetSessionId
import app.domain.user.RetrieveUserRoutingDetails
import app.event.ErrorResult
import app.event.SuccessResult
import launch.LoginUserPreparer
import api.requests.UrlProvider
import api.requests.UrlProviderData
import app.session.AppDataCache
import androidx.work.WorkManager

class SplashViewModel(
    private val prepareLoginUser: LoginUserPreparer,
    private val getSessionID: GetSessionId,
    private val urlProvider: UrlProvider,
    private val retrieveUserRoutingDetails: RetrieveUserRoutingDetails,
    val workManager: WorkManager
) : BaseViewModel() {
    val userLiveData = MutableLiveData<UserViewModel?>()
    val errorLiveData = MutableLiveData<Exception>()
    private var pendingUser: UserViewModel? = null

    suspend fun lookForUser() {
        // Clears any earlier error before a new attempt.
        errorLiveData.value = null
        val token = getSessionID.execute(Any())
        AppDataCache.sessionId = token
        prepareLoginUser.execute(Any())
            ?.let { user ->
                if (urlProvider.getData() == null) {
                    retrieveUserRouting(user)
                } else {
                    userLiveData.value = user
                }
            } ?: run {
            userLiveData.value = null
        }
    }

    /**
     * Does nothing unless a routing request has failed before.
     */
    suspend fun retry() {
        pendingUser?.apply {
            errorLiveData.value = null
            retrieveUserRouting(this)
        }
    }

    private suspend fun retrieveUserRouting(user: UserViewModel) {
        when (val result = retrieveUserRoutingDetails.execute(user.id)){
            is SuccessResult -> {
                // Requires at least one client. For example, if the first client's regionCode is
                // "EU", the first routing entry with regionCode "EU" is chosen; a missing match
                // throws.
                val clientId = user.clients!![0].id
                val userRouting: UserRoutingDetails = result.data.find { it.regionCode ==  user.clients!![0].regionCode }!!
                urlProvider.setData(UrlProviderData(clientId, userRouting))
                userLiveData.value = user
            }
            is ErrorResult -> {
                errorLiveData.value = result.exception
                pendingUser = user
            }
        }
    }

}
