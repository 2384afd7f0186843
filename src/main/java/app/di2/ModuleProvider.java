package app.di2;

import api.ApiHolder;
import api.ThumbnailApi;
import api.VimeoApi;
import app.chartsettings.ChartSettingsMapper;
import app.client.mapping.ClientDetailsMappers;
import app.formview2.FormViewMappers;
import app.routing.mapper.UserRoutingDetailsMapper;
import app.session.AppEndpoints;
import com.caltedor.android.model.mappers.UserBasicInfoMappers;
import com.google.android.gms.location.LocationRequest;
import com.google.gson.Gson;
import converter.JsonConverterFactory;
import http.HttpClient;
import javax.inject.Provider;
import json.JsonBuilder;
import logging.LoggingInterceptor;
import retrofit2.Retrofit;

import java.util.concurrent.TimeUnit;

public final class ModuleProvider implements Provider<Object> {
  public final int callSiteIndex;

  public final Object module;

  public ModuleProvider(SyncInput module) {
    this.module = module;
    this.callSiteIndex = 0;
  }

  public ModuleProvider(MenuTreeWork module) {
    this.module = module;
    this.callSiteIndex = 1;
  }

  public ModuleProvider(FormViewModifierViewModel module) {
    this.module = module;
    this.callSiteIndex = 2;
  }

  public ModuleProvider(ItemClickListener module) {
    this.module = module;
    this.callSiteIndex = 3;
  }

  public ModuleProvider(FormViewViewModel module) {
    this.module = module;
    this.callSiteIndex = 4;
  }

  public ModuleProvider(MarketPlaceRepoImp module) {
    this.module = module;
    this.callSiteIndex = 5;
  }

  public ModuleProvider(SetupGlobalCacheParams module) {
    this.module = module;
    this.callSiteIndex = 6;
  }

  public ModuleProvider(BackClickListener module) {
    this.module = module;
    this.callSiteIndex = 7;
  }

  @Override
  public Object get() {
    switch(callSiteIndex) {
      case 1:
        {
          MenuTreeWork module15 = (MenuTreeWork)module;

          module15.getClass();
          return new ChartSettingsMapper(AddEditArgs.INSTANCE, NavigationEvent.INSTANCE);
        }

      case 2:
        {
          FormViewModifierViewModel module23 = (FormViewModifierViewModel)module;

          module23.getClass();
          return new FormViewMappers(LocationResult2.INSTANCE, UiEvent.INSTANCE,
              FormViewToServerMapper.INSTANCE, FormViewToLocalMapper.INSTANCE);
        }

      case 6:
        {
          SetupGlobalCacheParams module28 = (SetupGlobalCacheParams)module;

          module28.getClass();
          return new UserBasicInfoMappers(UserBasicInfoMapperImpl.INSTANCE);
        }

      case 0:
        {
          SyncInput module9 = (SyncInput)module;

          module9.getClass();
          return new ClientDetailsMappers(ClientDetailsServerToLocalMapper.INSTANCE,
              ClientDetailsServerToModelMapper.INSTANCE, ClientDetailsToServerMapper.INSTANCE,
              ClientDetailsToLocalMapper.INSTANCE, ClientDetailsLocalToModelMapper.INSTANCE);
        }

      case 5:
        {
          MarketPlaceRepoImp module20 = (MarketPlaceRepoImp)module;

          module20.getClass();
          return new UserRoutingDetailsMapper(UserRoutingDetailsServerToLocalMapper.INSTANCE,
              AppConfigRequest.INSTANCE);
        }

      case 3:
        {
          ItemClickListener module26 = (ItemClickListener)module;

          module26.getClass();
          LocationRequest request = new LocationRequest();

          request.setInterval(10000L);
          request.setFastestInterval(5000L);
          request.setPriority(100);
          return request;
        }

      case 4:
        {
          FormViewViewModel module24 = (FormViewViewModel)module;

          module24.getClass();
          String url = AppEndpoints.thumbnailApiUrl;
          if (ApiHolder.instance == null) {
            LoggingInterceptor logging = new LoggingInterceptor();
            logging.setLevel(4);
            HttpClient.Builder builder3 = new HttpClient.Builder();
            builder3.interceptors.add(logging);
            TimeUnit unit = TimeUnit.MINUTES;
            builder3.connectTimeout(3L, unit);
            builder3.readTimeout(3L, unit);
            builder3.writeTimeout(3L, unit);
            ApiHolder.instance = new HttpClient(builder3);
          }

          HttpClient client3 = ApiHolder.instance;
          if (ApiHolder.serializer == null) {
            JsonBuilder gsonBuilder3 = new JsonBuilder();
            gsonBuilder3.escapeHtml = false;
            gsonBuilder3.datePattern = "yyyy-MM-dd'T'HH:mm:ss";
            Gson gson3 = gsonBuilder3.create();
            ApiHolder.serializer = new JsonConverterFactory(gson3);
          }

          JsonConverterFactory serializer3 = ApiHolder.serializer;
          Retrofit.Builder retrofitBuilder3 = (new Retrofit.Builder()).baseUrl(url);
          serializer3.getClass();
          retrofitBuilder3.converterFactories.add(serializer3);
          retrofitBuilder3.callFactory = client3;
          Object service3 = retrofitBuilder3.build().create(ThumbnailApi.class);
          return (ThumbnailApi) service3;
        }

      default:
        {
          BackClickListener module27 = (BackClickListener)module;

          module27.getClass();
          String url = "https://api.vimeo.com/";
          if (ApiHolder.instance == null) {
            LoggingInterceptor logging = new LoggingInterceptor();
            logging.setLevel(4);
            HttpClient.Builder builder6 = new HttpClient.Builder();
            builder6.interceptors.add(logging);
            TimeUnit unit = TimeUnit.MINUTES;
            builder6.connectTimeout(3L, unit);
            builder6.readTimeout(3L, unit);
            builder6.writeTimeout(3L, unit);
            ApiHolder.instance = new HttpClient(builder6);
          }

          HttpClient client6 = ApiHolder.instance;
          if (ApiHolder.serializer == null) {
            JsonBuilder gsonBuilder6 = new JsonBuilder();
            gsonBuilder6.escapeHtml = false;
            gsonBuilder6.datePattern = "yyyy-MM-dd'T'HH:mm:ss";
            Gson gson6 = gsonBuilder6.create();
            ApiHolder.serializer = new JsonConverterFactory(gson6);
          }

          JsonConverterFactory serializer6 = ApiHolder.serializer;
          Retrofit.Builder retrofitBuilder6 = (new Retrofit.Builder()).baseUrl(url);
          serializer6.getClass();
          retrofitBuilder6.converterFactories.add(serializer6);
          retrofitBuilder6.callFactory = client6;
          Object service6 = retrofitBuilder6.build().create(VimeoApi.class);
          return (VimeoApi) service6;
        }
    }
  }
}
