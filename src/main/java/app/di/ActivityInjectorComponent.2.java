package app.di;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;

import com.caltedor.android.CalteDor;
import com.caltedor.android.dal.db.AppDatabase;
import com.caltedor.android.model.mappers.UserBasicInfoMappers;
import com.caltedor.android.view.about.AboutActivity;
import com.caltedor.android.view.telsaNia.TelsaNiaActivity;
import com.caltedor.android.view.apploader.AppSelectionActivity;
import com.caltedor.android.view.main.fragments.AppSelectionFragment;
import com.google.common.collect.ImmutableMap;

import java.util.Objects;

import dagger.android.AndroidInjector;

/**
 * Component that builds the object graph for the application and its activities and fragments.
 * Most collaborators are built again on every call rather than cached. The only values reused
 * across calls are the ones held in the uo.a_2 fields, and reuse holds only as far as each of
 * those fields' get() reuses its result.
 */
public final class ActivityInjectorComponent implements AndroidInjector {
    public uo.a_2<help.HelpViewModel> helpViewModelProvider;

    public uo.a_2<activityfeed.ActivityFeedViewModel> activityFeedViewModelProvider;

    public uo.a_2<messages.InAppMessageUtil> inAppMessageUtilProvider;

    public uo.a_2<pdf.PdfHandler> pdfHandlerProvider;

    public uo.a_2<certificates.CsrHandler> csrHandlerProvider;

    public uo.a_2<content.ContentService> contentServiceProvider;

    public uo.a_2<scripts.ScriptViewModel> scriptViewModelProvider;

    public uo.a_2<database.DownloadRenderableResponseHandler> downloadRenderableResponseHandlerProvider;

    public uo.a_2<app.settings.SettingsViewModel> settingsViewModelProvider;

    public uo.a_2<database.DownloadRenderableResponseHelper> downloadRenderableResponseHelperProvider;

    public uo.a_2<database.AppLocalDb> appLocalDbProvider;

    public uo.a_2<billing.BillingViewModel> billingViewModelProvider;

    public uo.a_2<preferences.AppDependentPreferences> appDependentPreferencesProvider;

    public uo.a_2<lookup.LookupViewModel> lookupViewModelProvider;

    public uo.a_2<forms.FormParser> formParserProvider;

    public uo.a_2<billing.DbPurchaseUtil> dbPurchaseUtilProvider;

    public uo.a_2<web.WebContentViewModel> webContentViewModelProvider;

    public uo.a_2<fields.FieldsHelper> fieldsHelperProvider;

    public uo.a_2<alerts.AlertViewModel> alertViewModelProvider;

    public uo.a_2<forms.FormBuilder> formBuilderProvider;

    public uo.a_2<logging.FileLoggingTree> fileLoggingTreeProvider;

    public uo.a_2<fields.FieldsConditionsHelper> fieldsConditionsHelperProvider;

    public uo.a_2<workflow.WorkflowViewModel> workflowViewModelProvider;

    public uo.a_2<preferences.AccountPreferences> accountPreferencesProvider;

    public uo.a_2<users.UserViewModel> userViewModelProvider;

    public uo.a_2<backup.BackupPresenter> backupPresenterProvider;

    public uo.a_2<content.PollingManager> pollingManagerProvider;

    public uo.a_2<sessions.SessionTracker> sessionTrackerProvider;

    public uo.a_2<terms.AppTerms> appTermsProvider;

    public uo.a_2<home.CalteDorQBActivityViewModel> calteDorQBActivityViewModelProvider;

    public uo.a_2<profile.ProfileViewModel> profileViewModelProvider;

    public uo.a_2<users.UserRepository> userRepositoryProvider;

    public uo.a_2<http.CalteDorHttpClient> calteDorHttpClientProvider;

    public uo.a_2<records.RecordsViewModel> recordsViewModelProvider;

    public uo.a_2<database.DbManagerViewModel> dbManagerViewModelProvider;

