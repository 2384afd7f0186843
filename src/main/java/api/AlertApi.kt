package api

import com.caltedor.android.model.AlertServerModel
import com.caltedor.android.model.ApiResponse
import com.caltedor.android.model.RequestMessage

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

interface AlertApi {
    /**
     * Function          : postAlert
     * Parameter         : url
     * Description       : Function used to submit alerts to server
     * Return Value      : success or not
     *
     */
    @POST
    suspend fun postAlert(@Url url: String,
                          @Body request: RequestMessage<AlertServerModel>): ApiResponse<Boolean>
}
