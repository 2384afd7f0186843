package api

import com.caltedor.android.model.ApiResponse
import com.caltedor.android.model.RecordDetail
import com.caltedor.android.model.RecordUpdate
import com.caltedor.android.model.RequestMessage

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * The record-required query flag is always sent, as true or false, since the parameter is a
 * non-null Boolean.
 */
interface RecordUpdateApi {

    /**
     * Function          : updateRecord
     * Parameter         : url, request details
     * Description       : Call with API function so that api could be triggered for record update activity
     * Return Value      : RecordDetail - corresponding to the result updated.
     *
     */
    @POST
    suspend fun updateRecord(@Url url: String,
                             @Body request: RequestMessage<RecordUpdate>,
                             @Query("record-required") recordRequired: Boolean): ApiResponse<RecordDetail>
}
