/*
 * Supplies one object per index through the javax.inject Provider contract: a Retrofit-built API
 * service for most indices, a Gson converter factory for indices 1 and 3, and an HttpAuthenticator
 * for index 2. The constructor only stores the module and one upstream provider. get() switches on
 * the stored index, pulls a single value from that provider, casts it to the type the index
 * expects, null-checks it and builds the result. Nothing is cached, so each get() asks the
 * upstream provider again and creates a new proxy or object.
 */
package app.di2;

import com.google.gson.Gson;

import java.util.Objects;

import api.AlertApi;
import api.StringApi;
import api.ChartApi;
import api.ClientApi;
import api.CalteDorApi;
import api.FormViewApi;
import api.IdentityApi;
import api.MarketplaceApi;
import api.NotificationApi;
import api.RecordUpdateApi;
import api.UserApi;
import app.auth.AuthManager;
import app.oauth.HttpAuthenticator;
import kotlin.jvm.internal.Intrinsics;
import retrofit2.converter.gson.GsonConverterFactory;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class ApiServiceFactory implements Provider {
  /**
   * Only null-checked in get() and createGsonFactory(); none of its members are used here, but a
   * null module makes every call throw.
   */
  public final DatabaseModule module;

  /**
   * One upstream dependency whose value type depends on index: a Gson for 1 and 3, an AuthManager
   * for 2, and a Retrofit for every other index. A mismatch shows up as a ClassCastException
   * inside get(), not at construction.
   */
  public final Provider<?> retrofitProvider;

  /**
   * Fixed at construction; values outside 0 to 12, such as 13 or -1, reach the default branch of
   * get() and yield a UserApi.
   */
  public final int index;

  public ApiServiceFactory(DatabaseModule module, Provider retrofitProvider, int index) {
    this.index = index;
    // Every branch, default included, stores the same two fields, so the index affects only what
    // get() builds.
    switch (index) {
      case 1: {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
        break;
      }
      case 2: {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
        break;
      }
      case 3: {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
        break;
      }
      case 4: {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
        break;
      }
      case 5: {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
        break;
      }
      case 6: {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
        break;
      }
      case 7: {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
        break;
      }
      case 8: {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
        break;
      }
      case 9: {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
        break;
      }
      case 10: {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
        break;
      }
      case 11: {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
        break;
      }
      case 12: {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
        break;
      }
      case 13: {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
        break;
      }
      default: {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
        break;
      }
    }
  }

  @Override
  public java.lang.Object get() {
    // Example: index 7 expects the provider to yield a Retrofit and returns a FormViewApi proxy
    // through createFormViewApi(); index 2 reads an AuthManager from the same provider instead.
    switch (index) {
      case 0: {
        final DatabaseModule module = this.module;
        // The upstream value is fetched before the module check, so with a null module the
        // provider is still queried once before the exception.
        final Retrofit retrofit = (Retrofit) retrofitProvider.get();
        Objects.requireNonNull(module);
        // Fails at once on a null Retrofit instead of with a NullPointerException deeper in
        // create().
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        // Retrofit.create returns a proxy implementing the interface, bound to that Retrofit's
        // base URL, converters and call factory.
        Object service = retrofit.create(ChartApi.class);
        Intrinsics.checkNotNullExpressionValue(service, "retrofit.create(DashboardApiService::class.java)");
        return (ChartApi) service;
      }
      // Indices 1 and 3 share one path; both expect a Gson from the provider.
      case 1:
        return createGsonFactory();
      case 2: {
        final DatabaseModule module = this.module;
        // At this index the upstream provider yields an AuthManager rather than a Retrofit.
        final AuthManager authManager = (AuthManager) retrofitProvider.get();
        Objects.requireNonNull(module);
        Intrinsics.checkNotNullParameter(authManager, "authManager");
        // A new authenticator wraps the AuthManager on every call.
        return new HttpAuthenticator(authManager);
      }
      case 3:
        return createGsonFactory();
      case 4:
        return createAppsApi();
      case 5:
        return createClientApi();
      case 6:
        return createCalteDorApi();
      case 7:
        return createFormViewApi();
      case 8:
        return createAlertApi();
      case 9:
        return createMarketplaceApi();
      case 10:
        return createNotificationApi();
      case 11:
        return createRecordUpdateApi();
      case 12:
        return createIdentityApi();
      // Catches index 13 and any value not listed above; the provider must yield a Retrofit here.
      default: {
        final DatabaseModule module = this.module;
        final Retrofit client = (Retrofit) retrofitProvider.get();
        Objects.requireNonNull(module);
        Intrinsics.checkNotNullParameter(client, "client");
        Object service = client.create(UserApi.class);
        Intrinsics.checkNotNullExpressionValue(service, "client.create(UserApiService::class.java)");
        return (UserApi) service;
      }
    }
  }

  /**
   * Index 4. This helper and the ones below for indices 5 to 12 share one pattern: ask the
   * provider again for a Retrofit, null-check it, and return a new proxy for one API interface.
   */
  private java.lang.Object createAppsApi() {
    final DatabaseModule module = this.module;
    final Retrofit client = (Retrofit) retrofitProvider.get();
    Objects.requireNonNull(module);
    Intrinsics.checkNotNullParameter(client, "client");
    Object service = client.create(StringApi.class);
    Intrinsics.checkNotNullExpressionValue(service, "client.create(AppsApiService::class.java)");
    return (StringApi) service;
  }

  private java.lang.Object createClientApi() {
    final DatabaseModule module = this.module;
    final Retrofit client = (Retrofit) retrofitProvider.get();
    Objects.requireNonNull(module);
    Intrinsics.checkNotNullParameter(client, "client");
    Object service = client.create(ClientApi.class);
    Intrinsics.checkNotNullExpressionValue(service, "client.create(ClientApiService::class.java)");
    return (ClientApi) service;
  }

  private java.lang.Object createCalteDorApi() {
    final DatabaseModule module = this.module;
    final Retrofit client = (Retrofit) retrofitProvider.get();
    Objects.requireNonNull(module);
    Intrinsics.checkNotNullParameter(client, "client");
    Object service = client.create(CalteDorApi.class);
    Intrinsics.checkNotNullExpressionValue(service, "client.create(CalteDorService::class.java)");
    return (CalteDorApi) service;
  }

  private java.lang.Object createFormViewApi() {
    final DatabaseModule module = this.module;
    final Retrofit client = (Retrofit) retrofitProvider.get();
    Objects.requireNonNull(module);
    Intrinsics.checkNotNullParameter(client, "client");
    Object service = client.create(FormViewApi.class);
    Intrinsics.checkNotNullExpressionValue(service, "client.create(FormViewsApiService::class.java)");
    return (FormViewApi) service;
  }

  private java.lang.Object createAlertApi() {
    final DatabaseModule module = this.module;
    final Retrofit client = (Retrofit) retrofitProvider.get();
    Objects.requireNonNull(module);
    Intrinsics.checkNotNullParameter(client, "client");
    Object service = client.create(AlertApi.class);
    Intrinsics.checkNotNullExpressionValue(service, "client.create(AlertApiService::class.java)");
    return (AlertApi) service;
  }

  private java.lang.Object createMarketplaceApi() {
    final DatabaseModule module = this.module;
    final Retrofit client = (Retrofit) retrofitProvider.get();
    Objects.requireNonNull(module);
    Intrinsics.checkNotNullParameter(client, "client");
    Object service = client.create(MarketplaceApi.class);
    Intrinsics.checkNotNullExpressionValue(service, "client.create(MarketPlaceApiService::class.java)");
    return (MarketplaceApi) service;
  }

  private java.lang.Object createNotificationApi() {
    final DatabaseModule module = this.module;
    final Retrofit client = (Retrofit) retrofitProvider.get();
    Objects.requireNonNull(module);
    Intrinsics.checkNotNullParameter(client, "client");
    Object service = client.create(NotificationApi.class);
    Intrinsics.checkNotNullExpressionValue(service, "client.create(NotificationApiService::class.java)");
    return (NotificationApi) service;
  }

  private java.lang.Object createRecordUpdateApi() {
    final DatabaseModule module = this.module;
    final Retrofit client = (Retrofit) retrofitProvider.get();
    Objects.requireNonNull(module);
    Intrinsics.checkNotNullParameter(client, "client");
    Object service = client.create(RecordUpdateApi.class);
    Intrinsics.checkNotNullExpressionValue(service, "client.create(UpdateApiService::class.java)");
    return (RecordUpdateApi) service;
  }

  private java.lang.Object createIdentityApi() {
    final DatabaseModule module = this.module;
    final Retrofit client = (Retrofit) retrofitProvider.get();
    Objects.requireNonNull(module);
    Intrinsics.checkNotNullParameter(client, "client");
    Object service = client.create(IdentityApi.class);
    Intrinsics.checkNotNullExpressionValue(service, "client.create(AuthApiService::class.java)");
    return (IdentityApi) service;
  }

  /**
   * Wraps the provided Gson in a Retrofit converter factory; both branches do the same work. It is
   * public, so it can be called at any index, but the cast succeeds only when the provider yields
   * a Gson, as it does for indices 1 and 3.
   */
  public GsonConverterFactory createGsonFactory() {
    switch (index) {
      case 1: {
        final DatabaseModule module = this.module;
        final Gson gson = (Gson) retrofitProvider.get();
        Objects.requireNonNull(module);
        Intrinsics.checkNotNullParameter(gson, "gson");
        return GsonConverterFactory.create(gson);
      }
      default: {
        final DatabaseModule module = this.module;
        final Gson gson = (Gson) retrofitProvider.get();
        Objects.requireNonNull(module);
        Intrinsics.checkNotNullParameter(gson, "gson");
        return GsonConverterFactory.create(gson);
      }
    }
  }
}
