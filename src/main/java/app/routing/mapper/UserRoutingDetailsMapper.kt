/*
 * Bundles two conversion functions, server to local and local to domain; chaining them turns
 * server routing details into domain ones.
 */
package app.routing.mapper

import com.caltedor.android.model.UserRoutingDetails
import com.caltedor.android.model.UserRoutingDetailsLocal
import com.caltedor.android.model.UserRoutingDetailsServer

class UserRoutingDetailsMapper(
    val mapUserRoutingDetailsServerToLocal: (server: UserRoutingDetailsServer) -> UserRoutingDetailsLocal,
    val mapUserRoutingDetailsLocalToDomain: (local: UserRoutingDetailsLocal) -> UserRoutingDetails
)
