/*
 * Hosts the app-selection screen. onCreate wires the view model, the drawer menu items, the
 * LiveData observers and a local broadcast receiver, then starts loading the user, basic data and
 * client details as separate coroutines. The launch intent's "data" extra picks the first page.
 * Broadcasts arrive only between registration in onCreate and unregistration in onDestroy. Chooser
 * dialogs report back through the AppOptionListener and ClientChooserListener callbacks.
 */
package com.caltedor.android.view.apploader

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.appselection.AppOptionChooserDialog
import app.appselection.AppOptionListener
import app.appselection.AppSelectionClickListener
import app.appselection.AppSelectionObserver
import app.appselection.AppSelectionTask
import app.appselection.ConfirmLogoutAction
import app.base.ObserverAdapter
import app.base.SingleTapClickListener
import app.deeplink.DeepLinkHandler
import app.dialog.ClientChooserListener
import app.dialog.LoadingDialog
import app.event.SingleEvent
import app.selection.AppSelectionViewModel
import app.selection.deleteAppContinuation
import app.selection.launchSelectedClientApps
import app.selection.loadBasicUserData
import app.selection.loadClientDetails
import app.selection.loadUserViewModel
import app.selection.notificationWorks
import app.selection.onAppSelection
import app.session.AppDataCache
import com.caltedor.android.R
import com.caltedor.android.base.AppBaseActivity
import com.caltedor.android.model.App
import com.caltedor.android.model.ClientViewModel
import com.caltedor.android.model.PermissionException
import com.caltedor.android.view.about.AboutActivity
import com.caltedor.android.view.launch.deeplinkentry.DeepLinkHandlerActivity
import com.caltedor.android.view.login.OAuthLoginActivity
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Main activity displays current client, allow the user to change client, view notifications, about, logout etc.
 * This is also the landing page where user select apps of their choice
 */
class AppSelectionActivity : AppBaseActivity(), ClientChooserListener, AppOptionListener {
    /**
     * Must be injected before onCreate reaches the ViewModelProvider call, or reading this
     * lateinit property throws.
     */
    @Inject
    lateinit var factory: ViewModelProvider.Factory
    /**
     * Assigned in onCreate. getApp, getClients and onOptionSelected all read it, so calling them
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: AppSelectionViewModel
    @Inject
    lateinit var deepLinkManager: DeepLinkHandler

    @JvmField var backPressedOnce = false
    /**
     * onDestroy removes every callback and message posted to this handler.
     */
    private val handler = Handler()
    private val backPressRunnable = AppSelectionTask(this, 0)
    lateinit var loadingDialog: LoadingDialog

    override fun onBackPressed() {
        if (backPressedOnce) {
            super.onBackPressed()
        } else {
            backPressedOnce = true
            Toast.makeText(this, getString(R.string.back_press_again), Toast.LENGTH_SHORT).show()
            // The runnable fires after 1000 ms unless onDestroy removes it first.
            handler.postDelayed(backPressRunnable, 1000)
        }
    }

    /**
     * Maps each action string to a behaviour. CurrentAppSwitched recreates the activity at once.
     * Every other action posts an AppSelectionTask with its own integer code after 1 s. A null
     * intent matches no branch.
     */
    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            if (intent?.action == "NotificationUpdate") {
                Handler().postDelayed(AppSelectionTask(this@AppSelectionActivity, 1), 1000)
            } else if (intent?.action == "CurrentAppSwitched") {
                this@AppSelectionActivity.recreate()
            } else if (intent?.action == "AppTemplateInstalled" ||
                intent?.action == "ReloadAppList"
            ) {
                // AppTemplateInstalled and ReloadAppList share code 2.
                Handler().postDelayed(AppSelectionTask(this@AppSelectionActivity, 2), 1000)
            } else if (intent?.action == "ReloadClientList") {
                Handler().postDelayed(AppSelectionTask(this@AppSelectionActivity, 3), 1000)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The actions added here must match the branches in receiver. An action missing from this
        // filter is never delivered.
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, IntentFilter().apply {
            addAction("NotificationUpdate")
            addAction("ReloadAppList")
            addAction("ReloadClientList")
            addAction("AppTemplateInstalled")
            addAction("CurrentAppSwitched")
        })
        setContentView(R.layout.activity_main2)
        // A postponed deep link opens DeepLinkHandlerActivity on top, but the rest of setup still
        // runs.
        if (deepLinkManager.hasPostponedDeepLink()) {
            val intent = Intent(this, DeepLinkHandlerActivity::class.java)
            startActivity(intent)
        }
        viewModel = ViewModelProvider(this, factory).get(AppSelectionViewModel::class.java)

