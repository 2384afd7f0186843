package app.venues

import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.places.PlaceByAddressAndQueryVenues
import app.places.PlaceByAddressAndQueryVenuesParams
import com.caltedor.android.model.FoursquareVenues as VenueSearch
import app.resource.Resource

/**
 * Venue search of the place search screen: [fetchVenues] runs the search and posts its result to
 * [venues].
 */
class VenueSearchViewModel(
    private val placeByAddressAndQueryVenues: PlaceByAddressAndQueryVenues
) : BaseViewModel() {

    val venues = MutableLiveData<Resource<VenueSearch>>()

    suspend fun fetchVenues(params: PlaceByAddressAndQueryVenuesParams) {
        venues.value = placeByAddressAndQueryVenues.execute(params)
    }
}
