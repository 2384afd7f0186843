/*
 * Loads the stored notifications of one type string from the repository on the IO dispatcher and
 * returns them as a list of NotificationModel, unfiltered.
 */
package app.domain.usecase

import app.repository.NotificationRepo
import com.caltedor.android.base.SuspendOperation
import com.caltedor.android.model.NotificationModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Suppress("UNCHECKED_CAST")
class GetAppNotifications(private val notificationRepo: NotificationRepo): SuspendOperation<String, List<NotificationModel>>() {
    override suspend fun execute(param:String): List<NotificationModel> {
        return  withContext(Dispatchers.IO) {
            notificationRepo.getNotificationsByType(param)
        }
    }
}
