/*
 * Supplies eleven repository-style bindings from one class. Each constructor overload takes a
 * different module type and fixes index from 0 to 10, and get() switches on that index. Indices 0
 * and 2 build a new AlertSenderImp or SharedPrefsAuthStore from a SyncManager or a Context. The
 * others null-check the implementation from the upstream provider and return it unchanged. The
 * module is only null-checked and is not otherwise used.
 */
package app.di2;

import android.content.Context;

import java.util.Objects;

import app.auth.SharedPrefsAuthStore;
import app.repository.AlertSenderImp;
import app.repository.AnalyticsRepoImpl;
import app.repository.AppsRepoImpl;
import app.repository.ClientRepoImpl;
import app.repository.FormViewRepoImpl;
import app.repository.InAppUpdateRepoImpl;
import app.repository.LanguageSettingsRepoImpl;
import app.sync.SyncManager;
import app.thumbnail.ThumbnailRepoImpl;
import app.users.UserRepoImpl;
import kotlin.jvm.internal.Intrinsics;
import modules.AppsRepoModule;
import modules.RepositoryModule;
import modules.ThumbnailModule;
import modules.UpdateModule;
import modules.UserInfoModule;
import javax.inject.Provider;
import upload.repo.VimeoUploadRepoImp;

public final class ProviderFactory implements Provider {
  /**
   * Typed Object because it holds whichever module the constructor took; get() casts it back to
   * the type matching index.
   */
  public final Object source;

  /**
   * Set only by the constructors, to 0 through 10; the overload picked at the call site decides
   * it.
   */
  public final int index;

  /**
   * Its value type follows index: a SyncManager at 0, a Context at 2, and otherwise the
   * implementation class that branch returns.
   */
  public final Provider<?> provider;

  /**
   * Index 0: the provider must yield a SyncManager.
   */
  public ProviderFactory(AlertSenderModule source, Provider provider) {
    this.index = 0;
    this.source = source;
    this.provider = provider;
  }

  /**
   * Index 1: the provider must yield an AppsRepoImpl, which is returned unchanged.
   */
  public ProviderFactory(AppsRepoModule source, Provider provider) {
    this.index = 1;
    this.source = source;
    this.provider = provider;
  }

  /**
   * Index 2: the provider must yield a Context.
   */
  public ProviderFactory(AuthModule source, Provider provider) {
    this.index = 2;
    this.source = source;
    this.provider = provider;
  }

  /**
   * Indices 3 to 9 follow the pass-through pattern of index 1 for their own implementation types.
   */
  public ProviderFactory(ClientRepoModule source, Provider provider) {
    this.index = 3;
    this.source = source;
    this.provider = provider;
  }

  public ProviderFactory(AnalyticsRepoModule source, Provider provider) {
    this.index = 4;
    this.source = source;
    this.provider = provider;
  }

  public ProviderFactory(FormViewModule source, Provider provider) {
    this.index = 5;
    this.source = source;
    this.provider = provider;
  }

  public ProviderFactory(UpdateModule source, Provider provider) {
    this.index = 6;
    this.source = source;
    this.provider = provider;
  }

  public ProviderFactory(RepositoryModule source, Provider provider) {
    this.index = 7;
    this.source = source;
    this.provider = provider;
  }

  public ProviderFactory(ThumbnailModule source, Provider provider) {
    this.index = 8;
    this.source = source;
    this.provider = provider;
  }

  public ProviderFactory(UserInfoModule source, Provider provider) {
    this.index = 9;
    this.source = source;
    this.provider = provider;
  }

  public ProviderFactory(VimeoUploadRepoModule source, Provider provider) {
    this.index = 10;
    this.source = source;
    this.provider = provider;
  }

