/*
 * Returns whatever getNotificationsSince yields for the given Long, queried on the IO dispatcher,
 * with the result typed only as Any.
 */
package app.domain.usecase

import app.repository.NotificationRepo
import com.caltedor.android.base.SuspendOperation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Suppress("UNCHECKED_CAST")
class GetAllUnreadNotifications(private val notificationRepo: NotificationRepo): SuspendOperation<Long, Any>() {
    override suspend fun execute(param:Long): Any {
        return  withContext(Dispatchers.IO) {
            notificationRepo.getNotificationsSince(param)
        }
    }
}
