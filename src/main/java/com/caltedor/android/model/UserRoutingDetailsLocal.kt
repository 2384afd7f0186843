/*
 * Field-for-field match of UserRoutingDetails but a separate type, so instances of the two never
 * compare equal.
 */
package com.caltedor.android.model

data class UserRoutingDetailsLocal(val userId: String,
                                   val regionCode: String,
                                   val regionName: String,
                                   val zoneCode: String,
                                   val zoneName: String,
                                   val routingUrls: RoutingUrls
)
