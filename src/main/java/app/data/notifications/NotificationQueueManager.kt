/*
 * Keeps a local queue of server notifications. enqueue turns a NotificationModel into a QueueItem
 * and stores it through NotificationRepository. scheduleProcessing asks WorkManager to run
 * ProcessNotificationWorker. updateAndResetQueue sends every stored id to the server as
 * acknowledged, then calls refresh on the repository.
 */
package app.data.notifications

import app.base.toJson
import app.domain.usecase.AcknowledgeAllServerNotification
import app.domain.usecase.NotificationProcessor
import app.workflow.Logger
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.caltedor.android.CalteDor
import com.caltedor.android.model.NotificationModel
import com.caltedor.android.notification.processing.ProcessNotificationWorker
import javax.inject.Inject

class NotificationQueueManager @Inject constructor(
    private val application: CalteDor,
    val repo: NotificationRepository,
    val processNotification: NotificationProcessor,
    private val acknowledgeAllServerNotificaiton: AcknowledgeAllServerNotification
) {
    fun enqueue(notificationModel: NotificationModel) {
        // The id and createDate come from the model, and type holds the whole model serialized by
        // toJson, not a type name.
        val item = QueueItem(
            id = notificationModel.id,
            type = notificationModel.toJson(),
            createDate = notificationModel.createDate
        )
        try {
            repo.insertAll(item)
        } catch (e: Exception) {
        }
    }

    /**
     * Removes the specified queue item and returns true if an item was deleted.
     */
    fun isQueued(id: String): Boolean {
        // The result is true only when deleteById reports at least one row, and false when the id
        // was not stored.
        val deletedCount = repo.deleteById(id)
        return deletedCount > 0
    }

    fun peekFirst(): QueueItem? {
        // Returns null when the queue is empty; which item comes first follows the order that
        // getAll returns.
        return repo.getAll().firstOrNull()
    }
    // Schedule an immediate one-time work to process notifications.
    fun scheduleProcessing() {
        try {
            val request: OneTimeWorkRequest =
                OneTimeWorkRequest.Builder(ProcessNotificationWorker::class.java)
                    .addTag(ProcessNotificationWorker.TAG)
                    .build()

            // If WorkManager throws an IllegalStateException, for example when it is not
            // initialized, the catch below ends the call without scheduling anything.
            WorkManager.getInstance(application).enqueue(request)
        } catch (ex: java.lang.IllegalStateException) {
        }
    }

    suspend fun updateAndResetQueue() {
        // A null result from getAllIds counts as empty, so an empty queue triggers neither the
        // server call nor refresh.
        val ids = repo.getAllIds()?.map { it.id }.orEmpty()
        if (ids.isNotEmpty()) {
            Logger.debug("NotificationQueueManager", "acknowledgeAllServerNotificaiton")
            // All ids go to the server in one call, and refresh runs only after execute returns.
            acknowledgeAllServerNotificaiton.execute(ids.toTypedArray())
            repo.refresh()
        }
    }
}