    /**
     * The module fields are kept so that each factory method can null-check the module its binding
     * belongs to. For the bindings shown here, the module instance itself is never asked to build
     * anything.
     */
    public final modules.RepositoryModule module;

    public final modules.AppModule module4;

    public final CalteDor calteDor;

    public final app.di2.ApplicationModule applicationModule;

    public final modules.UserRoutingModule module2;

    public uo.a_2<Object> aboutInjectorFactoryProvider;

    public uo.a_2<Object> telsaNiaInjectorFactoryProvider;

    public uo.a_2<Object> appSelectionInjectorFactoryProvider;

    public uo.a_2<prefs.PrefsManager> prefsManagerProvider;

    public uo.a_2<repository.SettingsRepoStoreImpl> getSettingsRepoStoreImplProvider;

    /**
     * Injector for base.BaseInjectedFragment. It fills only the dispatching injector and the
     * ViewModel factory, so subclasses that need more fields must be bound to their own
     * subcomponent.
     */
    public final class BaseInjectedFragmentSubcomponentImpl implements AndroidInjector {
        /**
         * The fragment argument is not stored. Injection works only on the instance later passed
         * to inject.
         */
        public BaseInjectedFragmentSubcomponentImpl(base.BaseInjectedFragment fragment) {}

        @Override
        public void inject(Object instance) {
            // This cast throws ClassCastException if the injector is handed an instance of a
            // different type.
            base.BaseInjectedFragment fragment = (base.BaseInjectedFragment) instance;
            fragment.androidInjector = ActivityInjectorComponent.this.dispatchingAndroidInjector();
            // Each injection gets a new ViewModelFactory holding a newly built map. Factories are
            // not shared between fragments.
            fragment.viewModelFactory = ActivityInjectorComponent.viewModelFactory(ActivityInjectorComponent.this);
        }
    }

    public final class BaseInjectedFragmentSubcomponentFactory implements AndroidInjector.Factory {
        public BaseInjectedFragmentSubcomponentFactory(SubcomponentToken token) {}

        @Override
        public AndroidInjector create(Object instance) {
            // A wrong instance type fails here with ClassCastException, and a null instance passes
            // the cast and then fails the null check below. In both cases no subcomponent is
            // created.
            base.BaseInjectedFragment fragment = (base.BaseInjectedFragment) instance;
            Objects.requireNonNull(fragment);
            return new BaseInjectedFragmentSubcomponentImpl(fragment);
        }
    }

    public final class AppSelectionFragmentSubcomponentFactory implements AndroidInjector.Factory {
        public AppSelectionFragmentSubcomponentFactory(SubcomponentToken token) {}

        @Override
        public AndroidInjector create(Object instance) {
            AppSelectionFragment fragment = (AppSelectionFragment) instance;
            Objects.requireNonNull(fragment);
            return new AppSelectionFragmentSubcomponentImpl(fragment);
        }
    }

    /**
     * Every field is set on every call. Injecting the same activity twice replaces its
     * collaborators with new instances wherever the source builds fresh objects.
     */
    public final class AppSelectionActivitySubcomponentImpl implements AndroidInjector {
        public AppSelectionActivitySubcomponentImpl(AppSelectionActivity activity) {}

        @Override
        public void inject(Object instance) {
            AppSelectionActivity activity = (AppSelectionActivity) instance;
            activity.androidInjector = ActivityInjectorComponent.this.dispatchingAndroidInjector();
            activity.prefsManager = ActivityInjectorComponent.this.prefsManagerProvider.get();
            activity.languageSettingsRepo = ActivityInjectorComponent.languageSettingsRepo(ActivityInjectorComponent.this);
            activity.pushMessageHandler = ActivityInjectorComponent.pushMessageHandler(ActivityInjectorComponent.this);
            activity.connectivityChecker = ActivityInjectorComponent.this.connectivityChecker();
            // viewModelFactory and appSelectionViewModelFactory are built by two separate calls.
            // They are two distinct ViewModelFactory instances with equal maps, not one shared
            // object.
            activity.viewModelFactory = ActivityInjectorComponent.viewModelFactory(ActivityInjectorComponent.this);
            activity.cryptoHelper = ActivityInjectorComponent.this.cryptoHelperProvider.get();
            activity.notificationManager = ActivityInjectorComponent.this.notificationManagerProvider.get();
            activity.appSelectionViewModelFactory = ActivityInjectorComponent.viewModelFactory(ActivityInjectorComponent.this);
            activity.appLauncher = ActivityInjectorComponent.this.appLauncherProvider.get();
        }
    }

