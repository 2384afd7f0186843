package com.caltedor.android.notification

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.domain.usecase.GetSearchNotification
import app.event.SuccessResult
import app.session.PreferencesStore

/**
 * Fetches the notifications that arrived since the last run and queues them; a failed search is
 * retried later.
 */
class SyncNotificationWorker(
    context: Context,
    workerParams: WorkerParameters,
    private val pref: PreferencesStore,
    private val getSearchNotification: GetSearchNotification
) : CoroutineWorker(context, workerParams) {

    override suspend fun doWork(): Result =
        if (getSearchNotification.execute(Any()) is SuccessResult<*>) Result.success() else Result.retry()
}
