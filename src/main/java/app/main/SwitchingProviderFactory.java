/*
 * Provider that builds one of two object graphs, chosen by an integer id fixed at construction.
 * Thirteen providers are stored in fields named and typed for the id 0 case, and get calls each of
 * them once and passes the results to MainDataLoader when the id is 0. For any other id, the same
 * fields are read as raw providers and their results are cast to the types AppWorkManagerFactory
 * takes. The providers a caller passes must therefore match the id it passes.
 */
package app.main;

import android.content.Context;

import app.data.notifications.NotificationQueueManager;
import app.di.AppWorkManagerFactory;
import app.domain.usecase.AddNotificationQueue;
import app.domain.usecase.GetSearchNotification;
import app.domain.user.UpdateSubscriptions;
import app.repository.FileRepository;
import app.repository.FormRepository;
import app.repository.MainRepository;
import app.dashboard2.LoadDashboardSettings;
import app.formview3.RetrieveFormViews;
import app.schedule.RetrieveScheduleEvents;
import app.schedule.RetrieveSchedulesUseCase;
import app.session.PreferencesStore;
import app.sync.SyncManager;
import app.upload2.UploadVideo;
import app.users.UserRepo;
import app.workflow.PrefsStore;
import app.couch.CouchRepository;
import javax.inject.Provider;
import location.check.GetLocationInformationUseCase;
import app.remoteconfig.FetchFirebaseRemoteConfig;

public final class SwitchingProviderFactory implements Provider {
    /**
     * Field names and type arguments describe the id 0 case; with another id these fields carry
     * providers of other types, which erasure allows at runtime.
     */
    public final Provider<Context> contextProvider;
    public final Provider<MainRepository> mainRepositoryProvider;
    public final Provider<UserRepo> userRepoProvider;
    /**
     * Selects the branch in get: 0 builds MainDataLoader, and every other value builds
     * AppWorkManagerFactory.
     */
    public final int switchId;
    public final Provider<RetrieveSchedulesUseCase> retrieveSchedulesProvider;
    public final Provider<RetrieveScheduleEvents> retrieveScheduleEventsProvider;
    public final Provider<LoadDashboardSettings> loadDashboardSettingsProvider;
    public final Provider<RetrieveFormViews> retrieveFormViewsProvider;
    public final Provider<LoadLocalAppConfiguration> loadLocalAppConfigurationProvider;
    public final Provider<LoadStorageSettings> loadStorageSettingsProvider;
    public final Provider<SetupGlobalCache> menuFilterUseCaseProvider;
    public final Provider<FormRepository> formRepositoryProvider;
    public final Provider<PrefsStore> prefsStoreProvider;
    public final Provider<PreferencesStore> preferencesStoreProvider;

    /**
     * Parameters are raw Provider, so any provider can be passed for any slot; the assignments
     * into typed fields are unchecked.
     */
    public SwitchingProviderFactory(Provider contextProvider, Provider mainRepositoryProvider, Provider userRepoProvider, Provider retrieveSchedulesProvider, Provider retrieveScheduleEventsProvider, Provider loadDashboardSettingsProvider, Provider retrieveFormViewsProvider, Provider loadLocalAppConfigurationProvider, Provider loadStorageSettingsProvider, Provider menuFilterUseCaseProvider, Provider formRepositoryProvider, Provider prefsStoreProvider, Provider preferencesStoreProvider, int i) {
        this.switchId = i;
        // Both branches assign the same argument to the same field, so the id changes only what
        // get builds, not what the constructor stores.
        if (i != 1) {
            this.contextProvider = contextProvider;
            this.mainRepositoryProvider = mainRepositoryProvider;
            this.userRepoProvider = userRepoProvider;
            this.retrieveSchedulesProvider = retrieveSchedulesProvider;
            this.retrieveScheduleEventsProvider = retrieveScheduleEventsProvider;
            this.loadDashboardSettingsProvider = loadDashboardSettingsProvider;
            this.retrieveFormViewsProvider = retrieveFormViewsProvider;
            this.loadLocalAppConfigurationProvider = loadLocalAppConfigurationProvider;
            this.loadStorageSettingsProvider = loadStorageSettingsProvider;
            this.menuFilterUseCaseProvider = menuFilterUseCaseProvider;
            this.formRepositoryProvider = formRepositoryProvider;
            this.prefsStoreProvider = prefsStoreProvider;
            this.preferencesStoreProvider = preferencesStoreProvider;
            return;
        }
        this.contextProvider = contextProvider;
        this.mainRepositoryProvider = mainRepositoryProvider;
        this.userRepoProvider = userRepoProvider;
        this.retrieveSchedulesProvider = retrieveSchedulesProvider;
        this.retrieveScheduleEventsProvider = retrieveScheduleEventsProvider;
        this.loadDashboardSettingsProvider = loadDashboardSettingsProvider;
        this.retrieveFormViewsProvider = retrieveFormViewsProvider;
        this.loadLocalAppConfigurationProvider = loadLocalAppConfigurationProvider;
        this.loadStorageSettingsProvider = loadStorageSettingsProvider;
        this.menuFilterUseCaseProvider = menuFilterUseCaseProvider;
        this.formRepositoryProvider = formRepositoryProvider;
        this.prefsStoreProvider = prefsStoreProvider;
        this.preferencesStoreProvider = preferencesStoreProvider;
    }

