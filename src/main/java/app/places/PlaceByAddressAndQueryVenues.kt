/*
 * Finds venues for a text query by first geocoding that same query as an address, then picking
 * searches by the geocode status; each search reuses the caller's query, radius, limit and intent,
 * changing only the center point.
 */
package app.places

import com.google.android.gms.maps.model.LatLng
import com.caltedor.android.model.FoursquareVenues as VenueSearch
import data.PlacesRepository
import app.resource.Resource
import base.UseCase

class PlaceByAddressAndQueryVenues(val repository: PlacesRepository)
    : UseCase<PlaceByAddressAndQueryVenuesParams, Resource<VenueSearch>>() {

    override suspend fun execute(params: PlaceByAddressAndQueryVenuesParams): Resource<VenueSearch> {
        val result = repository.geocodeAddress(params.query)
        return when (result.status) {
            // Searches around the geocoded address and merges in the venues found near the given location.
            2 -> result.data!!.let {
                val placeCenter = LatLng(it.latitude, it.longitude)
                // radius, limit and intent must be non-null here and in the status 3 branch, since
                // each is forced with !! and a null throws NullPointerException.
                val place = repository.queryVenues(QueryVenuesParams(
                        params.query,
                        placeCenter,
                        params.radius!!,
                        params.limit!!,
                        params.intent!!
                ))
                val venues = repository.queryVenues(QueryVenuesParams(
                        params.query,
                        params.location,
                        params.radius!!,
                        params.limit!!,
                        params.intent!!
                ))
                // The first response is returned with the second's venues appended to its list; if
                // the first has no venue list, the second's venues are dropped.
                return place.also { response ->
                    venues.data?.response?.venues?.let { response.data?.response?.venues?.addAll(it) }
                }
            }
            // Searches around the given location only.
            3 -> return repository.queryVenues(QueryVenuesParams(
                    params.query,
                    params.location,
                    params.radius!!,
                    params.limit!!,
                    params.intent!!
            ))
            else -> Resource(1, null, null, null)
        }
    }
}
