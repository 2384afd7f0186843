/*
 * Clears every stored notification of one type string from both the system tray and the
 * repository, on the IO dispatcher. Each row with a create date gets a notification ID derived
 * from that date and is cancelled. Rows without a date are skipped. The type's rows are then
 * deleted, and true is returned.
 */
package app.domain.usecase

import android.app.NotificationManager
import app.repository.NotificationRepo
import com.caltedor.android.base.SuspendOperation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Calendar

@Suppress("UNCHECKED_CAST")
class ClearAppNotifications(
    private val notificationRepo: NotificationRepo,
    private val notificationManager: NotificationManager
) : SuspendOperation<String, Any>() {
    override suspend fun execute(param:String): Any {
        return  withContext(Dispatchers.IO) {
            notificationRepo.getNotificationsByType(param)?.forEach {
                it.createDate?.let { date ->
                    val notificationId = Calendar.getInstance().run {
                        time = date
                        // toInt keeps only the low 32 bits of the epoch milliseconds, so distant
                        // dates can collide; for example, 4294967296 ms becomes 0.
                        timeInMillis.toInt()
                    }
                    notificationManager.cancel(notificationId)
                }
            }
            // This runs after the cancel loop, because the loop needs the rows that this call
            // removes.
            notificationRepo.deleteNotificationsByType(param)
            true
        }
    }
}