        viewModel.successEvent.observe(this, ObserverAdapter {
            // Opens the end drawer only when the event value is true and the drawer is not locked
            // closed.
            if (it == true && findViewById<DrawerLayout>(R.id.drawerLayout).getDrawerLockMode(GravityCompat.END) != DrawerLayout.LOCK_MODE_LOCKED_CLOSED) {
                findViewById<DrawerLayout>(R.id.drawerLayout).openDrawer(GravityCompat.END, true)
            }
        })

        // Each AppSelectionObserver is built with a distinct code from 0 to 5, one per LiveData.
        viewModel.appListState.observe(this, AppSelectionObserver(this, 0))
        viewModel.showAppPage.observe(this, AppSelectionObserver(this, 1))
        viewModel.currentPage.observe(this, AppSelectionObserver(this, 2))
        viewModel.hasClients.observe(this, AppSelectionObserver(this, 3))
        viewModel.isLoadingApps.observe(this, AppSelectionObserver(this, 4))
        viewModel.isAppSelectionEnabled.observe(this, AppSelectionObserver(this, 5))
        // A non-null message logs the user out: it shows a toast, relaunches login with the last
        // user name (or an empty string) and finishes. A null message shows an error toast and
        // unlocks the drawer so the user can retry.
        viewModel.messageEvent.observe(this, ObserverAdapter { message ->
            if(message != null) {
                Toast.makeText(this, R.string.loggin_out, Toast.LENGTH_SHORT).show()
                OAuthLoginActivity.launch(this, viewModel.appListState.value?.userName ?: "", true)
                finish()
            } else {
                Toast.makeText(this, R.string.something_went_wrong_try_again, Toast.LENGTH_SHORT).show()
                findViewById<DrawerLayout>(R.id.drawerLayout).setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
            }
        })

        findViewById<LinearLayout>(R.id.navChangeClient).setOnClickListener(object : SingleTapClickListener() {
            override fun onTap(view: View) {
                closeDrawerAndRun {
                    // Change client only sets isLoadingApps to true; the observer built with code
                    // 4 reacts to it.
                    viewModel.isLoadingApps.value = true
                }
            }
        })

        findViewById<LinearLayout>(R.id.navMarket).setOnClickListener(
            AppSelectionClickListener(this, 0)
        )

        findViewById<LinearLayout>(R.id.navAbout).setOnClickListener(object : SingleTapClickListener() {
            override fun onTap(view: View) {
                closeDrawerAndRun {
                    val intent =
                        Intent(this@AppSelectionActivity, AboutActivity::class.java)
                    startActivity(intent)
                }
            }
        })

        findViewById<LinearLayout>(R.id.navLogout).setOnClickListener(object : SingleTapClickListener() {
            override fun onTap(view: View) {
                // Logout runs ConfirmLogoutAction once the drawer close has been requested.
                closeDrawerAndRun(ConfirmLogoutAction(this@AppSelectionActivity))
            }
        })

        findViewById<LinearLayout>(R.id.navNotifications).setOnClickListener(
            AppSelectionClickListener(this, 1)
        )

        findViewById<LinearLayout>(R.id.navTest).setOnClickListener(
            AppSelectionClickListener(this, 2)
        )

        findViewById<LinearLayout>(R.id.navCompanyInformation).setOnClickListener(
            AppSelectionClickListener(this, 3)
        )

        // navTest still gets a listener above, but it is hidden here, so it cannot be tapped.
        findViewById<LinearLayout>(R.id.navTest).visibility = View.GONE
        findViewById<LinearLayout>(R.id.navHistoryContainer).visibility = View.GONE

        viewModel.appSelectionEvent.observe(this, ObserverAdapter {
            // Each appSelectionEvent shows a new chooser dialog, and the picked option comes back
            // through onOptionSelected.
            AppOptionChooserDialog().show(supportFragmentManager, null)
        })