    public final class TelsaNiaActivitySubcomponentFactory implements AndroidInjector.Factory {
        public TelsaNiaActivitySubcomponentFactory(SubcomponentToken token) {}

        @Override
        public AndroidInjector create(Object instance) {
            TelsaNiaActivity activity = (TelsaNiaActivity) instance;
            Objects.requireNonNull(activity);
            return new TelsaNiaActivitySubcomponentImpl(activity);
        }
    }

    /**
     * AboutActivity receives only the common base fields. It gets no ViewModel factory, so it
     * cannot obtain ViewModels through this component.
     */
    public final class AboutActivitySubcomponentImpl implements AndroidInjector {
        public AboutActivitySubcomponentImpl(AboutActivity activity) {}

        @Override
        public void inject(Object instance) {
            AboutActivity activity = (AboutActivity) instance;
            activity.androidInjector = ActivityInjectorComponent.this.dispatchingAndroidInjector();
            activity.prefsManager = ActivityInjectorComponent.this.prefsManagerProvider.get();
            activity.languageSettingsRepo = ActivityInjectorComponent.languageSettingsRepo(ActivityInjectorComponent.this);
            activity.pushMessageHandler = ActivityInjectorComponent.pushMessageHandler(ActivityInjectorComponent.this);
            activity.connectivityChecker = ActivityInjectorComponent.this.connectivityChecker();
        }
    }

    public final class AboutActivitySubcomponentFactory implements AndroidInjector.Factory {
        public AboutActivitySubcomponentFactory(SubcomponentToken token) {}

        @Override
        public AndroidInjector create(Object instance) {
            AboutActivity activity = (AboutActivity) instance;
            Objects.requireNonNull(activity);
            return new ActivityInjectorComponent.AboutActivitySubcomponentImpl(activity);
        }
    }

    /**
     * The LanguageSettingsRepoImpl is built before the module null check. A null RepositoryModule
     * therefore still fails here, but only after the repo has been created.
     */
    public static app.repository.LanguageSettingsRepo languageSettingsRepo(ActivityInjectorComponent component) {
        modules.RepositoryModule repositoryModule = component.module;
        app.repository.LanguageSettingsRepoImpl languageSettingsRepoImpl = new app.repository.LanguageSettingsRepoImpl(component.prefsManagerProvider.get());
        Objects.requireNonNull(repositoryModule);
        return languageSettingsRepoImpl;
    }

    /**
     * Builds a complete DataUpdateManagerImpl graph on each call. updateStatusStore(),
     * connectivityChecker() and mainRepositoryImpl() are each called more than once, so these
     * collaborators share an instance only if those methods return one.
     */
    public static managers.DataUpdateManager dataUpdateManager(ActivityInjectorComponent component) {
        modules.AppModule appModule = component.module4;
        app.session.DataUpdateManagerImpl dataUpdateManagerImpl = new app.session.DataUpdateManagerImpl(component.prefsManagerProvider.get(),
                new dataupdate.DataUpdateChecker(component.updateStatusStore(), component.connectivityChecker()),
                new dataupdate.DataUpdateHelperImpl(component.getSettingsRepoStoreImplProvider.get(), component.updateStatusStore(),
                        component.mainRepositoryImpl(),
                        new checks.UpdateEligibility(component.mainRepositoryImpl(), component.connectivityChecker())),
                new dataupdate.DataUpdateResponseHandlerImpl(component.prefsManagerProvider.get()),
                component.appDao());
        // Only the module's presence is checked. A null AppModule throws NullPointerException
        // after the manager has already been assembled.
        Objects.requireNonNull(appModule);
        return dataUpdateManagerImpl;
    }

