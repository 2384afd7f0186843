package api

import com.caltedor.android.model.ApiResponse
import com.caltedor.android.model.User

import java.util.ArrayList

import retrofit2.http.GET
import retrofit2.http.Url

/**
 * The caller supplies the whole URL, so any filtering of users must already be in it; the result
 * is a list wrapped in ApiResponse.
 */
interface UserApi {

    /**
     * Function          : getUsers
     * Parameter         : url
     * Description       : Function is used to fetch users corresponding to provided url.
     * Return Value      : ArrayList<User>> - user model list for corresponding to the provided url.
     *
     */
    @GET
    suspend fun getUsers(@Url url: String): ApiResponse<ArrayList<User>>
}
