/*
 * Builds mappers, a location request or Retrofit service proxies on demand, one kind per provider
 * instance. Each constructor overload accepts one module type and pins callSiteIndex to its own
 * value from 0 to 7. get() then casts the stored module back to that type, so the cast always
 * matches the index. Every get() call creates a new object. The two Retrofit branches rely on the
 * static client and converter in ApiHolder, which are shared with other providers and built by
 * whichever one runs first.
 */
package app.di2;

import api.ApiHolder;
import api.ThumbnailApi;
import api.VimeoApi;
import app.chartsettings.ChartSettingsMapper;
import app.chartsettings.ChartSettingsLocalToDomainMapper;
import app.chartsettings.ChartSettingsServerToLocalMapper;
import app.client.mapping.ClientDetailsMappers;
import app.formview2.FormViewMappers;
import app.formview2.FormViewLocalToDomainMapper;
import app.formview2.FormViewServerToLocalMapper;
import app.routing.mapper.UserRoutingDetailsMapper;
import app.session.AppEndpoints;
import com.caltedor.android.model.mappers.UserBasicInfoMappers;
import com.google.android.gms.location.LocationRequest;
import com.google.gson.Gson;
import retrofit2.converter.gson.GsonConverterFactory;
import okhttp3.OkHttpClient;
import javax.inject.Provider;
import modules.LocationModule;
import modules.RoutingDetailsEntityMapping;
import modules.ThumbnailModule;
import modules.UserBasicInfoMapping;
import modules.UserInfoModule;
import modules.UserRoutingModule;
import com.google.gson.GsonBuilder;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;

import java.util.concurrent.TimeUnit;

public final class ModuleProvider implements Provider<Object> {
  /**
   * Set only by the constructors, to 0 through 7, with one value per module type.
   */
  public final int callSiteIndex;

  /**
   * Declared Object so one field serves all eight module types; its runtime type follows
   * callSiteIndex.
   */
  public final Object module;

  public ModuleProvider(ClientRepoModule module) {
    this.module = module;
    this.callSiteIndex = 0;
  }

  public ModuleProvider(AnalyticsRepoModule module) {
    this.module = module;
    this.callSiteIndex = 1;
  }

  public ModuleProvider(FormViewModule module) {
    this.module = module;
    this.callSiteIndex = 2;
  }

  public ModuleProvider(LocationModule module) {
    this.module = module;
    this.callSiteIndex = 3;
  }

  public ModuleProvider(ThumbnailModule module) {
    this.module = module;
    this.callSiteIndex = 4;
  }

  public ModuleProvider(UserRoutingModule module) {
    this.module = module;
    this.callSiteIndex = 5;
  }

  public ModuleProvider(UserInfoModule module) {
    this.module = module;
    this.callSiteIndex = 6;
  }

  public ModuleProvider(VimeoUploadRepoModule module) {
    this.module = module;
    this.callSiteIndex = 7;
  }

