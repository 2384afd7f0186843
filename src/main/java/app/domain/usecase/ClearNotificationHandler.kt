package app.domain.usecase

import app.data.notifications.NotificationQueueManager
import app.workflow.GsonConfig
import com.caltedor.android.base.SuspendOperation
import com.caltedor.android.model.NotificationModel
import com.caltedor.android.model.notification.AddedOrUpdatedUser
import jj.a_2

/**
 * Removes the notification at the head of the queue when it matches the given
 * notification type and app, then lets the queue continue.
 *
 * Returns true when the head of the queue was removed, false otherwise.
 */
@Suppress("UNCHECKED_CAST")
class ClearNotificationHandler(
    private val notificationQueueManager: NotificationQueueManager
) : SuspendOperation<ParamCheckUpdateNotificationQueue, Any>() {

    /**
     * The queue head is only removed when its parsed model has the same type as the parameter and
     * names the same app; a parse failure or no match returns false.
     */
    override suspend fun execute(param: ParamCheckUpdateNotificationQueue): Any {
        // An empty queue returns false without parsing anything.
        val currentNotification = notificationQueueManager.peekFirst() ?: return false

        val model: NotificationModel? = currentNotification.type?.let {
            GsonConfig.createGson(989, false).fromJson<Any>(it, object : a_2<NotificationModel>() {}.b) as NotificationModel?
        }
        try {
            var hasAccess = false
            if (model == null) return false
            if (model.type == param.type) {
                when (model.type) {
                    103 -> if(model.appId == param.appId)hasAccess = true
                    102 -> if(model.appId == param.appId)hasAccess = true
                    // Type 108 matches when any of the user's app roles has the parameter's appId;
                    // a null or empty role list leaves hasAccess false.
                    108 -> {
                        val addedAndUpdatedUser = model.body?.let { GsonConfig.createGson(989, false).fromJson<Any>(it, object: a_2<AddedOrUpdatedUser>() {}.b) } as? AddedOrUpdatedUser
                        addedAndUpdatedUser
                            ?.userAppRoles
                            ?.takeIf { it.isNotEmpty() }
                            ?.any { param.appId == it.appId }
                            ?.let { hasAccess = it }
                    }
                }
                if(hasAccess) {
                    // This runs before scheduleProcessing so the queue continues from the entry
                    // after this one.
                    notificationQueueManager.isQueued(currentNotification.id)
                    notificationQueueManager.scheduleProcessing()
                    return true
                }
            }
        } catch (e: Exception) {
            // Failures while matching count as no match
        }
        return false
    }
}
