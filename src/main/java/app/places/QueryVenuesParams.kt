/*
 * Arguments for a single venue search around one point, all non-null.
 */
package app.places

import com.google.android.gms.maps.model.LatLng

data class QueryVenuesParams(
        val query: String,
        val location: LatLng,
        val radius: String,
        val limit: String,
        val intent: String
)
