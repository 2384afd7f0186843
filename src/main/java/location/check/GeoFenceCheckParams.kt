package location.check

import com.caltedor.android.model.GeoFenceArea
import com.caltedor.android.model.Location

/**
 * use for check location [currentLocation] in range [GeoFenceArea] or no
 */
data class GeoFenceCheckParams(val currentLocation: Location, val geoFenceArea: GeoFenceArea) {
    /**
     * The printed label differs from the class name, so search logs for this label.
     */
    override fun toString(): String =
        "ParamCheckLocationInGeoFence(currentLocation=$currentLocation, geoFenceArea=$geoFenceArea)"
}
