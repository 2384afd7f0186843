/*
 * Runs the repository's syncNotifications on the IO dispatcher and returns its Result unchanged;
 * the param is ignored.
 */
package app.domain.usecase

import app.event.Result
import app.repository.NotificationRepo
import com.caltedor.android.base.SuspendOperation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DeRegisterDevice(
    private val notificationRepo: NotificationRepo
):  SuspendOperation<Any, Result<out Any>>() {
    override suspend fun execute(param: Any): Result<out Any> = withContext(Dispatchers.IO) {
        val result = notificationRepo.syncNotifications()
        result
    }
}
