/*
 * Open exception carrying a distance and an optional data string besides its message.
 */
package com.caltedor.android.model

open class LocationNotInRadiusException(
    message: String?,
    val distance: Float,
    val data  :String? = null
) :
    Exception(message)
