package app.details

import android.location.Address
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.places.GeocodeLocation
import app.resource.Resource
import com.google.android.gms.maps.model.LatLng

/**
 * Details of one picked place: [loadAddress] reverse-geocodes its position into [address].
 */
class DetailsViewModel(private val geocodeLocation: GeocodeLocation) : ViewModel() {

    val address = MutableLiveData<Resource<Address>>()

    suspend fun loadAddress(location: LatLng) {
        address.value = geocodeLocation.execute(location)
    }
}
