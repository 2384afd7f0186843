/*
 * Builds one of two view models on demand from twenty Provider fields set by the constructor,
 * choosing the type by the switchId fixed at construction. With switchId 0, get() calls each
 * provider in field order and passes the results to AppSelectionViewModel. Any other switchId
 * passes the first nineteen, each cast through provide, to DetailsViewModel. Every get() call
 * constructs a new object and calls get() on the providers it reads, so any sharing of instances
 * depends on those providers.
 */
package app.selection;

import app.delete.DeleteApp;
import app.details.viewmodel.DetailsViewModel;
import app.domain.user.FindBasicUserById;
import app.domain.user.LogoutApp;
import app.domain.user.SaveUserViewModel;
import app.domain.usecase.ClearNotificationHandler;
import app.domain.usecase.GetAllUnreadNotifications;
import app.domain.usecase.GetSearchNotification;
import app.domain.usecase.RegisterDevice;
import app.main.DeleteAppById;
import app.main.GetBasicUserData;
import app.main.GetUserViewModel;
import app.main.LoadAllAppList;
import app.main.MainDataLoader;
import app.main.SaveClientSelection;
import app.main.SaveAppSelectionUseCase;
import app.repository.MainRepository;
import app.routing.repository.UserRoutingDetailsRepo;
import app.session.PreferencesStore;
import api.requests.UrlProvider;
import app.clientdetails2.GetClientDetails;

import com.caltedor.android.CalteDor;

import javax.inject.Provider;

public final class SwitchingProvider implements uo.a_2 {
  /**
   * Position, not field name, decides which constructor parameter each provider feeds in get().
   */
  public final Provider<GetAllUnreadNotifications> contextProvider;

  public final Provider<LoadAllAppList> configProvider;

  public final Provider<DeleteApp> sessionProvider;

  public final Provider<DeleteAppById> dbProvider;

  public final Provider<FindBasicUserById> networkProvider;

  public final Provider<SaveUserViewModel> locationProvider;

  public final Provider<MainDataLoader> syncProvider;

  public final Provider<GetUserViewModel> cacheProvider;

  public final Provider<GetBasicUserData> formProvider;

  public final Provider<GetClientDetails> authProvider;

  public final Provider<SaveClientSelection> scannerProvider;

  public final Provider<SaveAppSelectionUseCase> entityProvider;

  public final Provider<RegisterDevice> storageProvider;

  public final Provider<GetSearchNotification> repositoryProvider;

  public final Provider<ClearNotificationHandler> mediaProvider;

  public final Provider<PreferencesStore> userProvider;

  public final Provider<LogoutApp> analyticsProvider;

  public final Provider<UrlProvider> reportProvider;

  public final Provider<MainRepository> liveLocationProvider;

  public final Provider<UserRoutingDetailsRepo> apperProvider;

  /**
   * 0 selects AppSelectionViewModel, and every other value, negative ones included, selects
   * DetailsViewModel.
   */
  public final int switchId;

  /**
   * The parameters are raw Provider, so the type arguments on the fields are not checked at
   * assignment or at runtime. A provider of any type is accepted, and a mismatch shows up only
   * when get() hands its value to a constructor.
   */
  public SwitchingProvider(Provider contextProvider,
      Provider configProvider, Provider sessionProvider,
      Provider dbProvider, Provider networkProvider,
      Provider locationProvider, Provider syncProvider,
      Provider cacheProvider, Provider formProvider,
      Provider authProvider, Provider scannerProvider,
      Provider entityProvider, Provider storageProvider,
      Provider repositoryProvider,
      Provider mediaProvider, Provider userProvider,
      Provider analyticsProvider, Provider reportProvider,
      Provider liveLocationProvider, Provider apperProvider,
      int switchId) {
    this.contextProvider = contextProvider;
    this.configProvider = configProvider;
    this.sessionProvider = sessionProvider;
    this.dbProvider = dbProvider;
    this.networkProvider = networkProvider;
    this.locationProvider = locationProvider;
    this.syncProvider = syncProvider;
    this.cacheProvider = cacheProvider;
    this.formProvider = formProvider;
    this.authProvider = authProvider;
    this.scannerProvider = scannerProvider;
    this.entityProvider = entityProvider;
    this.storageProvider = storageProvider;
    this.repositoryProvider = repositoryProvider;
    this.mediaProvider = mediaProvider;
    this.userProvider = userProvider;
    this.analyticsProvider = analyticsProvider;
    this.reportProvider = reportProvider;
    this.liveLocationProvider = liveLocationProvider;
    this.apperProvider = apperProvider;
    this.switchId = switchId;
  }

  @Override
  public Object get() {
    switch (switchId) {
      case 0: // app.selection.AppSelectionViewModel
        // Arguments follow field declaration order. Because the fields are typed, the compiler
        // checks each value against its parameter here, and a provider that actually holds another
        // type fails with ClassCastException at this call.
        return new AppSelectionViewModel(contextProvider.get(), configProvider.get(), sessionProvider.get(), dbProvider.get(), networkProvider.get(), locationProvider.get(), syncProvider.get(), cacheProvider.get(), formProvider.get(), authProvider.get(), scannerProvider.get(), entityProvider.get(), storageProvider.get(), repositoryProvider.get(), mediaProvider.get(), userProvider.get(), analyticsProvider.get(), reportProvider.get(), liveLocationProvider.get(), apperProvider.get());

      default: { // app.details.viewmodel.DetailsViewModel
        // Each provide call takes its target type from the DetailsViewModel parameter at that
        // position, so the cast follows the parameter rather than the field declaration. A value
        // of the wrong type throws ClassCastException at this line.
        DetailsViewModel detailsViewModel = new DetailsViewModel(provide(contextProvider), provide(configProvider), provide(sessionProvider), provide(dbProvider), provide(networkProvider), provide(locationProvider), provide(syncProvider), provide(cacheProvider), provide(formProvider), provide(authProvider), provide(scannerProvider), provide(entityProvider), provide(storageProvider), provide(repositoryProvider), provide(mediaProvider), provide(userProvider), provide(analyticsProvider), provide(reportProvider), provide(liveLocationProvider));
        CalteDor apper = provide(apperProvider);
        return detailsViewModel;
      }
    }
  }

  // In this branch the providers hold other types than their declarations name; the value is cast to the type its use expects.
  @SuppressWarnings("unchecked")
  private static <V> V provide(Provider<?> provider) {
    // The cast is unchecked and erased, so nothing is tested here; the check happens where the
    // caller uses the result as a concrete type.
    return (V) provider.get();
  }
}
