/*
 * UserRepo backed by the network. Users are fetched per app through UserApi at a URL built from
 * the app's client and app ids, and login info comes from IdentityApi. Exceptions from these calls
 * are rethrown after convertNetworkSpecificException. updateUser reuses the full user list to find
 * one id and stores the match in UserDao.
 */
package app.users

import api.IdentityApi
import api.UserApi
import api.requests.ApiRequest
import api.requests.UrlProvider
import app.base.isResponseSuccessful
import app.base.toException
import app.database.UserDao
import app.session.AppDataCache
import com.caltedor.android.model.User
import com.caltedor.android.model.UserNotFoundException
import com.caltedor.android.model.convertNetworkSpecificException
import com.caltedor.android.model.mappers.UserBasicInfoMappers

class UserRepoImpl(
    private val userApiService: UserApi,
    private val authApiService: IdentityApi,
    private val urlProvider: UrlProvider,
    private val userDao: UserDao,
    private val userBasicInfoMappers: UserBasicInfoMappers,
) :
    UserRepo {



    /**
     * Mapping errors are caught and converted along with network errors.
     */
    override suspend fun retrieveLoginUserBasicInfo() = try {
        val userBasicInfo = authApiService.getUserInfo()
        userBasicInfoMappers.mapUserBasicInfoServerToDomain.invoke(userBasicInfo)
    }catch (ex: Exception){
        throw ex.convertNetworkSpecificException()
    }

    override suspend fun updateUser(
        appIdentification: AppDataCache.AppIdentification,
        userId: String
    ): User {
        // The whole list is fetched to find one user. The first match is saved locally and
        // returned. No match throws UserNotFoundException without conversion.
        getAllUser(appIdentification).find {
            it.id == userId
        }?.let {
            userDao.insert(it)
            return it
        } ?: throw UserNotFoundException("user : $userId not found")
    }

    override suspend fun getAllUser(appIdentification: AppDataCache.AppIdentification): ArrayList<User> {
        return try {
            val response =
                userApiService.getUsers(
                    urlProvider.buildUrl(
                        ApiRequest.UsersForAppRequest(
                            appIdentification.clientId,
                            appIdentification.appId
                        )
                    )
                )
            // A successful response with a null result yields an empty list. An unsuccessful
            // response becomes an exception, which the catch below also converts.
            if (response.isResponseSuccessful()) {
                response.result ?: arrayListOf()
            } else {
                throw response.toException()
            }
        } catch (ex: Exception) {
            throw ex.convertNetworkSpecificException()
        }
    }
}
