package api

import com.caltedor.android.model.ApiResponse
import com.caltedor.android.model.RequestMessage

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * The URL is supplied per call, so the same interface can post a string body to any endpoint that
 * answers with a string payload.
 */
interface StringApi {
    /**
     * Function          : postString
     * Parameter         : url
     * Description       : Function used to submit string to server and any string is expected in return
     * Return Value      : String
     */
    @POST
    suspend fun postString(@Url url: String,
                           @Body request: RequestMessage<String>): ApiResponse<String>
}
