package api

import com.caltedor.android.model.ApiResponse
import com.caltedor.android.model.ClientDetailsServer
import com.caltedor.android.model.RequestMessage

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Url

interface ClientApi {

    /**
     * Function          : getClientDetails
     * Parameter         : url
     * Description       : Function used to fetch client database details
     * Return Value      : Api response having details about DB
     *
     */
    @GET
    suspend fun getClientDetails(@Url url: String): ApiResponse<ClientDetailsServer>


    /**
     * Function          : updateClientDetails
     * Parameter         : url
     * Description       : Function used to update client database details
     * Return Value      : boolean
     *
     */
    @PUT
    suspend fun updateClientDetails(@Url url: String,
                                    @Body request: RequestMessage<ClientDetailsServer>): ApiResponse<Boolean>
}
