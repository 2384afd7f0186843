/*
 * Supplies location services to Koin: a fused location client, a high-accuracy request, a
 * LocationLiveData and a Geocoder, all built from the application's Android context.
 */
package app.di3

import android.location.Geocoder
import location.LocationLiveData
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import org.koin.android.ext.koin.androidContext

internal object LocationModuleHolder {
    val module = org.koin.dsl.module {
        single { LocationServices.getFusedLocationProviderClient(androidContext()) }
        // The request is created once and shared, so every consumer sees the same priority.
        single { LocationRequest.create().apply { priority = LocationRequest.PRIORITY_HIGH_ACCURACY } }
        single { LocationLiveData(androidContext(), get(), get()) }
        single { Geocoder(androidContext()) }
    }
}
