/*
 * Converts the server's per-user routing details into the local record, copying the user, region
 * and zone fields along with the set of routing URLs.
 */
package app.di2

import com.caltedor.android.model.RoutingUrls
import com.caltedor.android.model.UserRoutingDetailsLocal
import com.caltedor.android.model.UserRoutingDetailsServer

object UserRoutingDetailsServerToLocalMapper : (UserRoutingDetailsServer) -> UserRoutingDetailsLocal{
    override fun invoke(userRouting: UserRoutingDetailsServer): UserRoutingDetailsLocal {
        // The nested routingUrls is read field by field into a newly built RoutingUrls holding
        // seven URLs, so the local record does not hold the server object. A URL field added on
        // either side is carried over only if it is listed here.
        return UserRoutingDetailsLocal(
            userId = userRouting.userId,
            regionCode = userRouting.regionCode,
            regionName = userRouting.regionName,
            zoneCode = userRouting.zoneCode,
            zoneName = userRouting.zoneName,
            routingUrls = RoutingUrls(
                clientAppUrl = userRouting.routingUrls.clientAppUrl,
                apiUrl = userRouting.routingUrls.apiUrl,
                legacyApiUrl = userRouting.routingUrls.legacyApiUrl,
                marketPlaceAppUrl = userRouting.routingUrls.marketPlaceAppUrl,
                marketPlaceApiUrl = userRouting.routingUrls.marketPlaceApiUrl,
                iconRepositoryUrl = userRouting.routingUrls.iconRepositoryUrl,
                thumbnailUrl = userRouting.routingUrls.thumbnailUrl
            )
        )
    }
}