  @Override
  public Object get() {
    switch(callSiteIndex) {
      case 1:
        {
          AnalyticsRepoModule module15 = (AnalyticsRepoModule)module;

          // getClass() only makes a null module throw NullPointerException; no module method is
          // called in any branch.
          module15.getClass();
          // Index 1 wraps the singleton server-to-local and local-to-domain mappers in a new
          // ChartSettingsMapper.
          return new ChartSettingsMapper(ChartSettingsServerToLocalMapper.INSTANCE, ChartSettingsLocalToDomainMapper.INSTANCE);
        }

      case 2:
        {
          FormViewModule module23 = (FormViewModule)module;

          module23.getClass();
          // Index 2 bundles four singleton mappers into a new FormViewMappers.
          return new FormViewMappers(FormViewLocalToDomainMapper.INSTANCE, FormViewServerToLocalMapper.INSTANCE,
              FormViewToServerMapper.INSTANCE, FormViewToLocalMapper.INSTANCE);
        }

      case 6:
        {
          UserInfoModule module28 = (UserInfoModule)module;

          module28.getClass();
          // Index 6: a new UserBasicInfoMappers around UserBasicInfoMapping.INSTANCE.
          return new UserBasicInfoMappers(UserBasicInfoMapping.INSTANCE);
        }

      case 0:
        {
          ClientRepoModule module9 = (ClientRepoModule)module;

          module9.getClass();
          // Index 0 bundles the five ClientDetails singleton mappers, and only the wrapper is new
          // on each call.
          return new ClientDetailsMappers(ClientDetailsServerToLocalMapper.INSTANCE,
              ClientDetailsServerToModelMapper.INSTANCE, ClientDetailsToServerMapper.INSTANCE,
              ClientDetailsToLocalMapper.INSTANCE, ClientDetailsLocalToModelMapper.INSTANCE);
        }

      case 5:
        {
          UserRoutingModule module20 = (UserRoutingModule)module;

          module20.getClass();
          // Index 5 pairs the routing server-to-local mapper with RoutingDetailsEntityMapping.
          return new UserRoutingDetailsMapper(UserRoutingDetailsServerToLocalMapper.INSTANCE,
              RoutingDetailsEntityMapping.INSTANCE);
        }

      case 3:
        {
          LocationModule module26 = (LocationModule)module;

          module26.getClass();
          // A fresh LocationRequest on each call, so one caller's changes do not reach others.
          LocationRequest request = new LocationRequest();

          // Intervals are in milliseconds: updates are requested every 10 s and delivered no more
          // often than every 5 s.
          request.setInterval(10000L);
          request.setFastestInterval(5000L);
          request.setPriority(100);
          return request;
        }

      case 4:
        {
          ThumbnailModule module24 = (ThumbnailModule)module;

          module24.getClass();
          // The thumbnail base URL is read from AppEndpoints on every call rather than fixed here,
          // and Retrofit requires it to end in '/'.
          String url = AppEndpoints.INSTANCE.getThumbnailApiUrl();
          // Builds the shared client only if no provider has yet; its BODY logging and 3-minute
          // timeouts then apply to every service that uses ApiHolder.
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

          OkHttpClient client3 = ApiHolder.instance;
          if (ApiHolder.serializer == null) {
            // These converter settings also become shared: no HTML escaping, and dates in the
            // pattern below.
            GsonBuilder gsonBuilder3 = new GsonBuilder();
            gsonBuilder3.disableHtmlEscaping();
            gsonBuilder3.setDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            Gson gson3 = gsonBuilder3.create();
            ApiHolder.serializer = GsonConverterFactory.create(gson3);
          }

          GsonConverterFactory serializer3 = ApiHolder.serializer;
          Retrofit.Builder retrofitBuilder3 = (new Retrofit.Builder()).baseUrl(url);
          serializer3.getClass();
          retrofitBuilder3.addConverterFactory(serializer3);
          // Requests for this service run on the shared client.
          retrofitBuilder3.callFactory(client3);
          Object service3 = retrofitBuilder3.build().create(ThumbnailApi.class);
          return (ThumbnailApi) service3;
        }

      default:
        {
          // Reached only by index 7, since the constructors set no other value, so this cast
          // always matches.
          VimeoUploadRepoModule module27 = (VimeoUploadRepoModule)module;

          module27.getClass();
          // Fixed base URL, ending in the '/' that Retrofit requires.
          String url = "https://api.vimeo.com/";
          if (ApiHolder.instance == null) {
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            logging.setLevel(HttpLoggingInterceptor.Level.BODY);
            OkHttpClient.Builder builder6 = new OkHttpClient.Builder();
            builder6.addInterceptor(logging);
            TimeUnit unit = TimeUnit.MINUTES;
            builder6.connectTimeout(3L, unit);
            builder6.readTimeout(3L, unit);
            builder6.writeTimeout(3L, unit);
            ApiHolder.instance = builder6.build();
          }

          OkHttpClient client6 = ApiHolder.instance;
          if (ApiHolder.serializer == null) {
            GsonBuilder gsonBuilder6 = new GsonBuilder();
            gsonBuilder6.disableHtmlEscaping();
            gsonBuilder6.setDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            Gson gson6 = gsonBuilder6.create();
            ApiHolder.serializer = GsonConverterFactory.create(gson6);
          }

          GsonConverterFactory serializer6 = ApiHolder.serializer;
          Retrofit.Builder retrofitBuilder6 = (new Retrofit.Builder()).baseUrl(url);
          serializer6.getClass();
          retrofitBuilder6.addConverterFactory(serializer6);
          retrofitBuilder6.callFactory(client6);
          // The proxy implements VimeoApi, and the cast narrows the static type only.
          Object service6 = retrofitBuilder6.build().create(VimeoApi.class);
          return (VimeoApi) service6;
        }
    }
  }
}
