/*
 * A suspending operation that answers with the login repository's login data, wrapped in an
 * ApiResponse whose UserViewModel may be null.
 */
package app.domain.user

import api.requests.UrlProvider
import app.repository.LoginRepository
import app.routing.repository.UserRoutingDetailsRepo
import app.user.RetrieveLoginUserBasicInfo
import com.caltedor.android.base.SuspendOperation
import com.caltedor.android.model.ApiResponse
import com.caltedor.android.model.UserViewModel

/**
 * Loads the signed-in user [email] with the user's clients and apps from the server.
 */
class FindBasicUserById(
    private val retrieveLoginUserBasicInfo: RetrieveLoginUserBasicInfo,
    private val userRoutingDetailsRepo: UserRoutingDetailsRepo,
    private val urlProvider: UrlProvider,
    private val loginRepository: LoginRepository
) : SuspendOperation<String, ApiResponse<UserViewModel?>>() {

    /**
     * Returns the response of getLoginData, called with null, unchanged.
     */
    override suspend fun execute(param: String): ApiResponse<UserViewModel?> =
        loginRepository.getLoginData(null)
}
