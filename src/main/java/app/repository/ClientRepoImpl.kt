/*
 * Bridges client data between the remote client API and two local DAOs, mapping each record
 * through ClientDetailsMappers between its domain, server and local forms. Writes go to the server
 * first and are stored locally only after a successful response. fetchClientDetails likewise loads
 * from the server and overwrites the local row, while getClientDetails and getClient read only
 * local storage on the I/O dispatcher. Request paths are built from UrlProvider combined with an
 * ApiRequest value.
 */
package app.repository

import app.base.AppDispatchers
import app.base.isResponseSuccessful
import app.base.toException
import app.client.mapping.ClientDetailsMappers
import app.database.ClientDao
import app.database.ClientDetailsDao
import api.ClientApi
import api.requests.ApiRequest
import api.requests.UrlProvider
import api.requests.UrlProvider.UrlProviderHelper
import com.caltedor.android.model.Client
import com.caltedor.android.model.ClientDetails
import com.caltedor.android.model.ClientDetailsServer
import com.caltedor.android.model.RequestMessage
import com.caltedor.android.model.convertNetworkSpecificException
import kotlinx.coroutines.withContext

class ClientRepoImpl(private val clientDao: ClientDao, private val clientDetailsDao: ClientDetailsDao,
                     private val clientApiService: ClientApi, private val clientDetailsMappers: ClientDetailsMappers,
                     private val urlProvider: UrlProvider) : ClientDataSource {

    /**
     * Any exception from mapping, the network call or the insert is rethrown after
     * convertNetworkSpecificException; an unsuccessful response returns normally with no local
     * write.
     */
    override suspend fun updateClientDetails(clientDetails: ClientDetails) { try {
        val clientDetailsServer = clientDetailsMappers.mapDomainToServer(clientDetails)

        val path = UrlProviderHelper.buildUrl(urlProvider, ApiRequest.UpdateClientRequest)
        val message = RequestMessage<ClientDetailsServer>().apply {
            request = clientDetailsServer
            // The message's client id is taken from the mapped server object, not from a separate
            // argument.
            clientId = clientDetailsServer.id
        }

        val apiResponse = clientApiService.updateClientDetails(path, message)
        if (apiResponse.isResponseSuccessful()) {
            // Only a successful server response is saved to the local database
            clientDetailsDao.insert(clientDetailsMappers.mapDomainToLocal(clientDetails))
        }
    } catch (ex: Exception) { throw ex.convertNetworkSpecificException() } }

    override suspend fun getClientDetails(clientId: Long): ClientDetails? = withContext(AppDispatchers.ioDispatcher) {
        // A missing row returns null straight away without calling the mapper.
        val details = clientDetailsDao.getClientDetails(clientId) ?: return@withContext null
        return@withContext clientDetailsMappers.mapLocalToDomain(details)
    }

    /**
     * Not wrapped in try/catch or withContext, so failures propagate unconverted and the call runs
     * on the caller's dispatcher.
     */
    override suspend fun fetchClientDetails(clientId: Long): ClientDetails {
        val path = UrlProviderHelper.buildUrl(urlProvider, ApiRequest.ClientRequest(clientId))
        val response = clientApiService.getClientDetails(path)

        if (!response.isResponseSuccessful()) throw response.toException()

        // The server result is stored as the local row; result must be non-null here or the !!
        // throws.
        clientDetailsDao.insert(clientDetailsMappers.mapServerToLocal(clientDetails = response.result!!))
        return clientDetailsMappers.mapServerToDomain(clientDetails = response.result!!)
    }

    override suspend fun getClient(): Client? = withContext(AppDispatchers.ioDispatcher) {
        return@withContext clientDao.getCurrentClient()
    }
}
