/*
 * Plain Exception subtype whose message defaults to null when omitted.
 */
package com.caltedor.android.model

class LocationPermissionNotGiven(
    message: String? = null
) : Exception(message)
