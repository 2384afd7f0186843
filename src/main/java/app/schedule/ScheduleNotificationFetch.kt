/*
 * Binds a SyncScheduleNotificationUseCase to one fixed ParamSyncScheduleNotification: invoking the
 * instance passes its schedule id, date, client id and app id to findScheduleNotifications and
 * returns the resulting list.
 */
package app.schedule

import com.caltedor.android.model.NotificationModel
import com.caltedor.android.model.ParamSyncScheduleNotification

class ScheduleNotificationFetch (private val useCase: SyncScheduleNotificationUseCase,
                                 private val notification: ParamSyncScheduleNotification) {

    suspend operator fun invoke(): List<NotificationModel>
    {
        return useCase.findScheduleNotifications(notification.scheduleId
            , notification.date
            , notification.clientId
            , notification.appId)
    }

}
