package api

import com.caltedor.android.model.AuthApiResponse
import com.caltedor.android.model.UserBasicInfoServer
import com.caltedor.android.model.UserRoutingDetailsServer

import java.util.List

import retrofit2.http.GET
import retrofit2.http.Path

/**
 * Both paths are fixed, so they resolve against the Retrofit base URL; the leading slash on
 * userinfo replaces any base path, while the routing path without one appends to it.
 */
interface IdentityApi {
    /**
     * Function          : getUserInfo
     * Description       : This function is used to fetch the basic information of the signed-in user
     * Return Value      : UserBasicInfoServer - holds basic information of the user
     */
    @GET("/connect/userinfo")
    suspend fun getUserInfo(): UserBasicInfoServer


    /**
     * Function          : getUserRoutingDetail
     * Description       : This function is used to fetch routing details of the user server, auth, and other server details
     * Return Value      : AuthApiResponse<List<UserRoutingDetailsServer>> - List of user routing details corresponding to different servers.
     */

    @GET("api/IdentityResource/get-user-routing-detail/{userID}/1")
    suspend fun getUserRoutingDetail(@Path("userID") userId: String): AuthApiResponse<List<UserRoutingDetailsServer>>
}
