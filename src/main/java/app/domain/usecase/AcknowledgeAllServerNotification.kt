package app.domain.usecase

import app.event.Result
import app.repository.NotificationRepo
import com.caltedor.android.base.SuspendOperation
import com.caltedor.android.model.ParamUpdateNotificationStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Tells the server that the queued notifications with these ids have reached the device (status 2,
 * delivered), in one request.
 */
class AcknowledgeAllServerNotification(
    private val notificationRepo: NotificationRepo
) : SuspendOperation<Array<String>, Result<Any>>() {

    override suspend fun execute(param: Array<String>): Result<Any> =
        withContext(Dispatchers.IO) {
            notificationRepo.updateNotificationStatus(ParamUpdateNotificationStatus(param, 2))
        }
}
