/*
 * Checks, on the default dispatcher, whether the current location lies inside a geofence's radius.
 * The comparison is inclusive, so a distance exactly equal to the radius succeeds with that
 * distance. Otherwise an ErrorResult wraps a LocationNotInRadiusException that carries the
 * distance.
 */
package location.check

import com.caltedor.android.base.SuspendOperation
import com.caltedor.android.model.LocationNotInRadiusException
import app.base.AppDispatchers
import app.ui.util.distanceInMeters
import kotlinx.coroutines.withContext
import app.event.ErrorResult
import app.event.SuccessResult

/**
 * Check Current location is available in GeoFenceArea
 */
class GeoFenceCheckUseCase : SuspendOperation<Any?, Any>() {

    override suspend fun execute(params: Any?): Any {
        // params must be a GeoFenceCheckParams; null or any other type throws here, outside the
        // result wrapping.
        val data = params as GeoFenceCheckParams
        return withContext(AppDispatchers.defaultDispatcher) {
            val distance: Float = data.currentLocation.distanceInMeters(data.geoFenceArea.location)
            if (distance <= data.geoFenceArea.radius) {
                SuccessResult(distance)
            } else {
                ErrorResult(LocationNotInRadiusException("current location ${data.currentLocation}  not in geo area ${data.geoFenceArea}", distance))
            }
        }
    }
}
