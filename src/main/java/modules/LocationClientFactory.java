package modules;

import java.util.Objects;

import android.content.Context;

import com.google.android.gms.location.LocationServices;

/**
 * The fused location client made from the context, as app.di2.LocationFactory makes it for any
 * type but 0; the component passes type 1.
 */
public final class LocationClientFactory implements uo.a_2 {
    public final LocationModule module;
    public final javax.inject.Provider contextProvider;
    public final int type;

    public LocationClientFactory(LocationModule module, javax.inject.Provider contextProvider, int type) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.type = type;
    }

    @Override // uo.a_2
    public Object get() {
        Context context = (Context) contextProvider.get();
        Objects.requireNonNull(module);
        return LocationServices.getFusedLocationProviderClient(context);
    }
}
