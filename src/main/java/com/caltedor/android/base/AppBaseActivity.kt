/*
 * Turns app-wide local broadcasts (logout, required app update, config change, user or role
 * change, subscription update) into blocking dialogs, and runs the logout and config-reload flows.
 * onCreate gets the view model from the injected factory and builds every dialog once. onStart
 * registers the broadcast receiver and the LiveData observers, and onStop removes the logout
 * observers and the receiver. The receiver posts SingleEvent values into LiveData fields, and
 * their observers show the matching dialog only if it is not already showing and the activity is
 * not finishing. Logout runs from the logout dialog through logout() and the view model's
 * logoutResult to reloginObserver.
 */
package com.caltedor.android.base

import android.app.AlertDialog
import android.app.NotificationManager
import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.auth.AuthManager
import app.base.AppBaseViewModel
import app.base.EventObserver as UiEvent
import app.dialog.LoadingDialog
import app.event.SingleEvent
import app.session.AppDataCache
import com.caltedor.android.R
import com.caltedor.android.model.LogoutRequiredException
import com.caltedor.android.model.Role
import com.caltedor.android.view.apploader.AppSelectionActivity
import com.caltedor.android.view.login.OAuthLoginActivity
import kotlinx.coroutines.launch
import java.util.HashMap

open class AppBaseActivity: BaseActivity() {

    /**
     * Must be assigned before onCreate reaches the ViewModelProvider call; reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private lateinit var viewModel: AppBaseViewModel
    /**
     * Read-only access for subclasses; the backing field is set in onCreate, so reading this
     * before then throws.
     */
    val baseViewModel: AppBaseViewModel get() = viewModel
    lateinit var authManager: AuthManager
    lateinit var notificationManager: NotificationManager
    lateinit var appUpdateDialog : AlertDialog
    private lateinit var appReloadDialog : AlertDialog
    private lateinit var appConfigUpdateDialog : AlertDialog
    private lateinit var logOutDialog : AlertDialog
    lateinit var subscriptionUpdateDialog: AlertDialog
    protected lateinit var progressDialog : LoadingDialog
    /**
     * When true, onStart skips attaching reloginObserver and logoutObserver; onStop removes both
     * anyway, which has no effect on an observer that was never added.
     */
    protected var observersAttached = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel = ViewModelProvider(this, viewModelFactory)[AppBaseViewModel::class.java]
        logOutDialog = AlertDialog.Builder(this)
                .setMessage(R.string.logout_message)
                .setPositiveButton(R.string.logout) { _, _ ->
                    logout()
                }
                .setCancelable(false)
                .create()

        appConfigUpdateDialog = AlertDialog.Builder(this)
                .setMessage(R.string.app_config_update_message)
                .setPositiveButton(R.string.update_app) { _, _ ->
                    updateAppConfig()
                }
                .setCancelable(false)
                .create()

        appUpdateDialog = AlertDialog.Builder(this)
                .setMessage(R.string.app_update_message)
                .setPositiveButton(R.string.update_app) { _, _ ->
                    try {
                        // The market URI opens the store page for this package; if no installed
                        // app handles it, the catch shows a toast instead.
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
                    } catch (e: ActivityNotFoundException) {
                        Toast.makeText(this, R.string.play_service_not_available, Toast.LENGTH_LONG).show()
                    }
                    appUpdateDialog.dismiss()
                }
                .setCancelable(false)
                .setOnDismissListener {
                    // nothing to do on dismiss
                }
                .create()

        // Retry re-runs the subscription check with whatever paramSubscription the view model
        // currently holds; cancel hands this activity to the view model to update and restart.
        subscriptionUpdateDialog = AlertDialog.Builder(this)
                .setMessage(R.string.subscription_expired)
                .setPositiveButton(R.string.retry) { _, _ ->
                    viewModel.checkSubscription()
                }
                .setNegativeButton(R.string.cancel) { _, _ ->
                    viewModel.updateSubscriptionAndRestartApp(this)
                }
                .setCancelable(false)
                .create()

        progressDialog = LoadingDialog(this)
        // The loading dialog is only shown by logout(), so its text is fixed to the logging-out
        // message here.
        progressDialog.setMessage(getString(R.string.loggin_out))
        progressDialog.setCancelable(false)
        progressDialog.setCanceledOnTouchOutside(false)

