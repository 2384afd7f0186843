/*
 * Reverse-geocodes a map coordinate into an Address: execute runs on the IO dispatcher and passes
 * the repository lookup to resultFlow's load, returning what load returns.
 */
package app.places

import android.location.Address
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import data.PlacesRepository
import app.resource.Resource
import domain.ResultFlow
import base.UseCase

class GeocodeLocation(val repository: PlacesRepository)
    : UseCase<LatLng, Resource<Address>>() {

    var resultFlow = ResultFlow<Resource<Address>>()

    override suspend fun execute(location: LatLng) = withContext(Dispatchers.IO) {
        resultFlow.load {
            repository.geocodeLocation(location)
        }
    }
}
