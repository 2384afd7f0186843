/*
 * Finds stored app notifications that belong to one schedule on one day, and runs schedule
 * notification syncs. findScheduleNotifications keeps type 4 notifications for the given app and
 * client whose parsed body names the schedule and falls on the same day as the date. execute
 * passes this use case and its parameter to ScheduleNotificationFetch and wraps the outcome in a
 * SuccessResult.
 */
package app.schedule

import app.base.AppDispatchers
import app.domain.usecase.GetAppNotifications
import app.event.Result
import app.event.SuccessResult
import app.workflow.DateTimeUtils
import app.workflow.GsonConfig
import com.caltedor.android.base.SuspendOperation
import com.caltedor.android.model.NotificationModel
import com.caltedor.android.model.ParamSyncScheduleNotification
import com.caltedor.android.model.notification.ScheduleNotification
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.withContext
import java.util.ArrayList
import java.util.Date

class SyncScheduleNotificationUseCase(private val getAppNotificaitons: GetAppNotifications) :
    SuspendOperation<ParamSyncScheduleNotification, Result<Any>>() {

    suspend fun findScheduleNotifications(
        scheduleId: String,
        date: Date,
        clientId: Long,
        appId: String,
    ): ArrayList<NotificationModel> {
        val notifications = ArrayList<NotificationModel>()
        // A null list from GetAppNotifications is treated as empty, which gives an empty result.
        val list = getAppNotificaitons.execute(appId)
        (list ?: ArrayList()).forEach {
            // Type 4 notifications carry a ScheduleNotification body
            if (it.type == 4 &&
                appId == it.appId &&
                clientId == it.clientId) {

                // A notification without a body yields null here and is skipped.
                val noti = it.body?.let { body ->
                    GsonConfig.getGson(989, false).fromJson<ScheduleNotification>(
                        body,
                        object : TypeToken<ScheduleNotification>() {}.type
                    )
                }
                if (noti != null && noti.scheduleId == scheduleId &&
                    DateTimeUtils.isSameDay(noti.triggerDate, date)) {
                    notifications.add(it)
                }
            }
        }
        return notifications
    }


    override suspend fun execute(param: ParamSyncScheduleNotification): Result<Any> {
        return withContext(AppDispatchers.defaultDispatcher) {
            // Whatever the fetch returns becomes the data of a SuccessResult, and an exception
            // from it is not caught here.
            return@withContext SuccessResult(ScheduleNotificationFetch(this@SyncScheduleNotificationUseCase, param)())
        }
    }
}