  @Override
  public java.lang.Object get() {
    // Example: a factory built from a ThumbnailModule has index 8, so this reads a
    // ThumbnailRepoImpl and returns that same object. One built from an AuthModule has index 2 and
    // returns a new SharedPrefsAuthStore.
    switch (index) {
      case 0: {
        final AlertSenderModule source = (AlertSenderModule) this.source;
        final SyncManager syncManager = (SyncManager) provider.get();
        // A mismatched provider fails at the cast above with a ClassCastException; a null module
        // or value fails at these checks.
        Objects.requireNonNull(source);
        Intrinsics.checkNotNullParameter(syncManager, "syncManager");
        // A new sender is created on every call, each wrapping what the provider returns.
        return new AlertSenderImp(syncManager);
      }
      case 1: {
        final AppsRepoModule source = (AppsRepoModule) this.source;
        final AppsRepoImpl appsRepoImpl = (AppsRepoImpl) provider.get();
        Objects.requireNonNull(source);
        Intrinsics.checkNotNullParameter(appsRepoImpl, "appsRepoImpl");
        // Pass-through: this is the same object the provider returned, so its lifetime follows
        // that provider.
        return appsRepoImpl;
      }
      case 2: {
        final AuthModule source = (AuthModule) this.source;
        final Context context = (Context) provider.get();
        Objects.requireNonNull(source);
        Intrinsics.checkNotNullParameter(context, "context");
        // A new store is built from the context on every call.
        return new SharedPrefsAuthStore(context);
      }
      case 3: {
        final ClientRepoModule source = (ClientRepoModule) this.source;
        final ClientRepoImpl clientRepoImpl = (ClientRepoImpl) provider.get();
        Objects.requireNonNull(source);
        Intrinsics.checkNotNullParameter(clientRepoImpl, "clientRepoImpl");
        return clientRepoImpl;
      }
      case 4: {
        final AnalyticsRepoModule source = (AnalyticsRepoModule) this.source;
        final AnalyticsRepoImpl analyticsRepoImpl = (AnalyticsRepoImpl) provider.get();
        Objects.requireNonNull(source);
        Intrinsics.checkNotNullParameter(analyticsRepoImpl, "analyticsRepoImpl");
        return analyticsRepoImpl;
      }
      case 5: {
        final FormViewModule source = (FormViewModule) this.source;
        final FormViewRepoImpl formViewRepoImpl = (FormViewRepoImpl) provider.get();
        Objects.requireNonNull(source);
        Intrinsics.checkNotNullParameter(formViewRepoImpl, "formViewRepoImpl");
        return formViewRepoImpl;
      }
      case 6: {
        final UpdateModule source = (UpdateModule) this.source;
        final InAppUpdateRepoImpl inAppUpdateRepoImpl = (InAppUpdateRepoImpl) provider.get();
        Objects.requireNonNull(source);
        Intrinsics.checkNotNullParameter(inAppUpdateRepoImpl, "inAppUpdateRepoImpl");
        return inAppUpdateRepoImpl;
      }
      case 7: {
        final RepositoryModule source = (RepositoryModule) this.source;
        final LanguageSettingsRepoImpl languageSettingsRepoImpl =
            (LanguageSettingsRepoImpl) provider.get();
        Objects.requireNonNull(source);
        Intrinsics.checkNotNullParameter(languageSettingsRepoImpl, "languageSettingsRepoImpl");
        return languageSettingsRepoImpl;
      }
      case 8: {
        final ThumbnailModule source = (ThumbnailModule) this.source;
        final ThumbnailRepoImpl thumbnailRepoImpl = (ThumbnailRepoImpl) provider.get();
        Objects.requireNonNull(source);
        Intrinsics.checkNotNullParameter(thumbnailRepoImpl, "thumbnailRepoImpl");
        return thumbnailRepoImpl;
      }
      case 9: {
        final UserInfoModule source = (UserInfoModule) this.source;
        final UserRepoImpl usersRepoImpl = (UserRepoImpl) provider.get();
        Objects.requireNonNull(source);
        Intrinsics.checkNotNullParameter(usersRepoImpl, "usersRepoImpl");
        return usersRepoImpl;
      }
      // Reached only at index 10, since the constructors set no value beyond those listed.
      default: {
        final VimeoUploadRepoModule source = (VimeoUploadRepoModule) this.source;
        final VimeoUploadRepoImp vimeoUploadRepoImp = (VimeoUploadRepoImp) provider.get();
        Objects.requireNonNull(source);
        Intrinsics.checkNotNullParameter(vimeoUploadRepoImp, "vimeoUploadRepoImp");
        return vimeoUploadRepoImp;
      }
    }
  }
}
