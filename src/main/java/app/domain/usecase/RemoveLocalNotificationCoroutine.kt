/*
 * Holds one NotificationModel and, when invoked, passes it to updateNotification on the use case's
 * repository.
 */
package app.domain.usecase

import com.caltedor.android.model.NotificationModel

/**
 * Coroutine to remove local notification
 */
internal class RemoveLocalNotificationCoroutine(
    private val useCase: RemoveLocalNotification,
    private val notification: NotificationModel,
) {
    suspend fun invoke() {
        useCase.notificationRepo.updateNotification(notification)
    }
}
