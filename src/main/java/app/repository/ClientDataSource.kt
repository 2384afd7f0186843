package app.repository

import com.caltedor.android.model.Client
import com.caltedor.android.model.ClientDetails

/**
 * Local and remote access to client details and the current active client.
 */
interface ClientDataSource {
    /**Saves the given [ClientDetails]*/
    suspend fun updateClientDetails(clientDetails: ClientDetails)

    /**Returns the [ClientDetails] for the given id*/
    suspend fun getClientDetails(id: Long): ClientDetails?

    /**Fetches the [ClientDetails] for the given id*/
    suspend fun fetchClientDetails(id: Long): ClientDetails?

    /**Returns current active client*/
    suspend fun getClient(): Client?
}
