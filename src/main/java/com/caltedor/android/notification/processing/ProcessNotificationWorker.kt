package com.caltedor.android.notification.processing

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import app.data.notifications.NotificationQueueManager
import app.data.notifications.QueueItem
import app.workflow.Logger

/**
 * Worker that processes the notification queue items one after another
 * until no item is left.
 */
class ProcessNotificationWorker(
    val context: Context, params: WorkerParameters,
    val queueManager: NotificationQueueManager,
) :
    CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        // Runs before the first peek so the queue is ready to read.
        this.queueManager.updateAndResetQueue()
        val queueData = this.queueManager.peekFirst()
        // An empty queue still clears the stored table before reporting success.
        return if (queueData == null) {
            queueManager.repo.dao.clear()
            Result.success()
        } else {
            // The result of processing is not returned; this branch always reports success.
            this.processQueueData(queueData)
            Result.success()
        }
    }

    /**
     * Recurses once per queue item, so a long queue means deep recursion.
     */
    suspend fun processQueueData(data: QueueItem?): Result {
        if (data == null) {
            // no more items to process
            return if (queueManager.repo.dao.count() > 0)
            // queue still not empty so retry
                Result.retry() else
                Result.success() // queue is empty
        }
        // The returned item, not the input, carries the updated attempts and acknowledged state.
        var processData = this.queueManager.processNotification.execute(data)
        // store the processed data
        this.queueManager.repo.dao.insert(processData)
        val attempts = processData.attempts
        // One attempt stops the whole run with failure, leaving later items for a later run.
        if (attempts == 1) {
            // the first attempt ends the work as failed
            return Result.failure()
        } else if (!processData.acknowledged && (attempts == 2 || attempts == 3)) {
            // if notification is still not acknowledged after second and third attempts
            // then delete the queue data entry
            Logger.debug("ProcessNotificationWorker", "--> Deleting queue data: ${data.id}")
            queueManager.isQueued(data.id)
        }
        // try to process remaining data
        val nextData = this.queueManager.peekFirst() // returns null if no data
        // The nested result is ignored; this call always returns success once it gets here.
        processQueueData(nextData)
        return Result.success()
    }

    companion object {
        const val TAG = "ProcessNotificationWorker"
    }
}
