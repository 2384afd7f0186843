/*
 * Finds the stored notification that points at a given record, searched on the default dispatcher.
 * It loads every notification for the app. It keeps those of type 3 whose appId and clientId
 * match, and parses each body as JSON into NotificationDetails. The first one whose recordID and
 * schemaTypeId match the request is returned. The result is null when nothing matches or the list
 * is null.
 */
package app.details

import app.base.AppDispatchers
import app.domain.usecase.GetAppNotifications
import app.workflow.GsonConfig
import com.caltedor.android.base.SuspendOperation
import com.caltedor.android.model.NotificationModel
import com.caltedor.android.model.ParamSyncRecordDetailNotification
import com.caltedor.android.model.notification.NotificationDetails
import kotlinx.coroutines.withContext

class GetRecordDetailNotification(
    private val getAppNotificaitons: GetAppNotifications,
) : SuspendOperation<ParamSyncRecordDetailNotification, NotificationModel?>() {

    override suspend fun execute(notification: ParamSyncRecordDetailNotification): NotificationModel? =
        withContext(AppDispatchers.defaultDispatcher) {
            updateRecordDetailNotificaiton(
                notification.recordID,
                notification.recordTypeID,
                notification.clientId,
                notification.appId,
            )
        }

    private suspend fun updateRecordDetailNotificaiton(
        recordId: String,
        schemaTypeId: String,
        clientId: Long,
        appId: String,
    ): NotificationModel? {
        var updatedNotification: NotificationModel? = null

        val notificationModelList = getAppNotificaitons.execute(appId)

        // The scan stops at the first match, so list order decides which notification wins when
        // several match.
        notificationModelList?.forEach { notificationModel ->
            if (notificationModel.type == 3 &&
                appId == notificationModel.appId &&
                clientId == notificationModel.clientId
            ) {
                // A null body skips the notification. A malformed body makes Gson throw, which
                // ends the whole lookup.
                val detailNotification = notificationModel.body?.let { jsonString ->
                    GsonConfig.getGson(989, false)
                        .fromJson<NotificationDetails?>(jsonString, NotificationDetailsTypeToken().type)
                }

                if (detailNotification != null &&
                    recordId == detailNotification.recordID &&
                    schemaTypeId == detailNotification.schemaTypeId
                ) {
                    updatedNotification = notificationModel
                    return updatedNotification
                }
            }
        }
        return updatedNotification
    }
}
