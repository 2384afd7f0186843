/*
 * Use case that looks up venues near a map coordinate: execute switches to the IO dispatcher and
 * hands the repository call to resultFlow's load, returning whatever load returns.
 */
package app.places

import com.google.android.gms.maps.model.LatLng
import com.caltedor.android.model.FoursquareVenues
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import data.PlacesRepository
import app.resource.Resource
import domain.ResultFlow
import base.UseCase

class FetchNearbyPlaces(val repository: PlacesRepository)
    : UseCase<LatLng, Resource<FoursquareVenues>>() {

    var resultFlow = ResultFlow<Resource<FoursquareVenues>>()

    override suspend fun execute(location: LatLng) = withContext(Dispatchers.IO) {
        resultFlow.load {
            repository.fetchNearbyPlaces(location)
        }
    }
}
