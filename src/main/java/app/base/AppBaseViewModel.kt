package app.base

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import app.database.UserAppDao
import app.domain.usecase.ClearNotificationHandler
import app.domain.usecase.ParamCheckUpdateNotificationQueue
import app.domain.user.LogoutApp
import app.event.SingleEvent
import app.repository.MainRepository
import app.session.AppDataCache
import com.caltedor.android.model.SubscriptionUpdate
import com.caltedor.android.view.launch.SplashActivity
import kotlinx.coroutines.launch

/**
 * View model of every AppBaseActivity: signs the user out, and re-checks a client's subscription
 * when the server reports a subscription change.
 */
class AppBaseViewModel(
    private val updateNotificationQueue: ClearNotificationHandler,
    private val logoutApp: LogoutApp,
    private val mainRepository: MainRepository,
    private val appDao: UserAppDao
) : BaseViewModel() {

    /** The client and user whose subscription changed. */
    data class ParamSubscription(val clientId: Long, val userId: String)

    var paramSubscription: ParamSubscription? = null

    /** Set by the activity while a logout runs. */
    var loggingOut = false

    /** The signed-out user's email, or null when the logout failed. */
    val logoutResult = MutableLiveData<SingleEvent<String?>>()

    /** Posted when the client's subscription, reloaded from the server, is no longer active. */
    val subscriptionResult = MutableLiveData<Boolean>()

    suspend fun logout() {
        logoutResult.value = SingleEvent(logoutApp.execute(Any()))
    }

    /**
     * Reloads the user of [paramSubscription] from the server and stores the client's
     * subscription; an inactive one is reported through [subscriptionResult].
     */
    fun checkSubscription() {
        val param = paramSubscription ?: return
        scope.launch {
            val response = mainRepository.checkExistingUser(param.userId)
            if (!response.isResponseSuccessful()) return@launch
            val client = response.Result?.clients?.firstOrNull { it.id == param.clientId } ?: return@launch
            appDao.updateSubscriptions(listOf(SubscriptionUpdate(client.id, client.subscription)))
            if (!client.isClientSubscriptionActive()) {
                subscriptionResult.value = true
            }
        }
    }

    /**
     * Lets the notification queue go on past the subscription notification (type 106) and starts
     * the app again from the splash screen.
     */
    fun updateSubscriptionAndRestartApp(activity: Activity) {
        scope.launch {
            updateNotificationQueue.execute(ParamCheckUpdateNotificationQueue(106, AppDataCache.currentApp?.id))
        }
        val intent = Intent(activity, SplashActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        activity.startActivity(intent)
        activity.finish()
    }
}
