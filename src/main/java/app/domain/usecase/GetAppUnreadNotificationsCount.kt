/*
 * Returns the repository's getNotificationCount result for one type string, computed on the IO
 * dispatcher and typed as Any.
 */
package app.domain.usecase

import app.repository.NotificationRepo
import com.caltedor.android.base.SuspendOperation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Suppress("UNCHECKED_CAST")
class GetAppUnreadNotificationsCount(private val notificationRepo: NotificationRepo): SuspendOperation<String, Any>() {
    override suspend fun execute(param:String): Any {
        return  withContext(Dispatchers.IO) {
            notificationRepo.getNotificationCount(param)
        }
    }
}
