/*
 * Subtype of LocationNotInRadiusException that passes message, distance and data through
 * unchanged.
 */
package com.caltedor.android.model

class LocationNotInRadiusForCheckOutException(
    message: String?,
    distance: Float,
    data  :String? = null
) :  LocationNotInRadiusException(message,distance,data)