    // Maps each ViewModel class to the provider that creates it.
    public static ViewModelFactory viewModelFactory(ActivityInjectorComponent component) {
        Objects.requireNonNull(component);
        // The expected size is only a capacity hint to ImmutableMap. The map holds as many entries
        // as are put, so adding or removing a binding needs no change here.
        ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(44);
        // Each key must appear only once. ImmutableMap.Builder.build() throws
        // IllegalArgumentException on a duplicate key, so registering a class twice fails at the
        // moment the factory is created.
        builder.put(entry.EntryViewModel.class, component.entryViewModelProvider);
        builder.put(marketplace.AppMarketplaceViewModel.class, component.appMarketplaceViewModelProvider);
        builder.put(marketplace.viewmodel.TemplateDetailsViewModel.class, component.templateDetailsViewModelProvider);
        builder.put(charts.ChartViewModel.class, component.chartViewModelProvider);
        builder.put(forms.FormParser.class, component.formParserProvider);
        builder.put(fields.FieldsHelper.class, component.fieldsHelperProvider);
        builder.put(fields.FieldsConditionsHelper.class, component.fieldsConditionsHelperProvider);
        builder.put(home.CalteDorQBActivityViewModel.class, component.calteDorQBActivityViewModelProvider);
        builder.put(records.RecordsViewModel.class, component.recordsViewModelProvider);
        builder.put(app.tabs.MenuViewModel.class, component.menuViewModelProvider);
        builder.put(home.MainTabsViewModel.class, component.mainTabsViewModelProvider);
        builder.put(home.QuickbookViewModel.class, component.quickbookViewModelProvider);
        builder.put(web.WebContentViewModel.class, component.webContentViewModelProvider);
        builder.put(workflow.WorkflowViewModel.class, component.workflowViewModelProvider);
        builder.put(database.DbManagerViewModel.class, component.dbManagerViewModelProvider);
        builder.put(database.DatabaseSyncViewModel.class, component.databaseSyncViewModelProvider);
        builder.put(content.ContentService.class, component.contentServiceProvider);
        builder.put(database.DownloadRenderableResponseHandler.class, component.downloadRenderableResponseHandlerProvider);
        builder.put(database.DownloadRenderableResponseHelper.class, component.downloadRenderableResponseHelperProvider);
        builder.put(database.AppLocalDb.class, component.appLocalDbProvider);
        builder.put(preferences.AppDependentPreferences.class, component.appDependentPreferencesProvider);
        builder.put(logging.FileLoggingTree.class, component.fileLoggingTreeProvider);
        builder.put(preferences.AccountPreferences.class, component.accountPreferencesProvider);
        builder.put(users.UserViewModel.class, component.userViewModelProvider);
        builder.put(profile.ProfileViewModel.class, component.profileViewModelProvider);
        builder.put(users.UserRepository.class, component.userRepositoryProvider);
        builder.put(http.CalteDorHttpClient.class, component.calteDorHttpClientProvider);
        builder.put(analytics.NoOpAnalytics.class, component.providesNoOpAnalyticsProvider);
        builder.put(help.HelpViewModel.class, component.helpViewModelProvider);
        builder.put(activityfeed.ActivityFeedViewModel.class, component.activityFeedViewModelProvider);
        builder.put(messages.InAppMessageUtil.class, component.inAppMessageUtilProvider);
        builder.put(pdf.PdfHandler.class, component.pdfHandlerProvider);
        builder.put(certificates.CsrHandler.class, component.csrHandlerProvider);
        builder.put(scripts.ScriptViewModel.class, component.scriptViewModelProvider);
        builder.put(app.settings.SettingsViewModel.class, component.settingsViewModelProvider);
        builder.put(billing.BillingViewModel.class, component.billingViewModelProvider);
        builder.put(lookup.LookupViewModel.class, component.lookupViewModelProvider);
        builder.put(billing.DbPurchaseUtil.class, component.dbPurchaseUtilProvider);
        builder.put(alerts.AlertViewModel.class, component.alertViewModelProvider);
        builder.put(forms.FormBuilder.class, component.formBuilderProvider);
        // PreloadDataViewModel is the only entry backed by a shared singleton factory instance
        // rather than a provider field held on this component.
        builder.put(preload.PreloadDataViewModel.class, preload.PreloadDataViewModelFactory.InstanceHolder.INSTANCE);
        builder.put(backup.BackupPresenter.class, component.backupPresenterProvider);
        builder.put(content.PollingManager.class, component.pollingManagerProvider);
        builder.put(terms.AppTerms.class, component.appTermsProvider);
        // The map is immutable once built. Bindings cannot be added to an existing
        // ViewModelFactory, so changing them means changing this method.
        ImmutableMap map = builder.build();
        return new ViewModelFactory(map);
    }

