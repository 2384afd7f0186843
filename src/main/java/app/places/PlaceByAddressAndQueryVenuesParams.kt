/*
 * Inputs for the address-plus-location venue search; radius, limit and intent may be null.
 */
package app.places

import com.google.android.gms.maps.model.LatLng

data class PlaceByAddressAndQueryVenuesParams(
        val query: String,
        val location: LatLng,
        val radius: String?,
        val limit: String?,
        val intent: String?
)
