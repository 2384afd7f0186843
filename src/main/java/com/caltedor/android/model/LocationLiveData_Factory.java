/*
 * Builds LocationLiveData objects from three supplier objects: one for the context, one for the
 * fused location client and one for the location request. create wraps the suppliers in a factory.
 * Each get call asks every supplier for a value and passes the three values to newInstance, which
 * calls the constructor.
 */
package com.caltedor.android.model;

import android.content.Context;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationRequest;

import uo.a_2;

public final class LocationLiveData_Factory implements a_2<LocationLiveData> {
    private final a_2<Context> contextProvider;
    private final a_2<FusedLocationProviderClient> locationProvider;
    private final a_2<LocationRequest> locationRequestProvider;

    public LocationLiveData_Factory(a_2<Context> contextProvider, a_2<FusedLocationProviderClient> locationProvider, a_2<LocationRequest> locationRequestProvider) {
        this.contextProvider = contextProvider;
        this.locationProvider = locationProvider;
        this.locationRequestProvider = locationRequestProvider;
    }

    @Override
    public LocationLiveData get() {
        // The suppliers are asked again on every call, in constructor argument order, rather than
        // once when the factory is created.
        return newInstance(contextProvider.get(), locationProvider.get(), locationRequestProvider.get());
    }

    public static LocationLiveData_Factory create(a_2<Context> contextProvider, a_2<FusedLocationProviderClient> locationProvider, a_2<LocationRequest> locationRequestProvider) {
        return new LocationLiveData_Factory(contextProvider, locationProvider, locationRequestProvider);
    }

    /**
     * Lets callers build the live data directly when the three values are already at hand, with no
     * suppliers involved.
     */
    public static LocationLiveData newInstance(Context context, FusedLocationProviderClient locationProvider, LocationRequest locationRequestProvider) {
        return new LocationLiveData(context, locationProvider, locationRequestProvider);
    }
}