    /**
     * Builds the full object graph behind push message handling. Nothing is cached, so each call
     * creates new repositories, use cases and executors. It also calls appDatabase() several
     * times, and each of those calls goes through DatabaseFactory.provideDatabase.
     */
    public static push.PushMessageHandler pushMessageHandler(ActivityInjectorComponent component) {
        CalteDor calteDor = component.calteDor;
        modules.DaoModule daoModule = component.daoModule;
        AppDatabase database = component.appDatabase();
        Objects.requireNonNull(daoModule);
        push.PushMessageDao pushMessageDao = database.pushMessageDao();
        // A DAO accessor that returns null fails here with NullPointerException, before any object
        // that depends on it is constructed.
        Objects.requireNonNull(pushMessageDao, "Cannot return null from a non-@Nullable @Provides method");
        push.PushMessageRepository pushMessageRepository = new push.PushMessageRepository(pushMessageDao);
        Context context = component.applicationContext();
        managers.SyncAccountName syncAccountName = component.provideSyncAccountNameProvider.get();
        commands.ExecuteAppsCommand executeAppsCommand = component.executeAppsCommand();
        // Two separate ExecuteAppsCommand graphs are built. One goes to RemoveInstalledApplication
        // and the other directly to InstalledAppExecutor, so the two do not share command state.
        commands.ExecuteAppsCommand executeAppsCommand1 = component.executeAppsCommand();
        repository.MainRepositoryImpl mainRepository = component.mainRepositoryImpl();
        repository.SyncScheduleDataRepositoryImpl syncScheduleRepository = component.syncScheduleDataRepositoryImpl();
        repository.SyncScheduleDataRepositoryImpl syncScheduleRepository1 = component.syncScheduleDataRepositoryImpl();
        NotificationManager manager = component.notificationManagerProvider.get();
        appdata.UserInfoClearer userInfoClearer = new appdata.UserInfoClearer(syncScheduleRepository1, manager);
        commands.RemoveInstalledApplication removeInstalledApplication = new commands.RemoveInstalledApplication(executeAppsCommand1, mainRepository, syncScheduleRepository, userInfoClearer);
        repository.MainRepositoryImpl mainRepository1 = component.mainRepositoryImpl();
        apps.LoadAppSelection loadAppSelection = new apps.LoadAppSelection(mainRepository1);
        repository.MainRepositoryImpl mainRepository3 = component.mainRepositoryImpl();
        apps.LoadAppInfo loadAppInfo = new apps.LoadAppInfo(mainRepository3);
        repository.SyncScheduleDataRepositoryImpl syncScheduleRepository3 = component.syncScheduleDataRepositoryImpl();
        appdata.InsertAppNotification insertAppNotification = new appdata.InsertAppNotification(syncScheduleRepository3);
        appdata.RemoveSoftUser removeSoftUser = component.removeSoftUser();
        repository.MainRepositoryImpl mainRepository4 = component.mainRepositoryImpl();
        apps.LoadAppConfig loadAppConfig = new apps.LoadAppConfig(mainRepository4);
        repository.MainRepositoryImpl mainRepository5 = component.mainRepositoryImpl();
        // The DeleteGlobalCache created here belongs only to this AppRefresh. executeAppsCommand()
        // creates its own separate instance.
        commands.DeleteGlobalCache deleteGlobalCache = new commands.DeleteGlobalCache();
        apps.AppRefresh appRefresh = new apps.AppRefresh(mainRepository5, deleteGlobalCache);
        repository.SyncScheduleDataRepositoryImpl syncScheduleRepository4 = component.syncScheduleDataRepositoryImpl();
        managers.SyncAccountName syncAccountName1 = component.provideSyncAccountNameProvider.get();
        appdata.UpdateInsightsWidgets updateInsightsWidgets = new appdata.UpdateInsightsWidgets(syncScheduleRepository4, syncAccountName1);
        app.main.ReloadGlobalCache reloadGlobalCache = component.reloadGlobalCache();
        Context context1 = component.applicationContext();
        dao.AppDao appDao = component.appDao();
        modules.DaoModule daoModule1 = component.daoModule;
        AppDatabase database1 = component.appDatabase();
        Objects.requireNonNull(daoModule1);
        dao.AppBasicInfoDao appBasicInfoDao = database1.appBasicInfoDao();
        Objects.requireNonNull(appBasicInfoDao, "Cannot return null from a non-@Nullable @Provides method");
        userinfo.UserInfoRepository userInfoRepository = component.userInfoRepository();
        usecase.GetUserBasicInfoUseCase getUserBasicInfoUseCase = new usecase.GetUserBasicInfoUseCase(userInfoRepository);
        modules.UserRoutingModule userRoutingModule = component.module2;
        api.AuthApiService authApiService = component.authApiService();
        modules.DaoModule daoModule2 = component.daoModule;
        AppDatabase database2 = component.appDatabase();
        Objects.requireNonNull(daoModule2);
        app.database.UserRoutingDetailsDao userRoutingDetailsDao = database2.userRoutingDetailsDao();
        Objects.requireNonNull(userRoutingDetailsDao, "Cannot return null from a non-@Nullable @Provides method");
        // The routing module is checked here, and again after the routing repository has been
        // built. The mappers come from module singletons, not from the module instance.
        Objects.requireNonNull(component.module2);
        modules.RoutingDetailsMapping routingDetailsMapping = modules.RoutingDetailsMapping.INSTANCE;
        modules.RoutingDetailsEntityMapping routingDetailsEntityMapping = modules.RoutingDetailsEntityMapping.INSTANCE;
        mappers.UserRoutingDetailsMappers userRoutingDetailsMappers = new mappers.UserRoutingDetailsMappers(routingDetailsMapping, routingDetailsEntityMapping);
        app.routing.repository.UserRoutingDetailsRepoImpl userRoutingDetailsRepoImpl = new app.routing.repository.UserRoutingDetailsRepoImpl(authApiService, userRoutingDetailsDao, userRoutingDetailsMappers);
        Objects.requireNonNull(userRoutingModule);
        config.FeatureFlags featureFlags = component.featureFlagsProvider.get();
        repository.UserRepositoryImpl userRepository = component.userRepositoryImpl();
        // Existing-user lookup combines the locally read basic user info, the routing details
        // fetched through the auth API, the feature flags and the user repository.
        registration.FindExistingUserForRegistration findExistingUserForRegistration = new registration.FindExistingUserForRegistration(getUserBasicInfoUseCase, userRoutingDetailsRepoImpl, featureFlags, userRepository);
        repository.UserRepositoryImpl userRepository1 = component.userRepositoryImpl();
        registration.SaveUser saveUser = new registration.SaveUser(userRepository1);
        registration.CompareExistingAppBasicInfo compareExistingAppBasicInfo = new registration.CompareExistingAppBasicInfo(context1, appDao, appBasicInfoDao, findExistingUserForRegistration, saveUser);
        NotificationManager manager1 = component.notificationManagerProvider.get();
        // The argument order must match the InstalledAppExecutor constructor. Both contexts come
        // from applicationContext() and both NotificationManagers come from
        // notificationManagerProvider, so a mix-up between them would go unnoticed by the
        // compiler.
        appdata.InstalledAppExecutor installedAppExecutor = new appdata.InstalledAppExecutor(context, syncAccountName, executeAppsCommand, removeInstalledApplication, loadAppSelection, loadAppInfo, insertAppNotification, removeSoftUser, loadAppConfig, appRefresh, updateInsightsWidgets, reloadGlobalCache, compareExistingAppBasicInfo, manager1);
        repository.SyncScheduleDataRepositoryImpl syncScheduleRepository5 = component.syncScheduleDataRepositoryImpl();
        appdata.AckUpdate ackUpdate = new appdata.AckUpdate(syncScheduleRepository5);
        return new push.PushMessageHandler(calteDor, pushMessageRepository, installedAppExecutor, ackUpdate);
    }

