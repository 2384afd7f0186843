/*
 * Updates one stored notification model through NotificationRepo on the IO dispatcher and returns
 * Unit, so nothing is returned to report the outcome.
 */
package app.domain.usecase

import app.repository.NotificationRepo
import com.caltedor.android.base.SuspendOperation
import com.caltedor.android.model.NotificationModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UpdateLocalNotification(
    private val notificationRepo: NotificationRepo
) : SuspendOperation<NotificationModel, Unit>() {

    override suspend fun execute(param: NotificationModel) {
        withContext(Dispatchers.IO) {
            notificationRepo.updateNotification(param)
        }
    }
}
