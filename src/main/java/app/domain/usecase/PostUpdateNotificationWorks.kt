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

/**
 * Local follow-up after one notification's status changed: status 4 removes the stored local
 * notification, any other status updates it; its id leaves the stored id list, its shown system
 * notification is cancelled, then one update broadcast is sent.
 */
class PostUpdateNotificationWorks(
    private val context: Context,
    private val spManager: PreferencesStore,
    private val notificationManager: NotificationManager,
    private val updateLocalNotification: UpdateLocalNotification,
    private val removeLocalNotification: RemoveLocalNotification
) : SuspendOperation<NotificationModel, Boolean>() {

    override suspend fun execute(param: NotificationModel): Boolean =
        withContext(AppDispatchers.defaultDispatcher) {
            if (param.status == 4) removeLocalNotification.execute(param) else updateLocalNotification.execute(param)
            val notificationIds = spManager.getString("NotificationID").splitCsv()
            notificationIds.remove(param.id)
            spManager.putString("NotificationID", notificationIds.joinCsv())
            param.createDate?.let { date ->
                notificationManager.cancel(Calendar.getInstance().apply { time = date }.timeInMillis.toInt())
            }
            LocalBroadcastManager.getInstance(context).sendBroadcast(Intent("NotificationUpdate"))
        }
}