    public static m3.a_2 localBroadcastManager(ActivityInjectorComponent component) {
        modules.AppModule appModule = component.module4;
        Context context = component.applicationContext();
        Objects.requireNonNull(appModule);
        // Obtains the instance from m3.a_2.a using the application context rather than an activity
        // context, so the activity is not held past its lifetime.
        m3.a_2 localBroadcastManager = m3.a_2.a(context);
        return localBroadcastManager;
    }

    /**
     * The user API service uses the general Retrofit client, while authApiService() uses the
     * auth-specific client. Swapping the two would send user calls through the wrong client.
     */
    public final userinfo.UserInfoRepository userInfoRepository() {
        modules.UserInfoModule userInfoModule1 = userInfoModule;
        // The two string arguments are passed to ApiServiceCreator.create together with the
        // network module and the Retrofit instance.
        api.UserApiService userApiService = (api.UserApiService) ApiServiceCreator.create(networkModule, retrofitProvider.get(), "client", api.UserApiService.class, "client.create(UserApiService::class.java)");
        api.AuthApiService authApiService = authApiService();
        config.FeatureFlags featureFlags = featureFlagsProvider.get();
        modules.DaoModule daoModule1 = daoModule;
        AppDatabase database = appDatabase();
        Objects.requireNonNull(daoModule1);
        dao.UserBasicInfoDao userBasicInfoDao = database.userBasicInfoDao();
        Objects.requireNonNull(userBasicInfoDao, "Cannot return null from a non-@Nullable @Provides method");
        // userInfoModule is null-checked twice. Its fields are never read, because the mapping
        // comes from UserBasicInfoMapping.INSTANCE.
        Objects.requireNonNull(userInfoModule);
        modules.UserBasicInfoMapping userBasicInfoMapping = modules.UserBasicInfoMapping.INSTANCE;
        UserBasicInfoMappers mappers = new UserBasicInfoMappers(userBasicInfoMapping);
        userinfo.UserInfoRepositoryImpl userInfoRepositoryImpl = new userinfo.UserInfoRepositoryImpl(userApiService, authApiService, featureFlags, userBasicInfoDao, mappers);
        Objects.requireNonNull(userInfoModule1);
        return userInfoRepositoryImpl;
    }

