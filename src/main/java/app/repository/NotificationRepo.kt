/*
 * Declares notification operations of two kinds. Local storage work (insert, query, update,
 * delete, count) uses plain blocking functions, and server work (sync, device registration, status
 * and device ID updates, search) uses suspend functions.
 */
package app.repository

import app.event.Result
import com.caltedor.android.model.ApiResponse
import com.caltedor.android.model.NotificationModel
import com.caltedor.android.model.NotificationSearchParameter
import com.caltedor.android.model.ParamRegisterDevice
import com.caltedor.android.model.ParamUpdateNotificationStatus
import com.caltedor.android.model.PushNotificationsData
import com.caltedor.android.model.notification.ParamUpdateDeviceID

interface NotificationRepo {

    fun insertNotification(notification: NotificationModel)

    suspend fun syncNotifications(): Result<Any>

    fun getNotificationsSince(time: Long): List<NotificationModel>

    fun getNotificationsByType(type: String): List<NotificationModel>
    fun deleteNotificationsByType(type: String)

    suspend fun registerDevice(registerDevice: ParamRegisterDevice): Result<Any>

    fun deleteNotificationById(id: Long)

    /**
     * Counts by user name, while getNotificationsByUserId selects by a numeric user id.
     */
    fun getNotificationCount(userName: String): Long
    fun updateNotification(notification: NotificationModel)
    suspend fun updateNotificationStatus(
        paramUpdateNotificationStatus: ParamUpdateNotificationStatus
    ): Result<Any>

    suspend fun updateDeviceId(paramUpdateDeviceID: ParamUpdateDeviceID): Result<Any>

    fun deleteNotification(notification: NotificationModel)

    /**
     * Unlike the other server calls, this returns the raw ApiResponse instead of a Result, so
     * callers check for success themselves.
     */
    suspend fun searchNotifications(
        param: NotificationSearchParameter
    ): ApiResponse<PushNotificationsData>

    fun getNotificationsByUserId(userId: Long): List<NotificationModel>
}
