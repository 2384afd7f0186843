/*
 * Supplies one of five kinds of object from a single Provider, picked by the callSiteIndex fixed
 * at construction: a Gson from gson(), a BASIC-level HTTP logging interceptor, or a Retrofit proxy
 * for BiometricV1Api, CloudAbisApi or LocationApi. The three Retrofit branches share the static
 * OkHttpClient and GsonConverterFactory held in ApiHolder. Whichever branch runs first, here or in
 * another provider that uses ApiHolder, builds them, and every later call reuses them. Each get()
 * call still builds a fresh Retrofit and service proxy, because nothing is cached in this class.
 */
package app.di2;

import api.ApiHolder;
import api.BiometricV1Api;
import api.CloudAbisApi;
import api.LocationApi;
import app.workflow.GsonConfig;
import com.google.gson.Gson;
import retrofit2.converter.gson.GsonConverterFactory;
import okhttp3.OkHttpClient;
import javax.inject.Provider;
import com.google.gson.GsonBuilder;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;

import java.util.concurrent.TimeUnit;

public final class ApiServiceFactory2 implements Provider<Object> {
  /**
   * Chooses the branch taken by gson() and get(); it is final, so a provider always yields the
   * same kind of object.
   */
  public final int callSiteIndex;

  /**
   * Only null-checked through getClass(); none of its methods are called here.
   */
  public final DatabaseModule module;

  public ApiServiceFactory2(DatabaseModule module, int callSiteIndex) {
    // Every branch stores the same module, so the index has no effect on construction and only
    // steers get().
    switch(callSiteIndex) {
      case 2:
        this.module = module;
        break;

      case 3:
        this.module = module;
        break;

      case 5:
        this.module = module;
        break;

      case 1:
        this.module = module;
        break;

      case 4:
        this.module = module;
        break;

      case 0:
        this.module = module;
        break;

      default:
        this.module = module;
        break;
    }
    this.callSiteIndex = callSiteIndex;
  }

  /**
   * Index 0 passes false as the second createGson argument and every other index passes true, with
   * 989 in both. module.getClass() makes a null module throw NullPointerException before any Gson
   * is built.
   */
  public Gson gson() {
    switch(callSiteIndex) {
      case 0:
        {
          module.getClass();
          return GsonConfig.Companion.createGson(989, false);
        }

      default:
        {
          module.getClass();
          return GsonConfig.Companion.createGson(989, true);
        }
    }
  }

