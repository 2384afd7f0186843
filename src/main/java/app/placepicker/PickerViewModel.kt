package app.placepicker

import android.location.Address
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.places.FetchNearbyPlaces
import app.places.GeocodeLocation
import com.caltedor.android.model.FoursquareVenue
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.launch

/**
 * State of the place picker screen: the address of the chosen point and the venues around it.
 */
class PickerViewModel(
    private val geocodeLocation: GeocodeLocation,
    private val fetchNearbyPlaces: FetchNearbyPlaces
) : ViewModel() {

    var hasPermission = false
    var gpsEnabled = false
    var isGpsDisabled = false
    @JvmField var locationFetched = false
    @JvmField var resolutionRequested = false

    val addressLiveData = MutableLiveData<Address>()
    val venuesLiveData = MutableLiveData<List<FoursquareVenue>>()

    /** Looks up the address of [location] and the venues near it. */
    fun loadAddressForLocation(location: LatLng, query: String) {
        viewModelScope.launch {
            geocodeLocation.execute(location).data?.let { addressLiveData.value = it }
            fetchNearbyPlaces.execute(location).data?.response?.venues?.let { venuesLiveData.value = it }
        }
    }
}
