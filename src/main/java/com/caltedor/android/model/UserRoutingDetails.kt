/*
 * Routing record for a user: region and zone codes and names plus RoutingUrls; equality compares
 * all six.
 */
package com.caltedor.android.model

data class UserRoutingDetails(val userId : String,
                              val regionCode: String,
                              val regionName: String,
                              val zoneCode: String,
                              val zoneName: String,
                              val routingUrls : RoutingUrls)
