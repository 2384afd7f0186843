/*
 * Stores incoming notifications in the local queue, then asks the queue manager to schedule
 * processing them.
 */
package app.domain.usecase

import app.data.notifications.NotificationQueueManager
import com.caltedor.android.base.SuspendOperation
import com.caltedor.android.model.NotificationModel
import javax.inject.Inject

/**
 * Puts received notifications in the local queue and schedules their processing.
 */
class AddNotificationQueue @Inject constructor(
    private val notificationQueueManager: NotificationQueueManager
) : SuspendOperation<List<NotificationModel?>, Unit>() {

    override suspend fun execute(param: List<NotificationModel?>) {
        // Null entries are skipped, and processing is scheduled once after the loop, even for an
        // empty or all-null list.
        param.filterNotNull().forEach { notificationQueueManager.enqueue(it) }
        notificationQueueManager.scheduleProcessing()
    }
}
