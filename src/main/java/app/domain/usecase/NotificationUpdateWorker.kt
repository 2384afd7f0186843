/*
 * Applies a batch of notification changes on the default dispatcher. Each item is removed from or
 * updated in local storage. Its id is then dropped from the comma-separated list kept under the
 * "NotificationID" preference, and the system notification keyed by its creation time is
 * cancelled. After the loop, a single local "NotificationUpdate" broadcast tells listeners to
 * refresh.
 */
package app.domain.usecase

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.base.AppDispatchers
import app.session.PreferencesStore
import app.workflow.AppUtils
import com.caltedor.android.base.SuspendOperation
import com.caltedor.android.model.NotificationModel
import java.util.Calendar
import kotlinx.coroutines.withContext

class NotificationUpdateWorker constructor(private val context: Context,
                                           private val spManager: PreferencesStore,
                                           private val notificationManager: NotificationManager,
                                           private val updateLocalNotificaiton: UpdateLocalNotification,
                                           private val removeLocalNotificaiton: RemoveLocalNotification)
    : SuspendOperation<ArrayList<NotificationModel>, Boolean>() {

    override suspend fun execute(notifications: ArrayList<NotificationModel>): Boolean =
        withContext(AppDispatchers.defaultDispatcher){

            for (item in notifications) {
                // Status 4 sends the item to removal; every other status sends it to an update.
                if (item.status == 4) {
                    removeLocalNotificaiton.execute(item)
                } else {
                    updateLocalNotificaiton.execute(item)
                }

                val itemId = item.id
                // The preference is read and rewritten inside the loop, once per item, so each
                // pass sees the previous item's write. An id that is not in the list leaves it
                // unchanged apart from the re-join.
                val arrayList = AppUtils.splitCsv(spManager.getString("NotificationID"))
                arrayList.remove(itemId)
                val joinCsv = AppUtils.joinCsv(arrayList)
                spManager.putString("NotificationID", joinCsv)

                // The system id is createDate's epoch milliseconds truncated to Int, so only a
                // notification posted under that same Int is cancelled. For example,
                // 1,000,000,000,000 ms truncates to -727,379,968. A null createDate skips the
                // cancel.
                val notificationId = item.createDate?.run {
                    Calendar.getInstance().apply {
                        time = this@run
                    }.timeInMillis.toInt()
                }
                notificationId?.let {
                    notificationManager.cancel(it)
                }
            }
            // This is sent once, after all items, even for an empty list. The function's Boolean
            // result is sendBroadcast's return value, which is true when at least one receiver
            // matched.
            LocalBroadcastManager.getInstance(context).sendBroadcast(Intent("NotificationUpdate"))
        }
}
