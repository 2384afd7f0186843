package app.repository

import com.caltedor.android.model.LocationInformationModel

/**
 * Abstraction for location operations.
 * Provides access to location data and metadata.
 */
interface LocationSource {
    /**
     * Null means no location is available.
     */
    suspend fun getLocation(): LocationInformationModel?
    suspend fun saveLocation(model: LocationInformationModel)
    suspend fun getLocationId(): String?
}
