/*
 * Pairs a Location with a radius stored as a Double.
 */
package com.caltedor.android.model

data class GeoFenceArea(val location: Location, val radius: Double)
