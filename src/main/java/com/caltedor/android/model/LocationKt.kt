/*
 * Parses a "latitude,longitude" string into a Location.
 */
@file:JvmName("LocationKt")

package com.caltedor.android.model

fun String?.getLocationBySplitting(): Location? {
    return this?.trim { it <= ' ' }?.split(",".toRegex())?.dropLastWhile { it.isEmpty() }
        ?.takeIf { it.size == 2 }
        ?.let { location ->
            Location(
                latitude = location[0].toDouble(),
                longitude = location[1].toDouble()
            )
        }
}
