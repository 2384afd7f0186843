package location

import android.annotation.SuppressLint
import android.content.Context
import android.os.Looper
import androidx.lifecycle.LiveData
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.maps.model.LatLng

/**
 * The device position for the place picker: [startListening] asks the fused provider for updates
 * with [locationRequest] and posts each fix as a LatLng; updates stop when nothing observes.
 */
class LocationLiveData(
    private val context: Context,
    private val locationProvider: FusedLocationProviderClient,
    private val locationRequest: LocationRequest
) : LiveData<LatLng>() {

    private val callback = object : LocationCallback() {
        override fun onLocationResult(result: LocationResult) {
            result.lastLocation?.let { value = LatLng(it.latitude, it.longitude) }
        }
    }

    @SuppressLint("MissingPermission")
    fun startListening() {
        locationProvider.requestLocationUpdates(locationRequest, callback, Looper.getMainLooper())
    }

    override fun onInactive() {
        locationProvider.removeLocationUpdates(callback)
    }
}
