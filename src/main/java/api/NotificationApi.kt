package api

import com.caltedor.android.model.ApiResponse
import com.caltedor.android.model.NotificationSearchParameter
import com.caltedor.android.model.ParamRegisterDevice
import com.caltedor.android.model.ParamUpdateNotificationStatus
import com.caltedor.android.model.PushNotificationsData
import com.caltedor.android.model.RequestMessage
import com.caltedor.android.model.notification.ParamUpdateDeviceID

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Url

interface NotificationApi {

    /**
     * Function          : registerDevice
     * Parameter         : url
     * Description       : Register push id of device
     * Return Value      : API responses
     *
     */
    @POST
    suspend fun registerDevice(@Url url: String,
                               @Body request: RequestMessage<ParamRegisterDevice>): ApiResponse<Any>

    /**
     * Function          : updateDeviceId
     * Parameter         : url
     * Description       : Function used to update device id
     * Return Value      : success or not
     *
     */
    @PUT
    suspend fun updateDeviceId(@Url url: String,
                               @Body request: RequestMessage<ParamUpdateDeviceID>): ApiResponse<Any>


    /**
     * Function          : searchNotifications
     * Parameter         : url
     * Description       : Function used to get notifications
     * Return Value      : push notifications data
     *
     */
    @POST
    suspend fun searchNotifications(@Url url: String,
                                    @Body request: RequestMessage<NotificationSearchParameter>): ApiResponse<PushNotificationsData>


    /**
     * Function          : deliverNotification
     * Parameter         : url
     * Description       : Function used to deliver notification
     * Return Value      : success or not
     */
    @POST
    suspend fun deliverNotification(@Url url: String,
                                    @Body request: RequestMessage<String>): ApiResponse<Any>


    /**
     * Function          : updateNotificationStatus
     * Parameter         : url
     * Description       : Function used to update notification status.
     * Return Value      : success or not
     *
     */
    @PUT
    suspend fun updateNotificationStatus(@Url url: String,
                                         @Body request: RequestMessage<ParamUpdateNotificationStatus>): ApiResponse<Any>

}
