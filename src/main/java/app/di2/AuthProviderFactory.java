/*
 * Provides either the process-wide AuthManager or a new MarketPlaceRepoImp, chosen by which
 * constructor created the factory. The constructor overload fixes index and the module type. get()
 * casts the three upstream providers to the types that index needs, null-checks them and builds
 * the result.
 */
package app.di2;

import android.content.Context;

import com.caltedor.android.model.UrlSettings;
import com.alderen.oauth2.model.AuthenticationData;

import java.util.Objects;

import api.CalteDorApi;
import api.MarketplaceApi;
import api.requests.UrlProvider;
import app.auth.AuthManager;
import app.auth.AuthManagerImpl;
import app.auth.AuthStore;
import app.repository.MarketPlaceRepoImp;
import kotlin.jvm.internal.Intrinsics;
import javax.inject.Provider;

public final class AuthProviderFactory implements Provider {
  /**
   * Typed Object because it holds an AuthModule or a MarketPlaceModule; get() casts it back
   * according to index.
   */
  public final Object module;

  public final int index;

  /**
   * The three provider fields are named for index 0; at index 1 they supply a MarketplaceApi, a
   * CalteDorApi and a UrlProvider, in that order.
   */
  public final Provider<?> contextProvider;

  public final Provider<?> authRepoProvider;

  public final Provider<?> urlSettingsProvider;

  public AuthProviderFactory(AuthModule module, Provider contextProvider,
      Provider authRepoProvider, Provider urlSettingsProvider) {
    this.index = 0;
    this.module = module;
    this.contextProvider = contextProvider;
    this.authRepoProvider = authRepoProvider;
    this.urlSettingsProvider = urlSettingsProvider;
  }

  public AuthProviderFactory(MarketPlaceModule module, Provider contextProvider,
      Provider authRepoProvider, Provider urlSettingsProvider) {
    this.index = 1;
    this.module = module;
    this.contextProvider = contextProvider;
    this.authRepoProvider = authRepoProvider;
    this.urlSettingsProvider = urlSettingsProvider;
  }

  @Override
  public java.lang.Object get() {
    switch (index) {
      case 0: {
        final AuthModule module = (AuthModule) this.module;
        final Context context = (Context) contextProvider.get();
        final AuthStore authRepo = (AuthStore) authRepoProvider.get();
        final UrlSettings urlSettings = (UrlSettings) urlSettingsProvider.get();
        Objects.requireNonNull(module);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(authRepo, "authRepo");
        Intrinsics.checkNotNullParameter(urlSettings, "urlSettings");
        // The auth configuration comes from the URL settings and must be non-null.
        AuthenticationData authenticationData = urlSettings.getAuthData();
        Intrinsics.checkNotNullParameter(authenticationData, "configData");
        // The static instance is created only on the first call; later calls return that same
        // object and ignore the context, auth data and store they were given.
        if (AuthManagerImpl.instance == null) {
          AuthManagerImpl.instance = new AuthManagerImpl(context, authenticationData, authRepo);
        }
        AuthManager instance = AuthManagerImpl.instance;
        Intrinsics.checkNotNull(instance);
        return instance;
      }
      default: {
        final MarketPlaceModule module = (MarketPlaceModule) this.module;
        final MarketplaceApi marketPlaceApiService = (MarketplaceApi) contextProvider.get();
        final CalteDorApi calteDorService = (CalteDorApi) authRepoProvider.get();
        final UrlProvider urlProvider = (UrlProvider) urlSettingsProvider.get();
        Objects.requireNonNull(module);
        Intrinsics.checkNotNullParameter(marketPlaceApiService, "marketPlaceApiService");
        Intrinsics.checkNotNullParameter(calteDorService, "calteDorService");
        Intrinsics.checkNotNullParameter(urlProvider, "urlProvider");
        // Unlike index 0, a new repository is built on every call.
        MarketPlaceRepoImp marketPlaceRepoImp = new MarketPlaceRepoImp(marketPlaceApiService, 
            calteDorService, urlProvider);
        return (MarketPlaceRepoImp) marketPlaceRepoImp;
      }
    }
  }
}
