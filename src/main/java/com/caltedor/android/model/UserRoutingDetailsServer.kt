/*
 * Routing record like the local one, but holding RoutingUrlsServer instead of RoutingUrls.
 */
package com.caltedor.android.model

data class UserRoutingDetailsServer(
        val userId : String,
        val regionCode: String,
        val regionName: String,
        val zoneCode: String,
        val zoneName : String,
        val routingUrls : RoutingUrlsServer
)
