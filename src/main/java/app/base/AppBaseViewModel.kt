package app.base

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import app.domain.user.LogoutApp
import app.domain.user.UpdateSubscriptions
import app.domain.user.UpdateUserInformation
import app.event.SingleEvent
import app.event.SuccessResult
import com.caltedor.android.model.UserViewModel
import com.caltedor.android.view.launch.SplashActivity
import kotlinx.coroutines.launch

/**
 * View model of every AppBaseActivity: signs the user out, and re-checks a client's subscription
 * when the server reports a subscription change.
 */
class AppBaseViewModel(
    private val logoutApp: LogoutApp,
    private val updateUserInformation: UpdateUserInformation,
    private val updateSubscriptions: UpdateSubscriptions
) : BaseViewModel() {

    /** The client and user whose subscription changed. */
    data class ParamSubscription(val clientId: Long, val userId: String)

    var paramSubscription: ParamSubscription? = null

    /** Set by the activity while a logout runs. */
    var loggingOut = false

    /** The signed-out user's email, or null when the logout failed. */
    val logoutResult = MutableLiveData<SingleEvent<String?>>()

    /** The reloaded user, posted when the client's subscription is no longer active. */
    val subscriptionResult = MutableLiveData<UserViewModel>()

    private var reloadedUser: UserViewModel? = null

    suspend fun logout() {
        logoutResult.value = SingleEvent(logoutApp.execute(Any()))
    }

    /**
     * Reloads the user of [paramSubscription]; an active subscription is stored at once, an
     * inactive or missing one is reported through [subscriptionResult].
     */
    fun checkSubscription() {
        val param = paramSubscription ?: return
        scope.launch {
            val result = updateUserInformation.execute(param.userId)
            val user = (result as? SuccessResult<*>)?.data as? UserViewModel ?: return@launch
            reloadedUser = user
            val client = user.clients?.firstOrNull { it.id == param.clientId }
            if (client == null || !client.isClientSubscriptionActive()) {
                subscriptionResult.value = user
            } else {
                updateSubscriptions.execute(user)
            }
        }
    }

    /**
     * Stores the reloaded subscriptions and starts the app again from the splash screen.
     */
    fun updateSubscriptionAndRestartApp(activity: Activity) {
        scope.launch {
            reloadedUser?.let { updateSubscriptions.execute(it) }
            val intent = Intent(activity, SplashActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            activity.startActivity(intent)
            activity.finish()
        }
    }
}
