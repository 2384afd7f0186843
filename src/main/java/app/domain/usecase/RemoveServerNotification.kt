/*
 * Asks the server, through NotificationRepo.updateNotificationStatus, to set the status of a
 * single notification to 4, with its id wrapped in a one-element array.
 */
package app.domain.usecase

import app.repository.NotificationRepo
import com.caltedor.android.base.SuspendOperation
import com.caltedor.android.model.NotificationModel
import com.caltedor.android.model.ParamUpdateNotificationStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RemoveServerNotification(
    private val notificationRepo: NotificationRepo
) : SuspendOperation<NotificationModel, Any?>() {

    override suspend fun execute(param: NotificationModel): Any? =
        withContext(Dispatchers.IO) {
            // The repository reply is returned as Any?, so a caller must cast it before using it.
            return@withContext notificationRepo.updateNotificationStatus(
                ParamUpdateNotificationStatus(
                    arrayOf(param.id),
                    4)
            )
        }
}
