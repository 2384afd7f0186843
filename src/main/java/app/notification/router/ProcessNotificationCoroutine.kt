/*
 * Decodes a notification's JSON body according to its type code and picks a route for it. If the
 * notification's client and app match the cached current client and app, the route is posted
 * straight to result with its first flag true. Otherwise it goes to switchApp when only the app
 * differs, or to handleRoute when the client differs, with the flag false and finished true. Type
 * codes other than 3 and 4 do nothing.
 */
package app.notification.router

import app.session.AppDataCache
import app.workflow.fromJson
import com.caltedor.android.model.NotificationModel
import com.caltedor.android.model.notification.NotificationDetails
import com.caltedor.android.model.notification.ScheduleNotification
import app.notification.router.NotificationRouterViewModel.RouteState.DetailsRoute
import app.notification.router.NotificationRouterViewModel.RouteState.ScheduleRoute

internal suspend fun NotificationRouterViewModel.processNotification(notification: NotificationModel) {
    when (notification.type) {
        // body holds a ScheduleNotification
        4 -> {
            val schedule = notification.body?.fromJson<ScheduleNotification>()
            if (schedule != null) {
                schedule.apply {
                    this.clientId = notification.clientId
                    // appId!! throws if the notification carries no app id, even though the body
                    // decoded.
                    this.appId = notification.appId!!
                }
                val cl = AppDataCache.currentClient
                // Unlike the details branch, a null current client always leads to handleRoute
                // here.
                if (cl != null && cl.id == notification.clientId) {
                    if (AppDataCache.currentApp?.id == schedule.appId)// same client, same app
                        result.postValue(ScheduleRoute(true, schedule))
                    else//switch app
                        switchApp(ScheduleRoute(false, notification = schedule, finished = true))
                } else//switch client, and app
                    handleRoute(
                        ScheduleRoute(
                            false,
                            notification = schedule,
                            finished = true
                        )
                    )
            }
        }
        // body holds NotificationDetails
        3 -> {
            val dl = notification.body?.fromJson<NotificationDetails>()
            if (dl != null) {
                dl.apply {
                    this.clientId = notification.clientId
                    this.appId = notification.appId!!
                }
                val cl = AppDataCache.currentClient
                if (cl?.id == dl.clientId) {
                    if (AppDataCache.currentApp?.id == dl.appId)
                        result.postValue(DetailsRoute(true, dl))
                    else
                        switchApp(DetailsRoute(false, dl, true))
                } else
                    handleRoute(DetailsRoute(false, dl, true))
            } else {
                // A missing body or a null decode still posts a false DetailsRoute, whereas the
                // schedule branch posts nothing.
                result.postValue(DetailsRoute(false))
            }
        }
    }
}
