/*
 * Removes one notification locally and then on the server, in sequence, and logs a
 * NotificationUpdate event with filter parameters built from context.
 */
package app.notification.router

import android.content.Context
import app.domain.usecase.Analytics
import app.filter.FilterRepository
import com.caltedor.android.model.NotificationModel

internal suspend fun NotificationViewModel.removeNotification(notification: NotificationModel, context: Context) {
    removeLocalNotificaitons.execute(notification)
    removeServerNotificaitons.execute(notification)
    Analytics.logEvent("NotificationUpdate", FilterRepository.getFilterParams(context))

}
