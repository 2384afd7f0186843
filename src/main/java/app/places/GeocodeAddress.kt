/*
 * Use case typed to turn an address string into an Address, exposing a resultFlow.
 */
package app.places

import android.location.Address
import data.PlacesRepository
import app.resource.Resource
import domain.ResultFlow
import base.UseCase

class GeocodeAddress(val repository: PlacesRepository)
    : UseCase<String, Resource<Address>>() {

    var resultFlow = ResultFlow<Resource<Address>>()
}