  @Override
  public Object get() {
    switch(callSiteIndex) {
      // Index 2 reaches the default branch of gson(), so it gets createGson(989, true), while
      // index 0 below gets the false variant.
      case 2:
        return gson();

      case 3:
        {
          // getClass() is called only to throw NullPointerException on a null module; its result
          // is dropped.
          module.getClass();
          // Retrofit rejects a base URL whose path does not end in '/', so the trailing slash must
          // stay.
          String url = "http://app.service.example:8001/webapi/";
          // The HTTP client and the JSON converter are created once and shared.
          if (ApiHolder.instance == null) {
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            // Whichever branch builds the shared client fixes its settings for all callers: full
            // request and response bodies are logged, and the connect, read and write timeouts are
            // each 3 minutes.
            logging.setLevel(HttpLoggingInterceptor.Level.BODY);
            OkHttpClient.Builder builder6 = new OkHttpClient.Builder();
            builder6.addInterceptor(logging);
            TimeUnit unit = TimeUnit.MINUTES;
            builder6.connectTimeout(3L, unit);
            builder6.readTimeout(3L, unit);
            builder6.writeTimeout(3L, unit);
            ApiHolder.instance = builder6.build();
          }

          OkHttpClient client = ApiHolder.instance;
          if (ApiHolder.serializer == null) {
            GsonBuilder gsonBuilder = new GsonBuilder();
            gsonBuilder.disableHtmlEscaping();
            // Dates are written in this pattern, with no milliseconds and no zone offset.
            gsonBuilder.setDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            Gson gson = gsonBuilder.create();
            ApiHolder.serializer = GsonConverterFactory.create(gson);
          }

          GsonConverterFactory serializer6 = ApiHolder.serializer;
          Retrofit.Builder retrofitBuilder = (new Retrofit.Builder()).baseUrl(url);
          // Null check on the shared converter before it is registered.
          serializer6.getClass();
          retrofitBuilder.addConverterFactory(serializer6);
          // Calls go through the shared OkHttpClient, so its logging interceptor and timeouts
          // apply to this service.
          retrofitBuilder.callFactory(client);
          // create returns a proxy that implements the interface, and the cast only narrows the
          // static type.
          Object service = retrofitBuilder.build().create(BiometricV1Api.class);
          return (BiometricV1Api) service;
        }

      // Same construction as index 3 with the same base URL; only the interface differs, here
      // CloudAbisApi.
      case 4:
        {
          module.getClass();
          String url = "http://app.service.example:8001/webapi/";
          if (ApiHolder.instance == null) {
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            logging.setLevel(HttpLoggingInterceptor.Level.BODY);
            OkHttpClient.Builder builder8 = new OkHttpClient.Builder();
            builder8.addInterceptor(logging);
            TimeUnit unit = TimeUnit.MINUTES;
            builder8.connectTimeout(3L, unit);
            builder8.readTimeout(3L, unit);
            builder8.writeTimeout(3L, unit);
            ApiHolder.instance = builder8.build();
          }

          OkHttpClient client = ApiHolder.instance;
          if (ApiHolder.serializer == null) {
            GsonBuilder gsonBuilder = new GsonBuilder();
            gsonBuilder.disableHtmlEscaping();
            gsonBuilder.setDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            Gson gson = gsonBuilder.create();
            ApiHolder.serializer = GsonConverterFactory.create(gson);
          }

          GsonConverterFactory serializer8 = ApiHolder.serializer;
          Retrofit.Builder retrofitBuilder = (new Retrofit.Builder()).baseUrl(url);
          serializer8.getClass();
          retrofitBuilder.addConverterFactory(serializer8);
          retrofitBuilder.callFactory(client);
          Object service = retrofitBuilder.build().create(CloudAbisApi.class);
          return (CloudAbisApi) service;
        }

      case 1:
        {
          module.getClass();
          // A new interceptor is returned on each call, logging at BASIC level. It is separate
          // from the BODY-level interceptor inside the shared client.
          HttpLoggingInterceptor logging = new HttpLoggingInterceptor();

          logging.setLevel(HttpLoggingInterceptor.Level.BASIC);
          return logging;
        }

      case 0:
        return gson();

      // Index 5 and any unlisted value get a LocationApi proxy on its own base URL, which still
      // reuses the same shared client and converter.
      default:
        {
          module.getClass();
          String url = "https://dev-geoip.service.example/";
          if (ApiHolder.instance == null) {
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            logging.setLevel(HttpLoggingInterceptor.Level.BODY);
            OkHttpClient.Builder builder3 = new OkHttpClient.Builder();
            builder3.addInterceptor(logging);
            TimeUnit unit = TimeUnit.MINUTES;
            builder3.connectTimeout(3L, unit);
            builder3.readTimeout(3L, unit);
            builder3.writeTimeout(3L, unit);
            ApiHolder.instance = builder3.build();
          }

          OkHttpClient client = ApiHolder.instance;
          if (ApiHolder.serializer == null) {
            GsonBuilder gsonBuilder = new GsonBuilder();
            gsonBuilder.disableHtmlEscaping();
            gsonBuilder.setDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            Gson gson = gsonBuilder.create();
            ApiHolder.serializer = GsonConverterFactory.create(gson);
          }

          GsonConverterFactory serializer3 = ApiHolder.serializer;
          Retrofit.Builder retrofitBuilder = (new Retrofit.Builder()).baseUrl(url);
          serializer3.getClass();
          retrofitBuilder.addConverterFactory(serializer3);
          retrofitBuilder.callFactory(client);
          Object service = retrofitBuilder.build().create(LocationApi.class);
          return (LocationApi) service;
        }
    }
  }
}
