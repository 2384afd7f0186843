/*
 * Use case typed to run a venue search from QueryVenuesParams, exposing a resultFlow for its
 * results.
 */
package app.places

import com.caltedor.android.model.FoursquareVenues as VenueSearch
import data.PlacesRepository
import app.resource.Resource
import domain.ResultFlow
import base.UseCase

class QueryVenues(val repository: PlacesRepository)
    : UseCase<QueryVenuesParams, Resource<VenueSearch>>() {

    var resultFlow = ResultFlow<Resource<VenueSearch>>()
}
