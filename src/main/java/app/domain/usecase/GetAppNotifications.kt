package app.domain.usecase

import app.repository.NotificationRepo
import com.caltedor.android.base.SuspendOperation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Suppress("UNCHECKED_CAST")
class GetAppNotifications(private val notificationRepo: NotificationRepo): SuspendOperation<String, Any>() {
    /**
     * The parameter is a notification type; the query runs on the IO dispatcher.
     */
    override suspend fun execute(param:String): Any {
        return  withContext(Dispatchers.IO) {
            notificationRepo.getNotificationsByType(param)
        }
    }
}
