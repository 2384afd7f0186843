/*
 * Bridges local notification storage and the push-notification backend. Local methods hand
 * straight to the DAO. Each suspend method wraps its payload in a RequestMessage and posts it to a
 * URL from UrlProvider. All but searchNotifications turn the outcome into SuccessResult or
 * ErrorResult and return exceptions instead of throwing them. The preference key "DeviceToken" is
 * shared state: registerDevice and updateDeviceId write it, and syncNotifications reads it back as
 * its request body. searchNotifications returns the raw ApiResponse, or one built from the
 * converted exception.
 */
package app.repository

import api.NotificationApi
import api.requests.ApiRequest
import api.requests.UrlProvider
import app.base.isResponseSuccessful
import app.base.toException
import app.database.NotificationDao
import app.event.ErrorResult
import app.event.Result
import app.event.SuccessResult
import app.session.PreferencesStore
import com.caltedor.android.model.ApiResponse
import com.caltedor.android.model.NotificationModel
import com.caltedor.android.model.NotificationSearchParameter
import com.caltedor.android.model.ParamRegisterDevice
import com.caltedor.android.model.ParamUpdateNotificationStatus
import com.caltedor.android.model.PushNotificationsData
import com.caltedor.android.model.RequestMessage
import com.caltedor.android.model.convertNetworkSpecificException
import com.caltedor.android.model.notification.ParamUpdateDeviceID

class NotificationRepoImpl(
    private val spManager: PreferencesStore,
    private val notificationDao: NotificationDao,
    private val notificationApiService: NotificationApi,
    private val urlProvider: UrlProvider
) : NotificationRepo {

    override fun insertNotification(notificationModel: NotificationModel) {
        // Any exception from the insert is swallowed, so callers get no signal when a row is not
        // stored.
        try {
            notificationDao.insert(notificationModel)
        } catch (_: Exception) {}
    }

    override fun deleteNotification(notificationModel: NotificationModel) {
        notificationDao.delete(notificationModel)
    }

    override fun deleteNotificationById(id: Long) {
        notificationDao.deleteOlderThan(id)
    }

    override fun deleteNotificationsByType(appId: String) {
        notificationDao.deleteById(appId)
    }

    override fun updateNotification(notificationModel: NotificationModel) {
        notificationDao.update(notificationModel)
    }

    override fun getNotificationsByType(appId: String): List<NotificationModel> {
        return notificationDao.getByAppId(appId)
    }

    override fun getNotificationsByUserId(userId: Long): List<NotificationModel> {
        return notificationDao.getPendingSince(userId)
    }

    override fun getNotificationsSince(timestamp: Long): List<NotificationModel> {
        return notificationDao.getRecentSince(timestamp)
    }

    override fun getNotificationCount(appId: String): Long {
        return notificationDao.countById(appId)
    }

    override suspend fun syncNotifications(): Result<Any> {
        return try {
            val url = urlProvider.getUrl(ApiRequest.DeregisterDeviceRequest)
            // An unset key falls back to the empty string, and orEmpty also covers a null return,
            // so the request body is never null.
            val token = spManager.getString("DeviceToken", "").orEmpty()
            val response = notificationApiService.deliverNotification(
                url,
                RequestMessage<String>().apply { request = token }
            )
            // A response that arrives but is not successful becomes an ErrorResult through
            // toException instead of being thrown.
            if (response.isResponseSuccessful()) SuccessResult(response) else ErrorResult(response.toException())
        } catch (e: Exception) {
            // Exceptions are converted and returned as ErrorResult instead of propagating to the
            // caller.
            ErrorResult(e.convertNetworkSpecificException())
        }
    }

    override suspend fun registerDevice(
        request: ParamRegisterDevice
    ): Result<Any> {
        return try {
            val response = notificationApiService.registerDevice(
                urlProvider.getUrl(ApiRequest.RegisterDeviceRequest),
                RequestMessage<ParamRegisterDevice>().apply {
                    this.request = request
                }
            )
            // With response code 4003 the device id is stored even when the response is not
            // successful; the returned result is still decided by the check below.
            if (response.responseCode == 4003) {
                spManager.putString("DeviceToken", request.deviceId)
            }
            // On success the token is saved so a later syncNotifications (device deregistration) sends the same id.
            if (response.isResponseSuccessful()) {
                spManager.putString("DeviceToken", request.deviceId)
                SuccessResult(response)
            } else {
                ErrorResult(response.toException())
            }
        } catch (e: Exception) {
            ErrorResult(e.convertNetworkSpecificException())
        }
    }

    /**
     * Unlike registerDevice and updateDeviceId, a success here leaves the saved DeviceToken
     * untouched.
     */
    override suspend fun updateNotificationStatus(
        request: ParamUpdateNotificationStatus
    ): Result<Any> {
        return try {
            val response = notificationApiService.updateNotificationStatus(
                urlProvider.getUrl(ApiRequest.UpdatePushStatusRequest),
                RequestMessage<ParamUpdateNotificationStatus>().apply {
                    this.request = request
                }
            )
            if (response.isResponseSuccessful()) SuccessResult(response) else ErrorResult(response.toException())
        } catch (e: Exception) {
            ErrorResult(e.convertNetworkSpecificException())
        }
    }

    override suspend fun updateDeviceId(
        request: ParamUpdateDeviceID
    ): Result<Any> {
        return try {
            val response = notificationApiService.updateDeviceId(
                urlProvider.getUrl(ApiRequest.UpdateDeviceRequest),
                RequestMessage<ParamUpdateDeviceID>().apply {
                    this.request = request
                }
            )
            // Only a successful response with a non-null newDeviceId replaces the saved token; a
            // null new id keeps the previous one.
            if (response.isResponseSuccessful()) {
                request.newDeviceId?.let {
                    spManager.putString("DeviceToken", it)
                }
                SuccessResult(response)
            } else {
                ErrorResult(response.toException())
            }
        } catch (e: Exception) {
            ErrorResult(e.convertNetworkSpecificException())
        }
    }

    /**
     * Returns the service's response as is, without checking success, so callers must inspect it
     * themselves.
     */
    override suspend fun searchNotifications(
        params: NotificationSearchParameter
    ): ApiResponse<PushNotificationsData> {
        return try {
            val message = RequestMessage<NotificationSearchParameter>().apply {
                this.request = params
            }
            notificationApiService.searchNotifications(
                urlProvider.getUrl(ApiRequest.SearchPushRequest),
                message
            )
        } catch (e: Exception) {
            // Failures become an ApiResponse built by ApiResponse.get from the converted
            // exception, so callers check the response instead of catching.
            ApiResponse.get(e.convertNetworkSpecificException())
        }
    }
}
