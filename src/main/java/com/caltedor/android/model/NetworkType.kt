/*
 * Closed set of four singleton connection kinds, each holding its name as a string.
 */
package com.caltedor.android.model

sealed class NetworkType(val name: String) {

    object WIFI : NetworkType("WIFI")

    object CELLULAR : NetworkType("CELLULAR")

    object ETHERNET : NetworkType("ETHERNET")

    object UNKNOWN : NetworkType("UNKNOWN")
}
