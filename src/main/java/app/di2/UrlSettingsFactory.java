/*
 * Returns objects from settingsProvider, cast to the type callSiteIndex names: a local data
 * source, a repository, a URL provider or a routing-details repository. Index 0 instead returns
 * the repository's selected UrlSettings. Indices 4, 5 and any unlisted value fall to the
 * routing-details branch. The provider's declared type is only nominal, since the raw constructor
 * parameter lets it supply any of these types.
 */
package app.di2;

import api.requests.UrlProviderImpl;
import app.routing.repository.UserRoutingDetailsRepoImpl;
import app.urlsettings.UrlSettingsLocalDataSourceImpl;
import app.urlsettings.UrlSettingsRepository;
import app.urlsettings.UrlSettingsRepositoryImpl;
import com.caltedor.android.model.UrlSettings;
import javax.inject.Provider;
import modules.UserRoutingModule;

public final class UrlSettingsFactory implements Provider<Object> {
  public final int callSiteIndex;

  public final UserRoutingModule module;

  /**
   * Raw at construction, and each branch casts its result, so a mismatched object throws
   * ClassCastException in get().
   */
  public final Provider<UrlSettingsRepository> settingsProvider;

  @SuppressWarnings("unchecked")
  public UrlSettingsFactory(UserRoutingModule module,
      Provider settingsProvider, int callSiteIndex) {
    switch(callSiteIndex) {
      case 2:
        this.module = module;
        this.settingsProvider = settingsProvider;
        break;

      case 3:
        this.module = module;
        this.settingsProvider = settingsProvider;
        break;

      case 5:
        this.module = module;
        this.settingsProvider = settingsProvider;
        break;

      case 1:
        this.module = module;
        this.settingsProvider = settingsProvider;
        break;

      case 4:
        this.module = module;
        this.settingsProvider = settingsProvider;
        break;

      case 0:
        this.module = module;
        this.settingsProvider = settingsProvider;
        break;

      default:
        this.module = module;
        this.settingsProvider = settingsProvider;
        break;
    }
    this.callSiteIndex = callSiteIndex;
  }

  @Override
  public Object get() {
    switch(callSiteIndex) {
      case 2:
        {
          UserRoutingModule instance = module;
          UrlSettingsLocalDataSourceImpl dataSource = (UrlSettingsLocalDataSourceImpl) (Object)
              settingsProvider.get();
          // The module is only null-checked, and only after the provider has been called.
          instance.getClass();

          return dataSource;
        }

      case 3:
        {
          UserRoutingModule instance = module;
          // Index 3 casts the provided repository to its implementation and returns it as is.
          UrlSettingsRepositoryImpl repository = (UrlSettingsRepositoryImpl) settingsProvider.get();
          instance.getClass();

          return repository;
        }

      case 1:
        {
          UserRoutingModule instance = module;
          // Index 1 returns the provided object cast to UrlProviderImpl.
          UrlProviderImpl urlProvider = (UrlProviderImpl) (Object) settingsProvider.get();
          instance.getClass();

          return urlProvider;
        }

      case 0:
        {
          UserRoutingModule instance = module;
          UrlSettingsRepository repo = settingsProvider.get();
          instance.getClass();
          // Index 0 asks the repository for its selected settings and throws NullPointerException
          // when none is selected rather than returning null.
          UrlSettings selected = repo.getSelected();
          if (selected == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
          }

          return selected;
        }

      default:
        {
          // Reached by 4, 5 and any other unlisted index.
          UserRoutingModule instance = module;
          UserRoutingDetailsRepoImpl routingRepository = (UserRoutingDetailsRepoImpl) (Object)
              settingsProvider.get();
          instance.getClass();

          return routingRepository;
        }
    }
  }
}