    /**
     * Injects the Application itself. It must run before anything that uses apper.androidInjector,
     * because activities and fragments are dispatched through that injector.
     */
    @Override
    public void inject(Object instance) {
        CalteDor apper = (CalteDor) instance;
        apper.androidInjector = dispatchingAndroidInjector();
        apper.workerFactory = workerFactoryProvider.get();
        // A new CrashlyticsReporter is created on each injection, wrapping whatever the Firebase
        // Crashlytics provider returns.
        apper.crashReporter = new crash.CrashlyticsReporter(firebaseCrashlyticsProvider.get());
        apper.crashHandler = crashHandlerProvider.get();
    }

    public final dao.AppDao appDao() {
        modules.DaoModule daoModule1 = daoModule;
        AppDatabase database = appDatabase();
        Objects.requireNonNull(daoModule1);
        dao.AppDao appDao = database.appDao();
        Objects.requireNonNull(appDao, "Cannot return null from a non-@Nullable @Provides method");
        return appDao;
    }

    /**
     * Every call passes new CreateP1Info and SettingsMigration objects to
     * DatabaseFactory.provideDatabase. Whether a single database instance is shared depends
     * entirely on that factory.
     */
    public final AppDatabase appDatabase() {
        return app.di2.DatabaseFactory.provideDatabase(module4, calteDor,
                new apps.CreateP1Info(prefsManagerProvider.get(), keyStoreProvider.get()),
                new dao.Migrations.SettingsMigration(prefsManagerProvider.get()));
    }

