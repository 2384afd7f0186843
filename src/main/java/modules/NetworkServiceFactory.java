package modules;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import api.BiometricV1Api;
import api.CloudAbisApi;
import app.di2.DatabaseModule;
import app.workflow.GsonConfig;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Network bindings made from the module alone, as app.di2.ApiServiceFactory2 makes them: type 2
 * the app's Gson, 3 the biometric API, 4 the Cloud ABIS API.
 */
public final class NetworkServiceFactory implements uo.a_2 {
    /** Base URL of the biometric services, the one ApiServiceFactory2 uses. */
    static final String BIOMETRIC_URL = "http://app.service.example:8001/webapi/";

    private static OkHttpClient client;
    private static GsonConverterFactory serializer;

    public final DatabaseModule module;
    public final int type;

    public NetworkServiceFactory(DatabaseModule module, int type) {
        this.module = module;
        this.type = type;
    }

    @Override // uo.a_2
    public Object get() {
        Objects.requireNonNull(module);
        switch (type) {
            case 2:
                return GsonConfig.Companion.createGson(989, true);
            case 3:
                return createService(BIOMETRIC_URL, BiometricV1Api.class);
            case 4:
                return createService(BIOMETRIC_URL, CloudAbisApi.class);
            default:
                throw new IllegalArgumentException("No binding of type " + type);
        }
    }

    /**
     * A Retrofit service on baseUrl; the logging HTTP client (3-minute timeouts) and the JSON
     * converter are made once and shared by every service built here.
     */
    static synchronized <T> T createService(String baseUrl, Class<T> api) {
        if (client == null) {
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            logging.setLevel(HttpLoggingInterceptor.Level.BODY);
            client = new OkHttpClient.Builder()
                    .addInterceptor(logging)
                    .connectTimeout(3L, TimeUnit.MINUTES)
                    .readTimeout(3L, TimeUnit.MINUTES)
                    .writeTimeout(3L, TimeUnit.MINUTES)
                    .build();
        }
        if (serializer == null) {
            Gson gson = new GsonBuilder().disableHtmlEscaping().setDateFormat("yyyy-MM-dd'T'HH:mm:ss").create();
            serializer = GsonConverterFactory.create(gson);
        }
        Retrofit retrofit = new Retrofit.Builder().baseUrl(baseUrl).addConverterFactory(serializer)
                .callFactory(client).build();
        return retrofit.create(api);
    }
}
