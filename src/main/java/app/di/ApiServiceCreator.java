package app.di;

import java.util.Objects;

import retrofit2.Retrofit;

// Creates a Retrofit API service for the component; the names only label a null failure.
public class ApiServiceCreator {
    public static Object create(Object module, Retrofit client, String clientName, Class<?> service, String call) {
        Objects.requireNonNull(module);
        Objects.requireNonNull(client, clientName);
        return Objects.requireNonNull(client.create(service), call);
    }
}
