/*
 * Builds the given Retrofit.Builder into a new Retrofit on each call and returns a proxy
 * implementing serviceClass.
 */
package app.di2;

import retrofit2.Retrofit;

public final class ServiceCreator {
    public static Object createService(Retrofit.Builder retrofitBuilder, Class serviceClass, String errorMessage) {
        return retrofitBuilder.build().create(serviceClass);
    }
}
