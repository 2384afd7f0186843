/*
 * Wraps the fused location client in a LiveData of Resource<Location> whose work follows its
 * observers. Becoming active starts a settings check whose outcome goes to SuccessDispatcher or
 * FailureDispatcher, each given this instance. Becoming inactive removes locationCallback from the
 * client. The constructor values, the tag and the callback are plain Java fields (@JvmField), so
 * code outside the class can read them directly.
 */
package location

import android.annotation.SuppressLint
import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.caltedor.android.model.FailureDispatcher
import com.caltedor.android.model.Location
import com.caltedor.android.model.SuccessDispatcher
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import app.resource.Resource

/**
 * Location updates as LiveData. While observed it checks the location settings; the dispatchers
 * then post state 1 and request updates (each fix is posted as state 2), or post state 3 with the
 * error.
 */
class LocationUpdatesLiveData(
    @JvmField val context: Context,
    @JvmField val fusedLocationClient: FusedLocationProviderClient,
    @JvmField val locationRequest: LocationRequest
) : MutableLiveData<Resource<Location>>() {

    @JvmField
    val tag = "LocationUpdatesLiveData"

    @JvmField
    val locationCallback: LocationCallback = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            for (location in locationResult.locations) {
                // Assigning value calls setValue, which LiveData permits only on the main thread.
                // When one result holds several fixes, observers see each in turn, and the last
                // becomes the current value.
                value = Resource(2, Location(location), null, null)
            }
        }
    }

    override fun onActive() {
        super.onActive()
        // The settings request is built from the same locationRequest used for updates, so the
        // check covers the accuracy and interval that will later be requested.
        LocationServices.getSettingsClient(context)
            .checkLocationSettings(LocationSettingsRequest.Builder().addLocationRequest(locationRequest).build())
            .addOnSuccessListener(SuccessDispatcher(this))
            .addOnFailureListener(FailureDispatcher(this))
    }

    @SuppressLint("MissingPermission")
    override fun onInactive() {
        super.onInactive()
        // This stops the fixes delivered to locationCallback once the last observer leaves. A
        // later onActive goes through the settings check again before any new updates.
        fusedLocationClient.removeLocationUpdates(locationCallback)
    }
}
