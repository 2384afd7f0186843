package app.routing.repository

import api.IdentityApi
import app.database.UserRoutingDetailsDao
import app.routing.mapper.UserRoutingDetailsMapper
import com.caltedor.android.model.UserRoutingDetails
import com.caltedor.android.model.exceptions.ApiServerException

/**
 * Routing details from the identity server, kept in the local table so that later screens read
 * them without asking the server again.
 */
class UserRoutingDetailsRepoImpl(
    private val identityApi: IdentityApi,
    private val userRoutingDetailsDao: UserRoutingDetailsDao,
    private val mapper: UserRoutingDetailsMapper
) : UserRoutingDetailsRepo {

    override suspend fun getUserRoutingDetails(): List<UserRoutingDetails> =
        userRoutingDetailsDao.getAllUserRoutingDetails().map(mapper.mapUserRoutingDetailsLocalToDomain)

    /**
     * A response the server marks unsuccessful throws ApiServerException with its code and
     * message; a successful one is stored before it is returned.
     */
    override suspend fun retrieveUserRoutingDetails(email: String): List<UserRoutingDetails> {
        val response = identityApi.getUserRoutingDetail(email)
        if (!response.success) throw ApiServerException(response.responseCode, response.message)
        val local = (response.result ?: emptyList()).map(mapper.mapUserRoutingDetailsServerToLocal)
        userRoutingDetailsDao.insertList(local)
        return local.map(mapper.mapUserRoutingDetailsLocalToDomain)
    }

    override fun getUserRoutingDetailsById(regionCode: String): UserRoutingDetails =
        mapper.mapUserRoutingDetailsLocalToDomain(
            userRoutingDetailsDao.getAllUserRoutingDetails().first { it.regionCode == regionCode }
        )
}
