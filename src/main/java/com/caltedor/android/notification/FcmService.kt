package com.caltedor.android.notification

import app.domain.usecase.NotificationProcessor
import app.main.ReloadGlobalCache
import app.domain.usecase.ServerDeviceIdUpdater
import com.google.firebase.messaging.FirebaseMessagingService
import dagger.android.AndroidInjection
import fcm.SendRegistrationTokenCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Push service: when Firebase hands the device a new registration token, the token is sent to
 * the server (after the global cache is reloaded) through the notification processor's use cases.
 */
class FcmService : FirebaseMessagingService() {

    lateinit var notificationProcessor: NotificationProcessor

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    val reloadGlobalCache: ReloadGlobalCache get() = notificationProcessor.reloadGlobalCache

    val updateServerDeviceID: ServerDeviceIdUpdater get() = notificationProcessor.updateServerDeviceID

    override fun onCreate() {
        AndroidInjection.inject(this)
        super.onCreate()
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        scope.launch { SendRegistrationTokenCoroutine(this@FcmService, token) }
    }
}
