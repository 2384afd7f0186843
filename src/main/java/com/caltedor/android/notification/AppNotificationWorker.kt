/*
 * Takes one notification as JSON from the work input, parses it with Gson and hands it to the
 * queue use case as a one-item list.
 */
package com.caltedor.android.notification

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.domain.usecase.AddNotificationQueue
import app.session.PreferencesStore
import com.caltedor.android.model.NotificationModel
import com.google.gson.Gson

/**
 * Puts the notification handed over in the input data (as JSON under [KEY_NOTIFICATION]) on the
 * notification queue.
 */
class AppNotificationWorker(
    context: Context,
    workerParams: WorkerParameters,
    private val pref: PreferencesStore,
    private val addNotificationQueue: AddNotificationQueue
) : CoroutineWorker(context, workerParams) {

    override suspend fun doWork(): Result {
        // Missing input, or JSON that parses to null, ends the work as failed rather than retried.
        val json = inputData.getString(KEY_NOTIFICATION) ?: return Result.failure()
        val notification = Gson().fromJson(json, NotificationModel::class.java) ?: return Result.failure()
        addNotificationQueue.execute(arrayListOf<NotificationModel?>(notification))
        // Success is reported once the queue call returns; its result is not checked.
        return Result.success()
    }

    companion object {
        const val KEY_NOTIFICATION = "notification"
    }
}
