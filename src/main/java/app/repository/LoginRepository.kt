/*
 * Loads the signed-in user's profile from a given URL or, when that is null, from the default
 * `UserClientsRequest` URL, and saves a user through the DAO. `getLoginData` reports failures
 * inside an `ApiResponse` and never throws. `getUserViewModel` returns the model itself or throws
 * a converted exception.
 */
package app.repository

import api.CalteDorApi
import api.requests.ApiRequest
import api.requests.UrlProvider
import app.base.toException
import app.database.UserAppDao
import com.caltedor.android.model.ApiResponse
import com.caltedor.android.model.UserViewModel
import com.caltedor.android.model.convertNetworkSpecificException

class LoginRepository(
    private val dao: UserAppDao,
    private val calteDorService: CalteDorApi,
    private val urlProvider: UrlProvider
) {

    suspend fun getLoginData(url: String?): ApiResponse<UserViewModel?> {
        return try {
            // A null `url` falls back to the provider's `UserClientsRequest` address.
            val serviceUrl = url?: urlProvider.getUrl(ApiRequest.UserClientsRequest)
            val response = calteDorService.getUserProfile(
                serviceUrl, "application/json")
            // On failure, returns a new response that carries over only `success`, `responseCode`
            // and `message` from the failed one.
            if (!response.success) {
                return ApiResponse<UserViewModel?>().apply {
                    success = response.success
                    responseCode = response.responseCode
                    message = response.message
                }
            }
            return response
        } catch (ex: Exception) {
            ApiResponse.get(ex.convertNetworkSpecificException())
        }
    }

    suspend fun getUserViewModel(url: String?): UserViewModel {
        return try {
            val serviceUrl = url?: urlProvider.getUrl(ApiRequest.UserClientsRequest)
            val response = calteDorService.getUserProfile(
                serviceUrl, "application/json"
            )
            // On success, a null `result` throws a `NullPointerException`, which the catch
            // converts and rethrows.
            if (response.success) {
                response.result!!
            } else
                throw response.toException()
        } catch (ex: Exception) {
            // Every exception, including the one from `toException`, goes through
            // `convertNetworkSpecificException` before it is rethrown.
            throw ex.convertNetworkSpecificException()
        }
    }

    /** Stores the signed-in user with their clients and apps; false when the user has no clients. */
    fun saveUserViewModel(user: UserViewModel): Boolean = dao.updateUserViewModel(user)
}
