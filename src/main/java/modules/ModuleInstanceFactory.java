package modules;

import java.util.Objects;

import com.google.android.gms.location.LocationRequest;

import api.ThumbnailApi;
import app.session.AppEndpoints;

/**
 * Bindings a module makes with no dependency, as app.di2.ModuleProvider makes them: the location
 * module gives the location request, the thumbnail module the thumbnail API.
 */
public final class ModuleInstanceFactory implements uo.a_2 {
    public final Object module;

    public ModuleInstanceFactory(LocationModule module) {
        this.module = module;
    }

    public ModuleInstanceFactory(ThumbnailModule module) {
        this.module = module;
    }

    @Override // uo.a_2
    public Object get() {
        Objects.requireNonNull(module);
        if (module instanceof LocationModule) {
            // Updates every 10 s, at most every 5 s, high accuracy (priority 100).
            LocationRequest request = LocationRequest.create();
            request.setInterval(10000L);
            request.setFastestInterval(5000L);
            request.setPriority(100);
            return request;
        }
        return NetworkServiceFactory.createService(AppEndpoints.INSTANCE.getThumbnailApiUrl(), ThumbnailApi.class);
    }
}
