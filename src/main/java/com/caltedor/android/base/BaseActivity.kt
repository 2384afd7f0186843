/*
 * Base activity that keeps every live instance in the shared BiometricRepo.activities list from
 * onCreate until onDestroy, and sends the user back to SplashActivity whenever AppDataCache has no
 * current user. When onCameToForeground fires and a user is present, it queues two one-time
 * WorkManager jobs that need a network connection. It then asks the notification queue to schedule
 * processing and starts a sync.
 */
package com.caltedor.android.base

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import app.base.BiometricRepo
import app.base.DetailsOverviewViewModel
import app.data.notifications.NotificationQueueManager
import app.sync.SyncManager
import app.workflow.Logger
import com.caltedor.android.notification.ScheduleSearchWorker
import com.caltedor.android.notification.SyncNotificationWorker
import com.caltedor.android.view.launch.SplashActivity
import javax.inject.Inject

abstract class BaseActivity : BaseAppActivity(), DetailsOverviewViewModel {

    @Inject
    lateinit var syncManager: SyncManager

    @Inject
    lateinit var notificationQueueManager: NotificationQueueManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The list is created when the first activity is created. Every onCreate adds this
        // instance, so a recreated activity is added as a new entry, which its onDestroy removes
        // again.
        if (BiometricRepo.activities == null) {
            BiometricRepo.activities = ArrayList<DetailsOverviewViewModel>()
        }
        BiometricRepo.activities!!.add(this)

        // NEW_TASK together with CLEAR_TASK clears the existing task, so SplashActivity becomes
        // its only activity. finish() closes this activity, but any code in a subclass onCreate
        // after super.onCreate still runs.
        if (app.session.AppDataCache.currentUser == null) {
            Logger.debug("BaseActivity", "onCreate global cache user null")
            val intent = Intent(this, SplashActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            startActivity(intent)
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)

            finish()
        }
    }

    override fun onDestroy() {
        if (BiometricRepo.activities != null)
            BiometricRepo.activities?.remove(this)

        super.onDestroy()
    }

    /**
     * networkType is shared by both requests, so WorkManager runs each job only once a network
     * connection is available.
     */
    override fun onCameToForeground(activity: Activity) {
        val networkType = NetworkType.CONNECTED

        // This is the same redirect as in onCreate. With no user, no work is queued and no sync
        // starts.
        if (app.session.AppDataCache.currentUser == null) {
            Logger.debug("BaseActivity", "onCameToForeground globalchache user null")
            val intent = Intent(this, SplashActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            startActivity(intent)
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)

            finish()
        } else {
            // Each enqueue sits in its own try, so an IllegalStateException from WorkManager, such
            // as when it is not initialised, is dropped and does not stop the second job or the
            // calls after it.
            try {
                val constraints = Constraints.Builder()
                    .setRequiredNetworkType(networkType)
                    .build()

                // The tag lets other code look up or cancel these requests through WorkManager.
                val worker = OneTimeWorkRequestBuilder<ScheduleSearchWorker>()
                    .setConstraints(constraints)
                    .addTag("ScheduleSearchWorker")
                    .build()

                WorkManager.getInstance(application).enqueue(worker)
            } catch (ex: IllegalStateException) {
            }

            try {
                val constraints = Constraints.Builder()
                    .setRequiredNetworkType(networkType)
                    .build()

                val worker = OneTimeWorkRequestBuilder<SyncNotificationWorker>()
                    .setConstraints(constraints)
                    .addTag("SyncNotificationWorker")
                    .build()

                WorkManager.getInstance(this).enqueue(worker)
            } catch (ex: IllegalStateException) {
            }

            // These run after both enqueue attempts, whether or not either one threw.
            notificationQueueManager.scheduleProcessing()
            syncManager.startSync()
        }
    }

    override fun onWentToBackground(activity: Activity) {
    }
}
