package app.base

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import app.database.UserAppDao
import app.domain.usecase.ClearNotificationHandler
import app.domain.user.LogoutApp
import app.event.Result
import app.event.SingleEvent
import app.repository.GetSubscriptionContinuation
import app.repository.MainRepository
import com.caltedor.android.model.Subscription
import com.caltedor.android.view.launch.SplashActivity
import kotlinx.coroutines.launch

/**
 * View model of every AppBaseActivity: signs the user out, and reloads a client's subscription
 * when the server reports a subscription change.
 */
class AppBaseViewModel(
    val updateNotificationQueue: ClearNotificationHandler,
    private val logoutApp: LogoutApp,
    private val mainRepository: MainRepository,
    val appDao: UserAppDao
) : BaseViewModel() {

    /** The client and user whose subscription changed. */
    data class ParamSubscription(val clientId: Long, val userId: String)

    var paramSubscription: ParamSubscription? = null

    /** Set by the activity while a logout runs. */
    var loggingOut = false

    /** The signed-out user's email, or null when the logout failed. */
    val logoutResult = MutableLiveData<SingleEvent<String?>>()

    /** The subscription of the client in [paramSubscription], reloaded from the server. */
    val subscriptionResult = MutableLiveData<SubscriptionResult>()

    suspend fun logout() {
        logoutResult.value = SingleEvent(logoutApp.execute(Any()))
    }

    /**
     * Reloads the subscription of [paramSubscription]'s client and posts it to
     * [subscriptionResult]; does nothing without a [paramSubscription].
     */
    fun checkSubscription() {
        val param = paramSubscription ?: return
        scope.launch {
            @Suppress("UNCHECKED_CAST")
            val result = GetSubscriptionContinuation(mainRepository, param.userId, param.clientId)() as Result<Subscription>
            subscriptionResult.value = SubscriptionResult(param.clientId, result)
        }
    }

    /**
     * Lets the notification queue go on past the notification of [type] for the current app.
     */
    fun launchDataSync(type: Int) {
        scope.launch(block = UpdateNotificationQueueJob(this, type, null))
    }

    /**
     * Lets the queue go on past the subscription notification (type 106) and starts the app again
     * from the splash screen.
     */
    fun updateSubscriptionAndRestartApp(activity: Activity) {
        launchDataSync(106)
        val intent = Intent(activity, SplashActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        activity.startActivity(intent)
        activity.finish()
    }
}