        // Looks up the current user's role name. The key is (client id, app id), with 0L and ""
        // used when no current client or app is set. For client 5 and app "x", the key is (5,
        // "x"), and the first role in that list whose roleId matches the user's roleId supplies
        // the name; a missing list or no match leaves roleName null.
        val roleHashMapModel: HashMap<AppDataCache.AppIdentification, List<Role>> = AppDataCache.roleMap
        val clientId = AppDataCache.currentClient?.id ?: 0L
        val appId = AppDataCache.currentApp?.id ?: ""
        val roles = roleHashMapModel[AppDataCache.AppIdentification(clientId, appId)]
        val role = roles?.firstOrNull { it.roleId == AppDataCache.currentUser?.roleId }
        val roleName = role?.roleName

        // The message is fixed when the activity is created, so a role name that changes later is
        // not reflected until the activity is recreated.
        appReloadDialog = AlertDialog.Builder(this)
            .setMessage(if (roleName.isNullOrEmpty()) getString(R.string.role_changed_without_name) else getString(R.string.role_changed, roleName))
            .setPositiveButton(R.string.update_app) { _, _ ->
                updateAppConfig()
            }
            .setCancelable(false)
            .create()
    }

    override fun onStart() {
        super.onStart()

        // Unless a subclass sets the flag, both observers are attached on every start; onStop
        // removes them, which keeps a single registration per started period.
        if (!observersAttached){
            viewModel.logoutResult.observe(this, reloginObserver)
            authManager.errorLiveData.observe(this, logoutObserver)
        }

        val actionFilter = IntentFilter()
        actionFilter.addAction("NotificationUpdateApppConfig")
        actionFilter.addAction("NotificationLogout")
        actionFilter.addAction("NotificationAppUpdateRequired")
        actionFilter.addAction("NotificationUpdateSubscription")
        actionFilter.addAction("NotificationUserAddedOrUpdated")

        // Registered on each start and unregistered in onStop, so broadcasts sent while the
        // activity is stopped are not received here.
        LocalBroadcastManager.getInstance(this@AppBaseActivity).registerReceiver(notificationActionReceiver, actionFilter)

        appConfigUpdated.observe(this, UiEvent {
            if (it == true && !appConfigUpdateDialog.isShowing && !isFinishing) {
                appConfigUpdateDialog.show()
            }
        })

        userAddedOrUpdated.observe(this, UiEvent {
            if (it == true && !appReloadDialog.isShowing && !isFinishing) {
                appReloadDialog.show()
            }
        })

        // The broadcast's text replaces the default update message, and it is an empty string when
        // the extra was missing.
        appUpdateRequiredMessage.observe(this, UiEvent {
            if (!appUpdateDialog.isShowing && !isFinishing) {
                appUpdateDialog.setMessage(it)
                appUpdateDialog.show()
            }
        })

        subscriptionUpdated.observe(this, UiEvent {
            if (!subscriptionUpdateDialog.isShowing && !isFinishing) {
                subscriptionUpdateDialog.show()
            }
        })

        // Any emission from subscriptionResult, whatever its value, posts subscriptionUpdated
        // again, so the expired-subscription dialog reappears after each check.
        viewModel.subscriptionResult.observe(this, {
            subscriptionUpdated.postValue(SingleEvent(true))
        })
    }

    /**
     * Dismisses every showing dialog before super.onDestroy so no dialog window outlives the
     * activity.
     */
    override fun onDestroy() {
        if (logOutDialog.isShowing){
            logOutDialog.dismiss()
        }

        if (appConfigUpdateDialog.isShowing){
            appConfigUpdateDialog.dismiss()
        }

        if (appReloadDialog.isShowing){
            appReloadDialog.dismiss()
        }

        if (appUpdateDialog.isShowing){
            appUpdateDialog.dismiss()
        }

        if (subscriptionUpdateDialog.isShowing){
            subscriptionUpdateDialog.dismiss()
        }
        super.onDestroy()
    }

    override fun onStop() {
        viewModel.logoutResult.removeObserver(reloginObserver)
        authManager.errorLiveData.removeObserver(logoutObserver)

        LocalBroadcastManager.getInstance(this@AppBaseActivity).unregisterReceiver(notificationActionReceiver)
        super.onStop()
    }

    /**
     * postValue delivers on the main thread later, and if several values are posted before
     * delivery, only the last one reaches observers.
     */
    private val appUpdateRequiredMessage: MutableLiveData<SingleEvent<String>> = MutableLiveData()
    private val userAddedOrUpdated: MutableLiveData<SingleEvent<Boolean>> = MutableLiveData()
    private val appConfigUpdated: MutableLiveData<SingleEvent<Boolean>> = MutableLiveData()
    val subscriptionUpdated: MutableLiveData<SingleEvent<Boolean>> = MutableLiveData()

    // Turns local notification broadcasts into UI events
    private val notificationActionReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            when (intent?.action) {
                "NotificationLogout" -> {
                    // A logout broadcast is routed through authManager.errorLiveData, so it
                    // reaches logoutObserver the same way an auth error does; a missing message
                    // becomes "".
                    authManager.errorLiveData.postValue(SingleEvent(LogoutRequiredException(intent.getStringExtra("NotificationLogoutMessage") ?: "")))
                }
                "NotificationAppUpdateRequired" -> {
                    val message = intent.getStringExtra("NotificationAppUpdateRequiredMessage")
                    appUpdateRequiredMessage.postValue(SingleEvent(message ?: ""))
                }
                "NotificationUserAddedOrUpdated" -> {
                    userAddedOrUpdated.postValue(SingleEvent(true))
                }
                "NotificationUpdateApppConfig" -> {
                    appConfigUpdated.postValue(SingleEvent(true))
                }
                "NotificationUpdateSubscription" -> {
                    // A missing client id becomes 0, and a missing user id falls back to the
                    // current user's id, then to "".
                    val clientId : Long = intent.getLongExtra("NotificationUpdateSubscriptionClientId", 0)
                    val userId : String = intent.getStringExtra("NotificationUpdateSubscriptionUserId") ?: (AppDataCache.currentUser?.id ?: "")
                    viewModel.paramSubscription = AppBaseViewModel.ParamSubscription(clientId, userId)
                    viewModel.checkSubscription()
                }
            }
        }
    }

    /**
     * A non-null value is passed to the login screen and this activity finishes. A null value
     * shows a toast and unlocks the drawer, so the layout must contain R.id.drawerLayout. Both
     * paths close the logout progress dialog.
     */
    private val reloginObserver = UiEvent<String?> {
        if (it != null){
            OAuthLoginActivity.launch(this, it, true)
            finish()
        } else {
            Toast.makeText(this, R.string.something_went_wrong_try_again, Toast.LENGTH_SHORT).show()
            findViewById<DrawerLayout>(R.id.drawerLayout).setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
        }

        if (progressDialog.isShowing){
            progressDialog.dismiss()
        }
    }

    /**
     * Cancels all notifications and shows the logout dialog only for a non-null error while no
     * logout is running. Only LogoutRequiredException replaces the message, so other errors reuse
     * whatever message was last set.
     */
    private val logoutObserver = UiEvent<Exception?> {
        if (it != null
                && !logOutDialog.isShowing &&
                !viewModel.loggingOut
                && !isFinishing) {
            notificationManager.cancelAll()
            if (it is LogoutRequiredException){
                logOutDialog.setMessage(it.message ?: "")
            }
            logOutDialog.show()
        }
    }

    /**
     * Removes logoutObserver and sets loggingOut first, so auth errors raised while logging out do
     * not reopen the dialog. The result arrives through logoutResult at reloginObserver.
     */
    fun logout(){
        progressDialog.show()
        authManager.errorLiveData.removeObserver(logoutObserver)
        Toast.makeText(this@AppBaseActivity, R.string.loggin_out, Toast.LENGTH_SHORT).show()
        viewModel.loggingOut = true
        viewModel.scope.launch {
            viewModel.logout()
        }
    }

    /**
     * CLEAR_TASK with NEW_TASK starts the app selection screen as the root of a fresh task, which
     * removes this activity and every other one in the task.
     */
    fun updateAppConfig() {
        val intent = Intent(this, AppSelectionActivity::class.java)
        intent.putExtra("data", "ConfigReLoad")
        intent.putExtra("AppId", null as String?)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
    }

    companion object {
        const val ZERO = 0
    }

    /**
     * True only when the latest posted error event holds an Exception; false when nothing has been
     * posted yet.
     */
    fun hasAuthError(): Boolean {
        return authManager.errorLiveData.value?.value is Exception
    }
}
