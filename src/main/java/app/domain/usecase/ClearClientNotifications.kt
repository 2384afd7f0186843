/*
 * Cancels the system notifications for every stored row of one user ID, then deletes by that same
 * ID and returns true, all on the IO dispatcher. A row's notification ID comes from its create
 * date in epoch milliseconds, truncated to Int. Rows without a date are not cancelled.
 */
package app.domain.usecase

import android.app.NotificationManager
import app.repository.NotificationRepo
import com.caltedor.android.base.SuspendOperation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Calendar

@Suppress("UNCHECKED_CAST")
class ClearClientNotifications(private val notificationRepo: NotificationRepo, private val notificationManager: NotificationManager) : SuspendOperation<Long, Any>() {
    override suspend fun execute(param: Long): Any {
        return  withContext(Dispatchers.IO) {
            notificationRepo.getNotificationsByUserId(param)?.forEach {
                it.createDate?.let { date ->
                    val notificationId = Calendar.getInstance().run {
                        time = date
                        // For example, 4294967297 ms truncates to 1, since only the low 32 bits
                        // survive.
                        timeInMillis.toInt()
                    }
                    notificationManager.cancel(notificationId)
                }
            }
            // The user ID passed in is handed on unchanged to deleteNotificationById.
            notificationRepo.deleteNotificationById(param)
            true
        }
    }
}
