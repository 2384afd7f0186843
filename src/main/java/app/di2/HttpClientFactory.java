/*
 * Provides either a Retrofit for the authentication base URL (index 0) or an OkHttpClient with
 * three interceptors and fixed timeouts (any other index). get() reads its three upstream
 * providers, casts them to the types that index needs, null-checks them and builds a new object on
 * each call.
 */
package app.di2;

import com.caltedor.android.model.UrlSettings;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import app.workflow.AlertInterceptor;
import app.workflow.HeaderInterceptor;
import kotlin.jvm.internal.Intrinsics;
import retrofit2.converter.gson.GsonConverterFactory;
import okhttp3.OkHttpClient;
import javax.inject.Provider;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;

public final class HttpClientFactory implements Provider {
  public final DatabaseModule module;

  /**
   * The three provider fields are named for index 0; at other indices they supply the header,
   * logging and alert interceptors, in that order.
   */
  public final Provider<?> urlSettingsProvider;

  public final Provider<?> gsonFactoryProvider;

  public final Provider<?> clientProvider;

  public final int index;

  public HttpClientFactory(DatabaseModule module, Provider urlSettingsProvider,
      Provider gsonFactoryProvider, Provider clientProvider, int index) {
    this.index = index;
    // Both branches store the same fields; the index affects only get().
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
        final GsonConverterFactory gsonFactory =
            (GsonConverterFactory) gsonFactoryProvider.get();
        final OkHttpClient client = (OkHttpClient) clientProvider.get();
        Objects.requireNonNull(module);
        Intrinsics.checkNotNullParameter(urlSettings, "urlSettings");
        Intrinsics.checkNotNullParameter(gsonFactory, "gsonFactory");
        Intrinsics.checkNotNullParameter(client, "client");
        Retrofit.Builder bld = new Retrofit.Builder();
        // The base URL comes from the auth data in UrlSettings; Retrofit rejects one whose path
        // does not end in a slash.
        bld.baseUrl(urlSettings.getAuthData().getBaseUrl());
        bld.addConverterFactory(gsonFactory);
        // Calls go through the given OkHttpClient, so its interceptors and timeouts apply.
        bld.callFactory(client);
        Retrofit pl = bld.build();
        return (Retrofit) pl;
      }
      default: {
        final DatabaseModule module = this.module;
        final HeaderInterceptor headerInterceptor = (HeaderInterceptor) urlSettingsProvider.get();
        final HttpLoggingInterceptor loggerInterceptor = (HttpLoggingInterceptor) gsonFactoryProvider.get();
        final AlertInterceptor alertInterceptor = (AlertInterceptor) clientProvider.get();
        Objects.requireNonNull(module);
        Intrinsics.checkNotNullParameter(headerInterceptor, "headerInterceptor");
        Intrinsics.checkNotNullParameter(loggerInterceptor, "loggerInterceptor");
        Intrinsics.checkNotNullParameter(alertInterceptor, "alertInterceptor");
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Application interceptors run on the request in the order added: header first, then
        // logging, then alert. They run in reverse on the response, so the logger sees the request
        // as the header interceptor left it.
        builder.addInterceptor(headerInterceptor);
        builder.addInterceptor(loggerInterceptor);
        builder.addInterceptor(alertInterceptor);
        // Connect 1 minute, read 3 minutes, write 10 minutes; a call that exceeds one of them
        // fails with an IOException.
        builder.connectTimeout(1L, TimeUnit.MINUTES);
        builder.readTimeout(3L, TimeUnit.MINUTES);
        builder.writeTimeout(10L, TimeUnit.MINUTES);
        OkHttpClient okHttpClient = builder.build();
        return (OkHttpClient) okHttpClient;
      }
    }
  }
}
