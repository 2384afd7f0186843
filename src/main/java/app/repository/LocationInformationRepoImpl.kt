package app.repository

import api.LocationApi
import app.session.AppDataCache
import app.session.PreferencesStore
import com.caltedor.android.model.LocationInformationModel

/**
 * Looks the device's location up through the location service and keeps the last one: in the
 * session cache, and its country code in the preferences so it outlives the process.
 */
class LocationInformationRepoImpl(
    private val locationApi: LocationApi,
    private val spManager: PreferencesStore
) : LocationSource {

    override suspend fun getLocation(): LocationInformationModel? = locationApi.getLocationInfo()

    override suspend fun saveLocation(model: LocationInformationModel) {
        AppDataCache.locationInfo = model
        model.countryCode?.let { spManager.putString(KEY_COUNTRY_CODE, it) }
    }

    /** The country code of the last location, or null when none was saved. */
    override suspend fun getLocationId(): String? =
        AppDataCache.locationInfo?.countryCode ?: spManager.getString(KEY_COUNTRY_CODE)

    private companion object {
        const val KEY_COUNTRY_CODE = "LocationCountryCode"
    }
}
