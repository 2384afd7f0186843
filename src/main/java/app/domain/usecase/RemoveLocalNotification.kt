/*
 * Deletes one notification model through NotificationRepo on the IO dispatcher.
 * PostDeleteNotificationWorks calls it once for each deleted item.
 */
package app.domain.usecase

import app.repository.NotificationRepo
import com.caltedor.android.base.SuspendOperation
import com.caltedor.android.model.NotificationModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RemoveLocalNotification(
    val notificationRepo: NotificationRepo
) : SuspendOperation<NotificationModel, Unit>() {

    override suspend fun execute(param: NotificationModel) {
        withContext(Dispatchers.IO) {
            notificationRepo.deleteNotification(param)
        }
    }
}
