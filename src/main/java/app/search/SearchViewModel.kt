package app.search

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.places.PlaceByAddressAndQueryVenues
import app.places.PlaceByAddressAndQueryVenuesParams
import app.places.QueryVenues
import app.resource.Resource
import com.caltedor.android.model.FoursquareVenues
import kotlinx.coroutines.CoroutineScope

/**
 * Venue search of the place picker: [fetchVenues] searches around the typed address and the given
 * location and posts the outcome on [venues].
 */
class SearchViewModel(
    private val placeByAddressAndQueryVenues: PlaceByAddressAndQueryVenues,
    private val queryVenues: QueryVenues
) : ViewModel() {

    val scope: CoroutineScope get() = viewModelScope

    val venues = MutableLiveData<Resource<FoursquareVenues>>()

    suspend fun fetchVenues(params: PlaceByAddressAndQueryVenuesParams) {
        venues.value = Resource(Resource.Status.LOADING, null, null, null)
        venues.value = placeByAddressAndQueryVenues.execute(params)
    }
}
