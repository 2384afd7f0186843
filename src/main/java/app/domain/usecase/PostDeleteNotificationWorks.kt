/*
 * Cleans up after notifications are deleted. For each model it removes the local copy through
 * RemoveLocalNotification, drops its id from the NotificationID preference and cancels the
 * matching system notification. The id list is split and rejoined with splitCsv and joinCsv. Runs
 * on AppDispatchers.defaultDispatcher and sends one local NotificationUpdate broadcast after the
 * whole list.
 */
package app.domain.usecase

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.base.AppDispatchers
import app.session.PreferencesStore
import app.workflow.joinCsv
import app.workflow.splitCsv
import com.caltedor.android.base.SuspendOperation
import com.caltedor.android.model.NotificationModel
import kotlinx.coroutines.withContext
import java.util.Calendar

class PostDeleteNotificationWorks(
    private val context: Context,
    private val spManager: PreferencesStore,
    private val notificationManager: NotificationManager,
    private val removeLocalNotification: RemoveLocalNotification
) : SuspendOperation<List<NotificationModel>, Any?>() {

    override suspend fun execute(param: List<NotificationModel>): Any? =
        withContext(AppDispatchers.defaultDispatcher) {
            for (notificationData in param) {
                removeLocalNotification.execute(notificationData)
                val notificationId = notificationData.id
                // The preference is read and written once per item, so each removal starts from
                // the list left by the previous item.
                val notificationIds = spManager.getString("NotificationID").splitCsv()
                notificationIds.remove(notificationId)
                val notifyId = notificationIds.joinCsv()
                spManager.putString("NotificationID", notifyId)
                val notificationDate = notificationData.createDate
                if (notificationDate != null) {
                    val calendar: Calendar = Calendar.getInstance()
                    calendar.time = notificationDate
                    // The system notification id is the creation time in milliseconds truncated to
                    // Int, for example 4294967297 ms becomes 1, so it only matches a notification
                    // posted under the same id; items without createDate are not cancelled.
                    val id: Int = calendar.timeInMillis.toInt()
                    notificationManager.cancel(id)
                }
            }
            // Sent once even for an empty list; the Boolean result of sendBroadcast is what
            // execute returns.
            LocalBroadcastManager.getInstance(context).sendBroadcast(Intent("NotificationUpdate"))
        }
}
