/*
 * Bundles five conversion functions between the server, local and domain forms of client details
 * and exposes each one through a named method. Every method only forwards its argument to the
 * matching constructor lambda, so any conversion rules or null handling come from the lambdas
 * supplied.
 */
package app.client.mapping

import com.caltedor.android.model.ClientDetails
import com.caltedor.android.model.ClientDetailsLocal
import com.caltedor.android.model.ClientDetailsServer

/**
 * The lambdas are fixed at construction, so a different mapping needs a new instance.
 */
class ClientDetailsMappers(
    val mapClientDetailsServerToLocal: (ClientDetailsServer) -> ClientDetailsLocal,
    val mapClientDetailsServerToDomain: (ClientDetailsServer) -> ClientDetails,
    val mapClientDetailsDomainToServer: (ClientDetails) -> ClientDetailsServer,
    val mapClientDetailsDomainToLocal: (ClientDetails) -> ClientDetailsLocal,
    val mapClientDetailsLocalToDomain: (ClientDetailsLocal) -> ClientDetails
) {
    fun mapServerToLocal(clientDetails: ClientDetailsServer) = mapClientDetailsServerToLocal(clientDetails)

    fun mapServerToDomain(clientDetails: ClientDetailsServer) = mapClientDetailsServerToDomain(clientDetails)

    fun mapDomainToServer(clientDetails: ClientDetails) = mapClientDetailsDomainToServer(clientDetails)

    fun mapDomainToLocal(clientDetails: ClientDetails) = mapClientDetailsDomainToLocal(clientDetails)

    fun mapLocalToDomain(clientDetails: ClientDetailsLocal) = mapClientDetailsLocalToDomain(clientDetails)
}
