package app.di2;

import com.caltedor.android.model.UrlSettings;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import app.workflow.AlertInterceptor;
import app.workflow.HeaderInterceptor;
import kotlin.jvm.internal.Intrinsics;
import converter.CustomJsonConverterFactory;
import httpclient.HttpClient;
import javax.inject.Provider;
import logging.LoggingInterceptor;
import retrofit2.Retrofit;

/**
 * Index 0 builds a Retrofit rooted at the auth base URL; any other index builds the shared HTTP
 * client from three interceptors.
 */
public final class HttpClientFactory implements Provider {
  public final DatabaseModule module;

  public final Provider<?> urlSettingsProvider;

  public final Provider<?> gsonFactoryProvider;

  public final Provider<?> clientProvider;

  public final int index;

  public HttpClientFactory(DatabaseModule module, Provider urlSettingsProvider,
      Provider gsonFactoryProvider, Provider clientProvider, int index) {
    this.index = index;
    switch (index) {
      case 1: {
        this.module = module;
        this.urlSettingsProvider = urlSettingsProvider;
        this.gsonFactoryProvider = gsonFactoryProvider;
        this.clientProvider = clientProvider;
        break;
      }
      default: {
        this.module = module;
        this.urlSettingsProvider = urlSettingsProvider;
        this.gsonFactoryProvider = gsonFactoryProvider;
        this.clientProvider = clientProvider;
        break;
      }
    }
  }

  @Override
  public java.lang.Object get() {
    switch (index) {
      case 0: {
        final DatabaseModule module = this.module;
        final UrlSettings urlSettings = (UrlSettings) urlSettingsProvider.get();
        final CustomJsonConverterFactory gsonFactory =
            (CustomJsonConverterFactory) gsonFactoryProvider.get();
        final HttpClient client = (HttpClient) clientProvider.get();
        Objects.requireNonNull(module);
        Intrinsics.checkNotNullParameter(urlSettings, "urlSettings");
        Intrinsics.checkNotNullParameter(gsonFactory, "gsonFactory");
        Intrinsics.checkNotNullParameter(client, "client");
        Retrofit.Builder bld = new Retrofit.Builder();
        // Base URL comes from the auth data of the URL settings, unlike the fixed endpoint used by
        // RetrofitFactory.
        bld.baseUrl(urlSettings.getAuthData().getBaseUrl());
        bld.converterFactories.add(gsonFactory);
        bld.callFactory = client;
        Retrofit pl = bld.build();
        return (Retrofit) pl;
      }
      default: {
        final DatabaseModule module = this.module;
        // For the client binding the three slots carry the header, logging and alert interceptors,
        // in that order.
        final HeaderInterceptor headerInterceptor = (HeaderInterceptor) urlSettingsProvider.get();
        final LoggingInterceptor loggerInterceptor = (LoggingInterceptor) gsonFactoryProvider.get();
        final AlertInterceptor alertInterceptor = (AlertInterceptor) clientProvider.get();
        Objects.requireNonNull(module);
        Intrinsics.checkNotNullParameter(headerInterceptor, "headerInterceptor");
        Intrinsics.checkNotNullParameter(loggerInterceptor, "loggerInterceptor");
        Intrinsics.checkNotNullParameter(alertInterceptor, "alertInterceptor");
        HttpClient.Builder builder = new HttpClient.Builder();
        // Order is kept: headers are added first so the logging and alert interceptors see them.
        builder.interceptors.add(headerInterceptor);
        builder.interceptors.add(loggerInterceptor);
        builder.interceptors.add(alertInterceptor);
        // Connect 1 minute, read 3 minutes, write 10 minutes; the long write limit allows large
        // request bodies.
        builder.connectTimeout(1L, TimeUnit.MINUTES);
        builder.readTimeout(3L, TimeUnit.MINUTES);
        builder.writeTimeout(10L, TimeUnit.MINUTES);
        HttpClient okHttpClient = new HttpClient(builder);
        return (HttpClient) okHttpClient;
      }
    }
  }
}
