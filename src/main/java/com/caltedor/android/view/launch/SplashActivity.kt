/*
 * Starts the app from its launcher screen and sends the user on once a signed-in user is found.
 * onCreate hides both app views, builds SplashViewModel through the injected factory and attaches
 * observers to its error and user LiveData before launching lookForUser in the view model's scope.
 * An expired-OAuth error clears the cached app, user and client, while any other Exception shows
 * the retry button and is reported to Crashlytics. A delivered user leads, through appLaunch, to
 * the location-permission screen or the camera screen in a fresh task. Each onCreate also
 * re-enqueues two network-bound periodic workers.
 */
package com.caltedor.android.view.launch

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequestBuilder
import app.base.AppDispatchers
import app.ui.controls.ClickDispatcher
import app.event.ErrorResult
import app.session.AppDataCache
import workflow.FIREBASE_REMOTE_INTERVAL
import app.workflow.Logger
import app.workflow.StoragePermissions
import com.caltedor.android.R
import com.caltedor.android.base.BaseEntryAppActivity
import com.caltedor.android.bll.location.FirebaseRemoteConfigWorker
import com.caltedor.android.bll.location.LocationWorker
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import launch.viewmodel.SplashViewModel

class SplashActivity : BaseEntryAppActivity() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Set in onCreate; reading it before that assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: SplashViewModel

    @Inject
    lateinit var firebaseRemoteConfig: FirebaseRemoteConfig

    @Inject
    lateinit var crashlytics: FirebaseCrashlytics

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Logger.debug("BaseAppActivity", "splash started")
        setContentView(R.layout.activity_splash)
        firebaseRemoteConfig.a()

        // Both app views start hidden on this screen.
        findViewById<AppCompatTextView>(R.id.defaultApp).visibility = View.GONE
        findViewById<LinearLayout>(R.id.selectedApp).visibility = View.GONE

        viewModel = ViewModelProvider(this, viewModelFactory).get(SplashViewModel::class.java)

        viewModel.errorLiveData.observe(this) {

            when (it) {
                is OAuthExpired -> {
                    deleteApp()
                    logoutUser()
                }

                is Exception -> {
                    Logger.errorThrowable("BaseActivity", it)
                    Logger.debug("BaseActivity", "Error while loading user")
                    // The retry button appears only after an Exception; its clicks go to
                    // ClickDispatcher.
                    findViewById<Button>(R.id.retryButton).visibility = View.VISIBLE
                    crashlytics.recordException(it)
                }
                // null is posted to clear the error before each lookup
                else -> {}
            }
        }

        findViewById<Button>(R.id.retryButton).setOnClickListener(ClickDispatcher(this))

        viewModel.userLiveData.observe(this) {

            // The permission is checked again on every user emission, so granting it later changes
            // which screen opens.
            if (!StoragePermissions.hasLocationPermission(this)) {
                val userLocationIntent = Intent(this, UserLocationPermissionActivity::class.java)
                // NEW_TASK together with CLEAR_TASK removes this splash and everything under it,
                // so Back cannot return here.
                userLocationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK);
                appLaunch(userLocationIntent)
            } else {
                val intent = Intent(this, CameraActivity::class.java)

                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK);
                appLaunch(intent)
            }
        }

        // The observers above are already attached when this lookup starts.
        viewModel.scope.launch {
            viewModel.lookForUser()
        }

        // Create a constraint to ensure the work runs only when the network is available
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        // Create a periodic work request
        val locationWorkRequest = PeriodicWorkRequestBuilder<LocationWorker>(24, TimeUnit.HOURS)
            .setConstraints(constraints)
            .build()

        // Enqueue the work request
        viewModel.workManager.enqueueUniquePeriodicWork(
            "UserAccessLocationWorker",
            ExistingPeriodicWorkPolicy.REPLACE,
            locationWorkRequest
        )

        // For Firebase Remote Config worker
        val remoteConfigWorkRequest =
            PeriodicWorkRequestBuilder<FirebaseRemoteConfigWorker>(
                FIREBASE_REMOTE_INTERVAL,
                TimeUnit.MINUTES
            )
                .setConstraints(constraints) // Ensure network connectivity
                .build()

        // Enqueue the work request
        viewModel.workManager.enqueueUniquePeriodicWork(
            "FetchRemoteConfigWorker",
            ExistingPeriodicWorkPolicy.REPLACE,
            remoteConfigWorkRequest
        )
    }

    /**
     * Drops the app cached for the expired session.
     */
    private fun deleteApp() {
        AppDataCache.currentApp = null
        AppDataCache.clearAll()
    }

    /**
     * Forgets the signed-in user and client, so the next start asks for a new sign-in.
     */
    private fun logoutUser() {
        AppDataCache.currentUser = null
        AppDataCache.currentClient = null
    }

    /**
     * Both routes from the user observer pass through here. The 500 ms pause runs on
     * lifecycleScope, so if the activity is destroyed during the wait the coroutine is cancelled
     * and no screen is started.
     */
    private fun appLaunch(intent: Intent) {
        lifecycleScope.launch(AppDispatchers.defaultDispatcher) {
            delay(500)
            startActivity(intent)
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
            // Finishing after the start removes the splash, together with the intent flags set by
            // the caller.
            finish()
        }
    }
}
