/*
 * Each public call runs its lookup inside load, which turns a normal return into a success
 * Resource and any thrown Exception into an error Resource carrying the exception and its message.
 * Both venue calls share search, which formats the location as "latitude,longitude" and sends the
 * client credentials and API version with every request.
 */
package app.repository

import android.location.Address
import android.location.Geocoder
import app.api.FoursquareService
import app.places.QueryVenuesParams
import app.resource.Resource
import com.caltedor.android.model.FoursquareVenues
import com.google.android.gms.maps.model.LatLng
import config.PlacePicker
import data.PlacesRepository

/**
 * Venue searches through Foursquare and addresses through the platform [Geocoder]; each call gives
 * a Resource with status 2 and the data, or status 3 and the failure.
 */
class PlacesRepositoryImpl(
    private val service: FoursquareService,
    private val geocoder: Geocoder
) : PlacesRepository {

    /**
     * A nearby search sends only the location and leaves every filter null.
     */
    override suspend fun fetchNearbyPlaces(location: LatLng): Resource<FoursquareVenues> =
        load { search(location, null, null, null, null) }

    override suspend fun geocodeLocation(location: LatLng): Resource<Address> = load {
        // Asks for at most one address; a null or empty answer throws, so load reports an error
        // instead of a success with null data.
        geocoder.getFromLocation(location.latitude, location.longitude, 1)?.firstOrNull()
            ?: throw IllegalStateException("No address for $location")
    }

    override suspend fun geocodeAddress(query: String): Resource<Address> = load {
        geocoder.getFromLocationName(query, 1)?.firstOrNull()
            ?: throw IllegalStateException("No address for $query")
    }

    override suspend fun queryVenues(params: QueryVenuesParams): Resource<FoursquareVenues> =
        load { search(params.location, params.query, params.radius, params.limit, params.intent) }

    private suspend fun search(location: LatLng, query: String?, radius: String?, limit: String?, intent: String?) =
        service.searchVenues(PlacePicker.clientId, PlacePicker.clientSecret, API_VERSION,
            "${location.latitude},${location.longitude}", query, radius, limit, intent)

    private inline fun <T> load(block: () -> T): Resource<T> = try {
        Resource(Resource.SUCCESS, block(), null, null)
    } catch (e: Exception) {
        // Only Exception is caught here, so an Error still reaches the caller.
        Resource(Resource.ERROR, null, e, e.message)
    }

    companion object {
        /** The API version date Foursquare v2 requires with every request. */
        private const val API_VERSION = "20190425"
    }
}
