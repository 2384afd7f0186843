/*
 * Inserts one notification model through NotificationRepo, running the repository call on the IO
 * dispatcher and returning Unit.
 */
package app.domain.usecase

import app.repository.NotificationRepo
import com.caltedor.android.base.SuspendOperation
import com.caltedor.android.model.NotificationModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class InsertNotification(
    private val notificationRepo: NotificationRepo
) : SuspendOperation<NotificationModel, Unit>() {

    override suspend fun execute(param: NotificationModel) {
        withContext(Dispatchers.IO) {
            notificationRepo.insertNotification(param)
        }
    }
}
