/*
 * Streams device location as Resource values to LiveData observers. Becoming active calls
 * startListening, which checks fine-location permission, posts status 1 and asks the settings
 * client to verify the location settings. SuccessDispatcher and FailureDispatcher route that
 * check's outcome to handleSettingsSuccess, which registers mLocationCallback for updates, or to
 * handleSettingsFailure, which posts status 3. Each location fix then becomes a status 2 value.
 * Becoming inactive removes the same callback, so updates run only while some observer is active.
 */
package com.caltedor.android.model

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.os.Looper
import androidx.lifecycle.LiveData
import app.workflow.Logger
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.android.gms.tasks.OnFailureListener
import r2.b_2
import app.resource.Resource

// Resource status: 1 = loading, 2 = location received, 3 = failed
class LocationLiveData(
    private val context: Context,
    private val locationProvider: FusedLocationProviderClient,
    private val locationRequest: LocationRequest
) : LiveData<Resource<Location>>() {

    companion object {
        private const val TAG = "LocationLiveData"
    }

    /**
     * When true, set through filterSameLocation, a fix is emitted only if the current value is not
     * equal to the new Resource, so the result depends on how Resource and Location compare.
     */
    private var filter: Boolean = false
    private val settingsClient = LocationServices.getSettingsClient(context)
    /**
     * The settings check describes the same locationRequest that handleSettingsSuccess later uses
     * to request updates.
     */
    private val locationSettingsRequest = LocationSettingsRequest.Builder()
        .addLocationRequest(locationRequest)
        .setAlwaysShow(true)
        .build()

    /**
     * The same instance is both registered and removed, which lets stopLocationUpdates find the
     * registration.
     */
    private var mLocationCallback: LocationCallback = object : LocationCallback() {

        override fun onLocationAvailability(availability: LocationAvailability) {
            Logger.warn(TAG, "Location Availability : ${availability?.isLocationAvailable}")
        }

        override fun onLocationResult(locationResult: LocationResult) {
            // A batch may hold several fixes; each is set in turn and dispatched, leaving the last
            // one as value, e.g. fixes A then B leave B.
            for (location in locationResult.locations) {
                location?.let {
                    if (filter) {
                        if (value != Resource(2, Location(it), null, null)) {
                            value = Resource(2, Location(it), null, null)
                        }
                    } else {
                        value = Resource(2, Location(it), null, null)
                    }
                }
            }
        }
    }

    /**
     * True only when b_2.a returns PERMISSION_GRANTED for the given permission.
     */
    private fun hasPermission(permission: String) =
        b_2.a(
            context,
            permission
        ) == PackageManager.PERMISSION_GRANTED


    @SuppressLint("MissingPermission")
    private fun startLocationUpdates() {
        // No updates are requested here; they start only after the settings check succeeds, in
        // handleSettingsSuccess.
        settingsClient.checkLocationSettings(locationSettingsRequest)
            .addOnSuccessListener(SuccessDispatcher(this))
            .addOnCompleteListener {
                if (it.isComplete) {
                    Logger.info(TAG, "Location Settings Task is complete")
                } else {
                    Logger.info(TAG, it.toString())
                }
            }
            .addOnFailureListener(FailureDispatcher(this))
    }

    private fun stopLocationUpdates() {
        // Runs on every onInactive, even when the settings check failed and no updates were ever
        // registered.
        locationProvider.removeLocationUpdates(mLocationCallback)
            .addOnCompleteListener {
                if (it.isSuccessful) {
                    Logger.warn(TAG, "Stopped Location Updates")
                } else {
                    Logger.warn(TAG, "Stop Location Updates status $it")
                }
            }
    }

    /**
     * Returns this so the call can be chained right after construction.
     */
    fun filterSameLocation(filter: Boolean): LocationLiveData {
        this.filter = filter
        return this
    }

    override fun onActive() {
        super.onActive()
        startListening()
    }

    override fun onInactive() {
        super.onInactive()
        stopLocationUpdates()
    }

    @SuppressLint("MissingPermission")
    fun startListening() {
        // With no active observers this does nothing, so an early call posts no value and starts
        // no settings check.
        if (hasActiveObservers()) {
            if (hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {
                value = Resource(1, null, null, null)
                startLocationUpdates()
            } else {
                value = Resource(
                    3, null, IllegalAccessException("Location permission needed"), null
                )
            }
        }
    }

    @SuppressLint("MissingPermission")
    fun handleSettingsSuccess(response: LocationSettingsResponse) {
        Logger.info(TAG, "Successful acquisition of location after Updates!!")
        // Permission is checked again because this runs asynchronously, after startListening's own
        // check.
        if (hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {
            value = Resource(1, null, null, null)
            // Looper.myLooper() is the looper of the thread running this listener; location
            // callbacks arrive there and set value directly.
            locationProvider.requestLocationUpdates(
                locationRequest,
                mLocationCallback,
                Looper.myLooper()
            )
        } else {
            value = Resource(
                3, null, IllegalAccessException("Location permission needed"), null
            )
        }
    }

    fun handleSettingsFailure(error: java.lang.Exception) {
        // Expects an ApiException; its status code chooses the branch, and every branch posts
        // status 3 carrying the error.
        when ((error as ApiException).statusCode) {
            LocationSettingsStatusCodes.RESOLUTION_REQUIRED -> {
                // Location settings are not satisfied, but this can be fixed
                value = Resource(3, null, error as ResolvableApiException, null)
            }

            LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE -> {
                value = Resource(3, null, error, null)
            }

            else -> {
                Logger.error(TAG, error.toString())
                value = Resource(3, null, error, null)
            }
        }
    }

    /**
     * Forwards the successful settings response to handleSettingsSuccess on the owning LiveData.
     */
    private class SuccessDispatcher(
        private val liveData: LocationLiveData
    ) : com.google.android.gms.tasks.OnSuccessListener<LocationSettingsResponse> {
        override fun onSuccess(response: LocationSettingsResponse) {
            liveData.handleSettingsSuccess(response)
        }
    }

    /**
     * Forwards any failure of the settings check to handleSettingsFailure.
     */
    private class FailureDispatcher(val liveData: LocationLiveData) : OnFailureListener {
        override fun onFailure(error: java.lang.Exception) {
            liveData.handleSettingsFailure(error)
        }
    }

}
