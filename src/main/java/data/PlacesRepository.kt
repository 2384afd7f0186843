package data

import android.location.Address
import app.places.QueryVenuesParams
import app.resource.Resource
import com.caltedor.android.model.FoursquareVenues
import com.google.android.gms.maps.model.LatLng

/**
 * Venues and addresses for the place picker: Foursquare venue searches and geocoding.
 */
interface PlacesRepository {
    suspend fun fetchNearbyPlaces(location: LatLng): Resource<FoursquareVenues>
    suspend fun geocodeLocation(location: LatLng): Resource<Address>
    suspend fun geocodeAddress(query: String): Resource<Address>
    suspend fun queryVenues(params: QueryVenuesParams): Resource<FoursquareVenues>
}