    public final api.AuthApiService authApiService() {
        return (api.AuthApiService) ApiServiceCreator.create(networkModule, authRetrofitProvider.get(), "client", api.AuthApiService.class, "client.create(AuthApiService::class.java)");
    }

    public final api.CalteDorService calteDorService() {
        return (api.CalteDorService) ApiServiceCreator.create(networkModule, retrofitProvider.get(), "client", api.CalteDorService.class, "client.create(CalteDorService::class.java)");
    }

    /**
     * Always returns the application context of calteDor, never an activity context, so
     * long-lived objects built with it do not keep activities alive.
     */
    public final Context applicationContext() {
        modules.AppModule appModule = module4;
        Application application = calteDor;
        // The AppModule is checked for presence but not used to produce the context.
        Objects.requireNonNull(appModule);
        Context applicationContext = application.getApplicationContext();
        return applicationContext;
    }

    /**
     * Builds a complete ExecuteAppsCommand graph on each call. This includes a new
     * AppsRepositoryImpl, AppRefresh and ClearAppNotification, and two separate results of
     * mainRepositoryImpl().
     */
    public final commands.ExecuteAppsCommand executeAppsCommand() {
        modules.AppsRepoModule appsRepoModule1 = appsRepoModule;
        api.AppsApiService appsApiService = (api.AppsApiService) ApiServiceCreator.create(networkModule, retrofitProvider.get(), "client", api.AppsApiService.class, "client.create(AppsApiService::class.java)");
        dao.AppDao appDao = appDao();
        config.FeatureFlags featureFlags = featureFlagsProvider.get();
        repository.AppsRepositoryImpl appsRepositoryImpl = new repository.AppsRepositoryImpl(appsApiService, appDao, featureFlags);
        // The AppsRepoModule check runs only after the repository has been built from the API
        // service, the DAO and the feature flags.
        Objects.requireNonNull(appsRepoModule1);
        repository.MainRepositoryImpl mainRepository = mainRepositoryImpl();
        repository.FormRepositoryImpl formRepository = formRepositoryImpl();
        repository.MainRepositoryImpl mainRepository1 = mainRepositoryImpl();
        commands.DeleteGlobalCache deleteGlobalCache = new commands.DeleteGlobalCache();
        apps.AppRefresh appRefresh = new apps.AppRefresh(mainRepository1, deleteGlobalCache);
        repository.SyncScheduleDataRepositoryImpl syncScheduleRepository = syncScheduleDataRepositoryImpl();
        NotificationManager manager = notificationManagerProvider.get();
        appdata.ClearAppNotification clearAppNotification = new appdata.ClearAppNotification(syncScheduleRepository, manager);
        return new commands.ExecuteAppsCommand(appsRepositoryImpl, mainRepository, formRepository, appRefresh, clearAppNotification);
    }
}