    /**
     * No provider result is cached here; every get calls the providers again and builds a new
     * result object, so sharing between calls depends only on what the given providers return.
     */
    @Override
    public Object get() {
        int i = this.switchId;
        // Example: an id of 0 calls all thirteen providers in field order and returns a
        // MainDataLoader built from their results.
        if (i == 0) {
            Context context = this.contextProvider.get();
            MainRepository mainRepository = this.mainRepositoryProvider.get();
            UserRepo userRepo = this.userRepoProvider.get();
            RetrieveSchedulesUseCase retrieveSchedulesUseCase = this.retrieveSchedulesProvider.get();
            RetrieveScheduleEvents retrieveScheduleEvents = this.retrieveScheduleEventsProvider.get();
            LoadDashboardSettings loadDashboardSettings = this.loadDashboardSettingsProvider.get();
            RetrieveFormViews retrieveFormViews = this.retrieveFormViewsProvider.get();
            LoadLocalAppConfiguration loadLocalAppConfiguration = this.loadLocalAppConfigurationProvider.get();
            LoadStorageSettings loadStorageSettings = this.loadStorageSettingsProvider.get();
            SetupGlobalCache menuFilterUseCase = this.menuFilterUseCaseProvider.get();
            FormRepository formRepository = this.formRepositoryProvider.get();
            PrefsStore prefsStore = this.prefsStoreProvider.get();
            PreferencesStore preferencesStore = this.preferencesStoreProvider.get();
            return new MainDataLoader(context, mainRepository, userRepo, retrieveSchedulesUseCase, retrieveScheduleEvents, loadDashboardSettings, retrieveFormViews, loadLocalAppConfiguration, loadStorageSettings, menuFilterUseCase, formRepository, prefsStore, preferencesStore);
        } else {
            // Here the fields are read by position: contextProvider must yield a PreferencesStore,
            // mainRepositoryProvider a GetSearchNotification, and so on through
            // preferencesStoreProvider yielding FetchFirebaseRemoteConfig. A provider that yields
            // another type throws ClassCastException at its cast. Example: ids 1 and 5 both reach
            // this branch.
            return new AppWorkManagerFactory((PreferencesStore) ((Provider) this.contextProvider).get(), (GetSearchNotification) ((Provider) this.mainRepositoryProvider).get(), (RetrieveSchedulesUseCase) ((Provider) this.userRepoProvider).get(), (RetrieveScheduleEvents) ((Provider) this.retrieveSchedulesProvider).get(), (AddNotificationQueue) ((Provider) this.retrieveScheduleEventsProvider).get(), (NotificationQueueManager) ((Provider) this.loadDashboardSettingsProvider).get(), (SyncManager) ((Provider) this.retrieveFormViewsProvider).get(), (FileRepository) ((Provider) this.loadLocalAppConfigurationProvider).get(), (CouchRepository) ((Provider) this.loadStorageSettingsProvider).get(), (UploadVideo) ((Provider) this.menuFilterUseCaseProvider).get(), (UpdateSubscriptions) ((Provider) this.formRepositoryProvider).get(), (GetLocationInformationUseCase) ((Provider) this.prefsStoreProvider).get(), (FetchFirebaseRemoteConfig) ((Provider) this.preferencesStoreProvider).get());
        }
    }
}