        // The dialog cannot be cancelled, so neither back nor an outside tap dismisses it.
        loadingDialog = LoadingDialog(this).apply {
            setMessage(getString(R.string.loggin_out))
            setCancelable(false)
            setCanceledOnTouchOutside(false)
        }

        val intent = getIntent()
        // The three loads are launched separately on the view model's scope, so nothing orders
        // them relative to each other.
        viewModel.scope.launch {
            viewModel.loadUserViewModel()
        }
        viewModel.scope.launch {
            viewModel.loadBasicUserData()
        }
        viewModel.scope.launch {
            viewModel.loadClientDetails()
        }
        val data = intent.getStringExtra("data")
        // Page choice works like this. "OpenApp" stores the AppId extra in errorMessage and sets
        // page 13. No current app, or "AppSelection", shows the selection page. A current app with
        // "ConfigReLoad" sets page 12. Anything else, for example a null "data" with a current app
        // set, resumes through onAppSelection.
        if (data == "OpenApp") {
            viewModel.errorMessage = intent.getStringExtra("AppId")
            viewModel.currentPage.value = 13
        } else if (AppDataCache.currentApp == null || data == "AppSelection") {
            viewModel.showAppSelectionPage()
        } else if (AppDataCache.currentApp != null && data == "ConfigReLoad") {
            viewModel.currentPage.value = 12
        } else {
            viewModel.scope.launch {
                viewModel.onAppSelection()
            }
        }
        // The FromLogin extra set to true additionally launches notificationWorks.
        if (intent.getBooleanExtra("FromLogin", false)) {
            viewModel.scope.launch {
                viewModel.notificationWorks()
            }
        }
    }

    /**
     * Only DeleteOption is handled; every other option is ignored.
     */
    override fun onOptionSelected(option: AppOptionChooserDialog.AppOption) {
        when (option) {
            AppOptionChooserDialog.AppOption.DeleteOption -> {
                // With no current client, the option is dropped silently.
                if (AppDataCache.currentClient == null) {
                    return
                }

                if (AppDataCache.currentClient?.hasAppCreatePrivilege == true) {
                    // Returns before isDeletingApp is set if no app is held by appSelectionEvent.
                    val presentApp = viewModel.appSelectionEvent.value?.value ?: return
                    viewModel.isDeletingApp.value = true
                    viewModel.scope.launch {
                        viewModel.deleteAppContinuation(presentApp)
                    }
                } else {
                    // Without the privilege, posts a permission error carrying the app's toString,
                    // which is "null" when no app is held.
                    viewModel.errors.value = SingleEvent(PermissionException.AppDeletePermissionNotFound(viewModel.appSelectionEvent.value?.value.toString()))
                }
            }

            else -> {}
        }
    }

    override fun onDestroy() {
        // The receiver is unregistered first so that no broadcast lands during teardown.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver)
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    override fun onClientSelected(client: ClientViewModel) {
        viewModel.scope.launch {
            viewModel.launchSelectedClientApps(client)
        }
    }

    /**
     * Closes the drawer with animation and runs the action immediately, without waiting for the
     * close to finish.
     */
    fun closeDrawerAndRun(action: () -> Any) {
        findViewById<DrawerLayout>(R.id.drawerLayout).closeDrawer(GravityCompat.END, true)
        action()
    }

    override fun getApp(): App {
        // Throws NullPointerException when no app selection event value is present.
        return viewModel.appSelectionEvent.value?.value ?: throw NullPointerException()
    }

    override fun getClients(): java.util.ArrayList<ClientViewModel> {
        // Returns an empty list when the user view model or its clients are null.
        return viewModel.userViewModel.value?.clients ?: ArrayList()
    }

    companion object {
        /**
         * mode goes into the "data" extra and id into "AppId". With clearStack, the existing task
         * is cleared and this activity starts as its new root.
         */
        fun start(context: Context, mode: String, id: String?, clearStack: Boolean) {
            val intent = Intent(context, AppSelectionActivity::class.java).apply {
                putExtra("data", mode)
                putExtra("AppId", id)
                if (clearStack) {
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                }
            }
            context.startActivity(intent)
        }
    }
}
