/*
 * Registers the place use-case classes as lazily built Koin singletons, each taking one dependency
 * that Koin resolves by type.
 */
package app.di3

import app.places.FetchNearbyPlaces
import app.places.GeocodeAddress
import app.places.GeocodeLocation
import app.places.PlaceByAddressAndQueryVenues
import app.places.QueryVenues

internal object DataModuleHolder {
    val module = org.koin.dsl.module {
        single { FetchNearbyPlaces(get()) }
        single { GeocodeLocation(get()) }
        single { GeocodeAddress(get()) }
        single { QueryVenues(get()) }
        single { PlaceByAddressAndQueryVenues(get()) }
    }
}
