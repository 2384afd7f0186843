/*
 * Provides a Retrofit for the main API endpoint at index 0 or any index other than 1, and a
 * HeaderInterceptor at index 1. The two provider fields are reused for different types depending
 * on index, and buildRetrofit() holds the shared Retrofit build.
 */
package app.di2;

import java.util.Objects;

import app.auth.AuthManager;
import app.repository.LanguageSettingsRepo;
import app.session.AppEndpoints;
import app.workflow.HeaderInterceptor;
import kotlin.jvm.internal.Intrinsics;
import retrofit2.converter.gson.GsonConverterFactory;
import okhttp3.OkHttpClient;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class RetrofitFactory implements Provider {
  public final DatabaseModule module;

  /**
   * Yields a GsonConverterFactory for the Retrofit indices and an AuthManager at index 1.
   */
  public final Provider<?> gsonFactoryProvider;

  /**
   * Yields an OkHttpClient for the Retrofit indices and a LanguageSettingsRepo at index 1.
   */
  public final Provider<?> clientProvider;

  public final int index;

  public RetrofitFactory(DatabaseModule module, Provider gsonFactoryProvider,
      Provider clientProvider, int index) {
    this.index = index;
    // Every branch stores the same fields; the index affects only get().
    switch (index) {
      case 1: {
        this.module = module;
        this.gsonFactoryProvider = gsonFactoryProvider;
        this.clientProvider = clientProvider;
        break;
      }
      case 2: {
        this.module = module;
        this.gsonFactoryProvider = gsonFactoryProvider;
        this.clientProvider = clientProvider;
        break;
      }
      default: {
        this.module = module;
        this.gsonFactoryProvider = gsonFactoryProvider;
        this.clientProvider = clientProvider;
        break;
      }
    }
  }

  /**
   * Both branches build the same Retrofit. The method is public, but the casts hold only when the
   * providers yield a converter factory and an OkHttpClient, so calling it at index 1 throws a
   * ClassCastException.
   */
  public Retrofit buildRetrofit() {
    switch (index) {
      case 0: {
        final DatabaseModule module = this.module;
        final GsonConverterFactory gsonFactory =
            (GsonConverterFactory) gsonFactoryProvider.get();
        final OkHttpClient client = (OkHttpClient) clientProvider.get();
        Objects.requireNonNull(module);
        Intrinsics.checkNotNullParameter(gsonFactory, "gsonFactory");
        Intrinsics.checkNotNullParameter(client, "client");
        Retrofit.Builder bld = new Retrofit.Builder();
        bld.addConverterFactory(gsonFactory);
        bld.callFactory(client);
        AppEndpoints endpoints = AppEndpoints.INSTANCE;
        // The endpoint is read from AppEndpoints at build time, and whatever it returns then is
        // fixed in the new Retrofit.
        bld.baseUrl(endpoints.getApiEndpoint());
        return bld.build();
      }
      default: {
        final DatabaseModule module = this.module;
        final GsonConverterFactory gsonFactory =
            (GsonConverterFactory) gsonFactoryProvider.get();
        final OkHttpClient client = (OkHttpClient) clientProvider.get();
        Objects.requireNonNull(module);
        Intrinsics.checkNotNullParameter(gsonFactory, "gsonFactory");
        Intrinsics.checkNotNullParameter(client, "client");
        Retrofit.Builder bld = new Retrofit.Builder();
        bld.addConverterFactory(gsonFactory);
        bld.callFactory(client);
        AppEndpoints endpoints = AppEndpoints.INSTANCE;
        bld.baseUrl(endpoints.getApiEndpoint());
        return bld.build();
      }
    }
  }

  @Override
  public java.lang.Object get() {
    switch (index) {
      case 0:
        return buildRetrofit();
      case 1: {
        final DatabaseModule module = this.module;
        final AuthManager authManager = (AuthManager) gsonFactoryProvider.get();
        final LanguageSettingsRepo languageSettingsRepo = (LanguageSettingsRepo) clientProvider.get();
        Objects.requireNonNull(module);
        Intrinsics.checkNotNullParameter(authManager, "authManager");
        Intrinsics.checkNotNullParameter(languageSettingsRepo, "languageSettingsRepo");
        // A new interceptor is created on every call from the auth manager and language settings.
        HeaderInterceptor headerInterceptor = new HeaderInterceptor(authManager, languageSettingsRepo);
        return (HeaderInterceptor) headerInterceptor;
      }
      // Index 2, and any other value besides 0 and 1, builds the same Retrofit as index 0.
      default:
        return buildRetrofit();
    }
  }
}
