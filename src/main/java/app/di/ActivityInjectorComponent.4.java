package app.di;

import com.caltedor.android.model.LocationLiveData_Factory;
import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Dagger-style component whose fields hold one provider per binding. Providers are built in
 * dependency order in initializeProviders, so a field must be assigned before any later provider
 * that reads it. Fields left null until then make any provider built too early capture null.
 */
public final class ActivityInjectorComponent implements dagger.android.a_2 {
    public uo.a_2<app.repository.SearchRepository> searchRepositoryProvider;
    public uo.a_2<fingerprint.FingerprintRegister> fingerprintRegisterProvider;
    public uo.a_2<local.LocalDataSource> localDataSourceProvider;
    public uo.a_2<app.face.FaceRegister> faceRegisterProvider;
    public uo.a_2<search.LocalSearchExecutor> localSearchExecutorProvider;
    public uo.a_2<fingerprint.FingerprintUpdate> fingerprintUpdateProvider;
    public uo.a_2<app.formview3.GetFormViewByIdUseCase> getFormViewByIdUseCaseProvider;
    public uo.a_2<app.face.FaceUpdate> faceUpdateProvider;
    public uo.a_2<com.google.gson.h_2> gsonProvider;
    public uo.a_2<app.update.UpdateBiometricUseCase> updateBiometricUseCaseProvider;
    public uo.a_2<jr.a_2> converterFactoryProvider;
    public uo.a_2<app.user.CheckExistingUser> checkExistingUserProvider;
    public uo.a_2<retrofit2.p_2> retrofitProvider;
    public uo.a_2<owner.OwnerDetailsViewModel> ownerDetailsViewModelProvider;
    public uo.a_2<api.RecordUpdateApi> recordUpdateApiProvider;
    public uo.a_2<app.details.GetDocumentsUseCase> getDocumentsUseCaseProvider;
    public uo.a_2<repository.RecordUpdateRepository> recordUpdateRepositoryProvider;
    public uo.a_2<tabs.DocumentTab> documentTabProvider;
    public uo.a_2<app.form.DeactivatePivotUseCase> deactivatePivotUseCaseProvider;
    public uo.a_2<details.GetLinkedItems> getLinkedItemsProvider;
    public uo.a_2<api.BiometricV1Api> biometricV1ApiProvider;
    public uo.a_2<tabs.LinkedItemsTab> linkedItemsTabProvider;
    public uo.a_2<api.CloudAbisApi> cloudAbisApiProvider;
    public uo.a_2<app.details.GetAuditLog> getAuditLogProvider;
    public uo.a_2<repository.BiometricRepository> biometricRepositoryProvider;
    public uo.a_2<tabs.AuditTab> auditTabProvider;
    public uo.a_2<fingerprint.FingerprintCheck> fingerprintCheckProvider;
    public uo.a_2<app.details.RepositoryFiles> repositoryFilesProvider;
    public uo.a_2<face.FaceCheck> faceCheckProvider;
    public uo.a_2<app.details.FileRepositoryHolder> fileRepositoryHolderProvider;
    public uo.a_2<app.search.ProcessSearchQuery> processSearchQueryProvider;
    public uo.a_2<app.upload2.DeleteCloudFile> deleteCloudFileProvider;
    public uo.a_2<app.details.LoadFormUseCase> loadFormUseCaseProvider;
    public uo.a_2<app.form.UpdateRecordUseCase> updateRecordUseCaseProvider;
    public uo.a_2<app.form.UpdateKanbanItem> updateKanbanItemProvider;
    public uo.a_2<kanban.KanbanRecordIdsUseCase> kanbanRecordIdsUseCaseProvider;
    public uo.a_2<FirebaseAnalytics> firebaseAnalyticsProvider;
    public uo.a_2<app.search.ProcessCountFilterQuery> processCountFilterQueryProvider;
    public uo.a_2<app.analytics.AnalyticsTracker> analyticsTrackerProvider;
    public uo.a_2<app.search.count.CalendarSearchCountUseCase> calendarSearchCountUseCaseProvider;
    public uo.a_2<app.analytics.AnalyticsLogger> analyticsLoggerProvider;
    public uo.a_2<app.search.count.KanbanSearchCountUseCase> kanbanSearchCountUseCaseProvider;
    public uo.a_2<app.login.coroutine.LoginViewModel> loginViewModelProvider;
    public uo.a_2<app.form.DeleteRecordUseCase> deleteRecordUseCaseProvider;
    public uo.a_2<notification.ShowNotification> showNotificationProvider;
    public uo.a_2<formlist.FormListViewModel> formListViewModelProvider;
    public uo.a_2<app.domain.usecase.RemoveServerNotification> removeServerNotificationProvider;
    public uo.a_2<details.GetRecordUseCase> getRecordUseCaseProvider;
    public uo.a_2<app.notification.router.NotificationViewModel> notificationViewModelProvider;
    public uo.a_2<app.search.SearchIcons> searchIconsProvider;
    public uo.a_2<app.main.SaveAppSelectionUseCase> saveAppSelectionUseCaseProvider;
    public uo.a_2<app.details.LoadRecordDetailsUseCase> loadRecordDetailsUseCaseProvider;
    public uo.a_2<browse.BrowseViewModel> browseViewModelProvider;
    public uo.a_2<app.main.SwitchAppUseCase> switchAppUseCaseProvider;
    public uo.a_2<app.search.SearchParentHierarchyUseCase> searchParentHierarchyUseCaseProvider;
    public uo.a_2<app.main.SaveClientSelection> saveClientSelectionProvider;
    public uo.a_2<app.hierarchy.GetRecordHierarchyList> getRecordHierarchyListProvider;
    public uo.a_2<app.main.SwitchClientUseCase> switchClientUseCaseProvider;
    public uo.a_2<app.form.SaveRecord> saveRecordProvider;
    public uo.a_2<app.notification.router.NotificationRouterViewModel> notificationRouterViewModelProvider;
    public uo.a_2<app.layoutmap2.LayoutMapViewModel> layoutMapViewModelProvider;
    public uo.a_2<recordsync.RecordSyncHelper> recordSyncHelperProvider;
    public uo.a_2<app.domain.usecase.GetAppUnreadNotificationsCount> getAppUnreadNotificationsCountProvider;
    public uo.a_2<app.upload2.UploadCloudFile> uploadCloudFileProvider;
    public uo.a_2<app.domain.usecase.RegisterDevice> registerDeviceProvider;
    public uo.a_2<app.form.UpdateRecordsStatusUseCase> updateRecordsStatusUseCaseProvider;
    public uo.a_2<repository.InAppUpdateRepositoryImpl> inAppUpdateRepositoryImplProvider;
    public uo.a_2<api.ThumbnailApi> thumbnailApiProvider;
    public uo.a_2<app.repository.InAppUpdateRepository> inAppUpdateRepositoryProvider;
    public uo.a_2<thumbnail.ThumbnailRepositoryImpl> thumbnailRepositoryImplProvider;
    public uo.a_2<app.urlsettings.DeleteUrlSettings> deleteUrlSettingsProvider;
    public uo.a_2<details.GetControlData> getControlDataProvider;
    public uo.a_2<app.inappupdate.GetAppUpdateNotifiedInfo> getAppUpdateNotifiedInfoProvider;
    public uo.a_2<thumbnail.ThumbnailRepository> thumbnailRepositoryProvider;
    public uo.a_2<app.details.DetailsOverviewViewData> detailsOverviewViewDataProvider;
    public uo.a_2<app.inappupdate.SetAppUpdateNotifyInfo> setAppUpdateNotifyInfoProvider;
    public uo.a_2<preview.LoadThumbnailUseCase> loadThumbnailUseCaseProvider;
    public uo.a_2<app.tabs.MainViewModel> mainViewModelProvider;
    public uo.a_2<app.user.DetachUser> detachUserProvider;
    public uo.a_2<app.urlsettings.viewmodel.UrlSettingsViewModel> urlSettingsViewModelProvider;
    public uo.a_2<storage.AppDirectories> appDirectoriesProvider;
    public uo.a_2<app.di.factory.GetSelectedLanguage> getSelectedLanguageProvider;
    public uo.a_2<records.SaveAttachments> saveAttachmentsProvider;
    public uo.a_2<app.upload2.CheckMaximumFileSizeExceeded> checkMaximumFileSizeExceededProvider;
    public uo.a_2<template.GetTemplates> getTemplatesProvider;
    public uo.a_2<details.GetRelatedRecords> getRelatedRecordsProvider;
    public uo.a_2<template.UpdateTemplates> updateTemplatesProvider;
    public uo.a_2<app.search.SearchRecordsExecutor> searchRecordsExecutorProvider;
    public uo.a_2<app.settings.SettingsViewModel> settingsViewModelProvider;
    public uo.a_2<app.details.GetLinkedFormInfoUseCase> getLinkedFormInfoUseCaseProvider;
    public uo.a_2<app.main.GetMenuGridListViewData> getMenuGridListViewDataProvider;
    public uo.a_2<app.details.viewmodel.DetailsViewModel> detailsViewModelProvider;
    public uo.a_2<app.main.DeleteAppByIdUseCase> deleteAppByIdUseCaseProvider;
    public uo.a_2<app.tabs.MenuViewModel> menuViewModelProvider;
    public uo.a_2<app.details.GetPhotos> getPhotosProvider;
    public uo.a_2<app.database.ClientDetailsDao> clientDetailsDaoProvider;
    public uo.a_2<app.main.MenuTreeLoader> menuTreeLoaderProvider;
    /**
     * Declared but never assigned in initializeProviders, so it stays null unless set elsewhere.
     */
    public uo.a_2<Object> objectProvider;

    // Builds the analytics, notification, menu, network, search, record and details providers.
    // Scoped bindings are wrapped so that each of them is created only once.
    public final void initializeProviders(modules.AnalyticsModule analyticsModule,
            modules.FirebaseModule firebaseModule, modules.NetworkModule networkModule,
            modules.LocationModule locationModule, modules.ThumbnailModule thumbnailModule,
            modules.UpdateModule updateModule) {
        // The trailing integer passed to each factory picks which binding a shared factory class
        // produces. Two factories of the same class with different numbers build different types,
        // so the number must not be changed or reused casually.
        uo.a_2 firebaseAnalytics = new modules.FirebaseAnalyticsFactory(firebaseModule, contextProvider, 0);
        // Read but never used in this method.
        Object uninitialized = ln.c_2.c;
        // The instanceof check keeps an already-caching provider from being wrapped a second time.
        // Double wrapping would still cache once, but it would add a needless layer of
        // indirection.
        if (!(firebaseAnalytics instanceof ln.c_2)) {
            // The wrapper caches the first result, making the FirebaseAnalytics instance a single
            // shared object for this component.
            firebaseAnalytics = new ln.c_2<>(firebaseAnalytics);
        }
        firebaseAnalyticsProvider = firebaseAnalytics;
        // The tracker is built from the wrapped analytics provider, so every tracker shares the
        // one cached FirebaseAnalytics instance.
        uo.a_2 analyticsTracker = new providers.UnaryFactory(firebaseAnalytics, 1);
        if (!(analyticsTracker instanceof ln.c_2)) {
            analyticsTracker = new ln.c_2<>(analyticsTracker);
        }
        analyticsTrackerProvider = analyticsTracker;
        // The logger depends on the scoped tracker built just above, so the order of these three
        // blocks must stay as it is.
        modules.AnalyticsLoggerFactory analyticsLoggerFactory =
                new modules.AnalyticsLoggerFactory(analyticsModule, analyticsTracker, 3);
        uo.a_2 analyticsLogger;
        // A factory object is never the caching type, so this always takes the else branch and
        // wraps it. The check only mirrors the pattern used for the other scoped bindings.
        if ((Object) analyticsLoggerFactory instanceof ln.c_2) {
            analyticsLogger = analyticsLoggerFactory;
        } else {
            analyticsLogger = new ln.c_2<>(analyticsLoggerFactory);
        }
        analyticsLoggerProvider = analyticsLogger;
        // The login view model is left unscoped, so each request builds a new one, while the
        // logger it receives is the cached instance.
        loginViewModelProvider = new chart.NineArgumentFactory(retrieveUserRoutingDetailsProvider,
                findBasicUserByIdProvider, saveUserProvider, logoutAppProvider, crashlyticsProvider,
                appDatabaseProvider, analyticsLogger, featureFlagsProvider, databaseRepositoryProvider, 2);
        // The same local provider is stored in the field and passed on below, so both uses share
        // one factory object.
        bindings.QuaternaryFactory showNotification = new bindings.QuaternaryFactory(contextProvider,
                appDatabaseProvider, notificationManagerProvider, notificationBuilderProvider, 7);
        showNotificationProvider = showNotification;
        factories.SingleFactory removeServerNotification =
                new factories.SingleFactory(notificationRepositoryProvider, 28);
        removeServerNotificationProvider = removeServerNotification;
        // The notification view model reads showNotification and removeServerNotification, so
        // those two must be built first.
        notificationViewModelProvider = new session.SevenArgumentFactory(showNotification,
                getAppNotificationsProvider, notificationBuilderProvider, removeServerNotification,
                notificationStoreProvider, notificationManagerProvider, syncManagerProvider, 3);
        factories.SingleFactory saveAppSelection = new factories.SingleFactory(mainRepositoryProvider, 11);
        saveAppSelectionUseCaseProvider = saveAppSelection;
        // switchApp reuses the saveAppSelection factory built just above. Reordering these lines
        // would pass an unassigned local or field.
        recordsync.TernaryFactory switchApp = new recordsync.TernaryFactory(loadAllAppListProvider,
                saveAppSelection, mainDataLoaderProvider, 4);
        switchAppUseCaseProvider = switchApp;
        factories.SingleFactory saveClientSelection = new factories.SingleFactory(mainRepositoryProvider, 12);
        saveClientSelectionProvider = saveClientSelection;
        // switchClient depends on saveClientSelection, and the notification router below depends
        // on both switch use cases.
        bindings.QuaternaryFactory switchClient = new bindings.QuaternaryFactory(getUserUseCaseProvider,
                saveClientSelection, mainRepositoryProvider, featureFlagsProvider, 4);
        switchClientUseCaseProvider = switchClient;
        notificationRouterViewModelProvider = new bindings.QuaternaryFactory(loadAllAppListProvider, switchApp,
                switchClient, reloadGlobalCacheProvider, 14);
        factories.SingleFactory unreadNotificationsCount =
                new factories.SingleFactory(notificationRepositoryProvider, 25);
        getAppUnreadNotificationsCountProvider = unreadNotificationsCount;
        bindings.QuaternaryFactory registerDevice = new bindings.QuaternaryFactory(notificationRepositoryProvider,
                appRepoProvider, appDatabaseProvider, getSessionIdProvider, 8);
        registerDeviceProvider = registerDevice;
        language.SingleDependencyFactory inAppUpdateRepositoryImpl =
                new language.SingleDependencyFactory(prefsStoreProvider, 20);
        inAppUpdateRepositoryImplProvider = inAppUpdateRepositoryImpl;
        // This binds the implementation to its interface type through the module. The
        // implementation itself is not scoped, so every request creates a new repository.
        modules.RepositoryBindingFactory inAppUpdateRepository =
                new modules.RepositoryBindingFactory(updateModule, inAppUpdateRepositoryImpl);
        inAppUpdateRepositoryProvider = inAppUpdateRepository;
        // Both update-info use cases get the interface provider rather than the implementation,
        // and they differ only by the selector number.
        providers.UnaryFactory getAppUpdateNotifiedInfo = new providers.UnaryFactory(inAppUpdateRepository, 25);
        getAppUpdateNotifiedInfoProvider = getAppUpdateNotifiedInfo;
        providers.UnaryFactory setAppUpdateNotifyInfo = new providers.UnaryFactory(inAppUpdateRepository, 26);
        setAppUpdateNotifyInfoProvider = setAppUpdateNotifyInfo;
        // Menu and chart factories without dependencies come from a holder singleton instead of
        // being constructed, so they cost nothing to reuse.
        menu.MenuStateFactory menuStateFactory = menu.MenuStateFactory.InstanceHolder.INSTANCE;
        // The main view model takes both update-info providers built just above. It mixes these
        // locals with fields assigned elsewhere, which must already be non-null.
        mainViewModelProvider = new main.MainViewModelFactory(menuStateFactory, unreadNotificationsCount,
                registerDevice, notificationStoreProvider, notificationQueueManagerProvider,
                retrieveSchedulesUseCaseProvider, retrieveScheduleEventsProvider, getAppUpdateNotifiedInfo,
                setAppUpdateNotifyInfo, syncManagerProvider, prefsStoreProvider);
        language.SingleDependencyFactory getSelectedLanguage =
                new language.SingleDependencyFactory(languageSettingsRepositoryProvider, 1);
        getSelectedLanguageProvider = getSelectedLanguage;
        factories.SingleFactory getTemplates = new factories.SingleFactory(templateServiceProvider, 16);
        getTemplatesProvider = getTemplates;
        factories.SingleFactory updateTemplates = new factories.SingleFactory(templateServiceProvider, 18);
        updateTemplatesProvider = updateTemplates;
        settingsViewModelProvider = new records.EightArgumentFactory(contextProvider, getSelectedLanguage,
                saveUserPreferenceWorksProvider, removeUserPreferenceWorksProvider, getTemplates, updateTemplates,
                loadAllAppListProvider, saveAppSelection, 2);
        menu.MenuItemsFactory menuItemsFactory = menu.MenuItemsFactory.InstanceHolder.INSTANCE;
        menu.MenuGroupsFactory menuGroupsFactory = menu.MenuGroupsFactory.InstanceHolder.INSTANCE;
        // menuGroupsFactory is shared by the grid view data and the menu tree loader below. Both
        // draw from the same singleton factory.
        face.BinaryFactory menuGridListViewData = new face.BinaryFactory(menuItemsFactory, menuGroupsFactory, 12);
        getMenuGridListViewDataProvider = menuGridListViewData;
        menuViewModelProvider = new language.SingleDependencyFactory(menuGridListViewData, 29);
        menu.FrequentAppsFactory frequentAppsFactory = menu.FrequentAppsFactory.InstanceHolder.INSTANCE;
        menuTreeLoaderProvider = new face.BinaryFactory(menuGroupsFactory, frequentAppsFactory, 13);
        chart.ChartSettingsMapperFactory chartSettingsMapperFactory =
                chart.ChartSettingsMapperFactory.InstanceHolder.INSTANCE;
        chart.ChartTypeMapperFactory chartTypeMapperFactory = chart.ChartTypeMapperFactory.InstanceHolder.INSTANCE;
        chart.ChartSeriesMapperFactory chartSeriesMapperFactory =
                chart.ChartSeriesMapperFactory.InstanceHolder.INSTANCE;
        chart.ChartLabelMapperFactory chartLabelMapperFactory = chart.ChartLabelMapperFactory.InstanceHolder.INSTANCE;
        chart.ChartColorMapperFactory chartColorMapperFactory = chart.ChartColorMapperFactory.InstanceHolder.INSTANCE;
        chart.ChartValueMapperFactory chartValueMapperFactory = chart.ChartValueMapperFactory.InstanceHolder.INSTANCE;
        chart.ChartFormatterFactory chartFormatterFactory = chart.ChartFormatterFactory.InstanceHolder.INSTANCE;
        chart.ChartSorterFactory chartSorterFactory = chart.ChartSorterFactory.InstanceHolder.INSTANCE;
        // The chart data provider takes the repository first and then eight stateless mapper
        // singletons, in the constructor order the factory expects.
        chartDataUseCaseProvider = new chart.NineArgumentFactory(chartRepositoryProvider, chartSettingsMapperFactory,
                chartTypeMapperFactory, chartSeriesMapperFactory, chartLabelMapperFactory, chartColorMapperFactory,
                chartValueMapperFactory, chartFormatterFactory, chartSorterFactory, 0);
        uo.a_2 locationClient = new modules.LocationClientFactory(locationModule, contextProvider, 1);
        // Same caching wrap as the other scoped bindings, written as one expression. The location
        // client is created once per component.
        locationClientProvider = !(locationClient instanceof ln.c_2) ? new ln.c_2<>(locationClient) : locationClient;
        uo.a_2 locationConfig = new modules.ModuleInstanceFactory(locationModule);
        if (!(locationConfig instanceof ln.c_2)) {
            locationConfig = new ln.c_2<>(locationConfig);
        }
        locationConfigProvider = locationConfig;
        // The live data factory must receive the wrapped client and config, which is why it reads
        // the field and local assigned just before.
        LocationLiveData_Factory locationLiveDataFactory = LocationLiveData_Factory.create(contextProvider,
                locationClientProvider, locationConfig);
        locationLiveDataProvider = locationLiveDataFactory;
        // The dashboard reads menuTreeLoaderProvider, chartDataUseCaseProvider and
        // locationLiveDataProvider, all assigned earlier in this method.
        dashboardViewModelProvider = new wiring.FiveArgumentFactory(menuItemsFactory, menuTreeLoaderProvider,
                chartDataUseCaseProvider, appRepoProvider, locationLiveDataFactory, 12);
        menuItemsProvider = new main.MainSingleFactory(menuItemsFactory, 0);
        face.BinaryFactory searchRepository = new face.BinaryFactory(calteDorApiProvider, featureFlagsProvider, 28);
        searchRepositoryProvider = searchRepository;
        // The local data source is scoped, so every executor and use case that reads
        // localDataSourceProvider shares one instance.
        uo.a_2 localDataSource = new recordsync.TernaryFactory(searchRepository, recordSearchServiceProvider,
                syncManagerProvider, 10);
        if (!(localDataSource instanceof ln.c_2)) {
            localDataSource = new ln.c_2<>(localDataSource);
        }
        localDataSourceProvider = localDataSource;
        localSearchExecutorProvider = new notification.SingleArgumentFactory(localDataSource, 27);
        getFormViewByIdUseCaseProvider = new providers.UnaryFactory(formRepositoryProvider, 21);
        // The network chain runs in a fixed order: gson, then converter factory, then Retrofit,
        // then the API services. Each step is cached, so they all share one Gson and one Retrofit.
        uo.a_2 gson = new modules.NetworkServiceFactory(networkModule, 2);
        if (!(gson instanceof ln.c_2)) {
            gson = new ln.c_2<>(gson);
        }
        gsonProvider = gson;
        uo.a_2 converterFactory = new modules.NetworkDependentFactory(networkModule, gson, 3);
        if (!(converterFactory instanceof ln.c_2)) {
            converterFactory = new ln.c_2<>(converterFactory);
        }
        converterFactoryProvider = converterFactory;
        // Retrofit takes the cached converter factory and the HTTP client provider; building it
        // before the converter would pass an unwrapped or unassigned provider.
        uo.a_2 retrofit = new app.di2.RetrofitFactory(networkModule, converterFactory, httpClientProvider, 2);
        if (!(retrofit instanceof ln.c_2)) {
            retrofit = new ln.c_2<>(retrofit);
        }
        retrofitProvider = retrofit;
        // This uses the same factory class as the converter factory but with a different selector,
        // and it is built on the cached Retrofit. The API provider itself is not cached.
        modules.NetworkDependentFactory recordUpdateApi = new modules.NetworkDependentFactory(networkModule, retrofit, 11);
        recordUpdateApiProvider = recordUpdateApi;
        bindings.QuaternaryFactory recordUpdateRepository = new bindings.QuaternaryFactory(appRepoProvider,
                calteDorApiProvider, recordUpdateApi, featureFlagsProvider, 12);
        recordUpdateRepositoryProvider = recordUpdateRepository;
        deactivatePivotUseCaseProvider = new notification.SingleArgumentFactory(recordUpdateRepository, 3);
        // These two APIs come only from the module, using selectors 3 and 4. Neither provider is
        // cached.
        modules.NetworkServiceFactory biometricV1Api = new modules.NetworkServiceFactory(networkModule, 3);
        biometricV1ApiProvider = biometricV1Api;
        modules.NetworkServiceFactory cloudAbisApi = new modules.NetworkServiceFactory(networkModule, 4);
        cloudAbisApiProvider = cloudAbisApi;
        // The biometric repository is scoped. Every fingerprint and face use case below reads it
        // through biometricRepositoryProvider, so they share one instance.
        uo.a_2 biometricRepository = new bindings.QuaternaryFactory(biometricV1Api, calteDorApiProvider,
                cloudAbisApi, featureFlagsProvider, 10);
        if (!(biometricRepository instanceof ln.c_2)) {
            biometricRepository = new ln.c_2<>(biometricRepository);
        }
        biometricRepositoryProvider = biometricRepository;
        // Fingerprint and face checks use the same two dependencies and differ only by the
        // selector, 3 versus 0.
        face.BinaryFactory fingerprintCheck = new face.BinaryFactory(searchRepositoryProvider, biometricRepository, 3);
        fingerprintCheckProvider = fingerprintCheck;
        face.BinaryFactory faceCheck = new face.BinaryFactory(searchRepositoryProvider, biometricRepository, 0);
        faceCheckProvider = faceCheck;
        search.SearchQueryFactory searchQueryFactory = search.SearchQueryFactory.InstanceHolder.INSTANCE;
        search.SearchQueryGeneratorFactory searchQueryGeneratorFactory =
                search.SearchQueryGeneratorFactory.InstanceHolder.INSTANCE;
        search.FormAnalyzerQueryFactory formAnalyzerQueryFactory =
                search.FormAnalyzerQueryFactory.InstanceHolder.INSTANCE;
        recordsync.TernaryFactory processSearchQuery = new recordsync.TernaryFactory(searchQueryFactory,
                searchQueryGeneratorFactory, formAnalyzerQueryFactory, 7);
        processSearchQueryProvider = processSearchQuery;
        providers.UnaryFactory loadForm = new providers.UnaryFactory(formRepositoryProvider, 22);
        loadFormUseCaseProvider = loadForm;
        // Record update use cases read the field rather than the local variable; the field was
        // assigned above, so they see the same factory.
        notification.SingleArgumentFactory updateRecord =
                new notification.SingleArgumentFactory(recordUpdateRepositoryProvider, 6);
        updateRecordUseCaseProvider = updateRecord;
        // The kanban item update is built on the record update use case, not directly on the
        // repository.
        notification.SingleArgumentFactory updateKanbanItem = new notification.SingleArgumentFactory(updateRecord, 5);
        updateKanbanItemProvider = updateKanbanItem;
        notification.SingleArgumentFactory kanbanRecordIds =
                new notification.SingleArgumentFactory(searchRepositoryProvider, 29);
        kanbanRecordIdsUseCaseProvider = kanbanRecordIds;
        notification.SingleArgumentFactory countFilterQuery =
                new notification.SingleArgumentFactory(searchQueryFactory, 21);
        processCountFilterQueryProvider = countFilterQuery;
        // The calendar and kanban counts share the same inputs and differ only by the selector, 19
        // versus 20.
        face.BinaryFactory calendarSearchCount = new face.BinaryFactory(kanbanRecordIds, countFilterQuery, 19);
        calendarSearchCountUseCaseProvider = calendarSearchCount;
        face.BinaryFactory kanbanSearchCount = new face.BinaryFactory(kanbanRecordIds, countFilterQuery, 20);
        kanbanSearchCountUseCaseProvider = kanbanSearchCount;
        notification.SingleArgumentFactory deleteRecord =
                new notification.SingleArgumentFactory(recordUpdateRepositoryProvider, 4);
        deleteRecordUseCaseProvider = deleteRecord;
        // The form list view model mixes fields and locals. Every one of these must already be
        // assigned at this point, or the factory captures null.
        formListViewModelProvider = new notification.FormListViewModelFactory(contextProvider, appRepoProvider,
                localSearchExecutorProvider, getFormViewByIdUseCaseProvider, locationLiveDataProvider,
                deactivatePivotUseCaseProvider, fingerprintCheck, faceCheck, processSearchQuery, loadForm,
                updateKanbanItem, calendarSearchCount, kanbanSearchCount, deleteRecord, 1);
        providers.UnaryFactory getRecord = new providers.UnaryFactory(searchRepositoryProvider, 15);
        getRecordUseCaseProvider = getRecord;
        notification.SingleArgumentFactory searchIcons =
                new notification.SingleArgumentFactory(localDataSourceProvider, 22);
        searchIconsProvider = searchIcons;
        providers.UnaryFactory loadRecordDetails = new providers.UnaryFactory(recordUpdateRepositoryProvider, 16);
        loadRecordDetailsUseCaseProvider = loadRecordDetails;
        notification.SingleArgumentFactory searchParentHierarchy =
                new notification.SingleArgumentFactory(searchRepositoryProvider, 26);
        searchParentHierarchyUseCaseProvider = searchParentHierarchy;
        // The hierarchy list wraps the parent-hierarchy search use case instead of reaching the
        // repository directly.
        providers.UnaryFactory recordHierarchyList = new providers.UnaryFactory(searchParentHierarchy, 28);
        getRecordHierarchyListProvider = recordHierarchyList;
        // saveRecord takes the getRecord local built a few lines above, so that line must stay
        // earlier.
        records.EightArgumentFactory saveRecord = new records.EightArgumentFactory(contextProvider,
                syncManagerProvider, recordUpdateRepositoryProvider, recordSearchServiceProvider,
                databaseRepositoryProvider, fileUploadManagerProvider, getRecord, appRepoProvider, 0);
        saveRecordProvider = saveRecord;
        layoutMapViewModelProvider = new wiring.FiveArgumentFactory(getRecord, searchIcons, loadRecordDetails,
                recordHierarchyList, saveRecord, 11);
        uploadCloudFileProvider = new face.BinaryFactory(databaseRepositoryProvider, syncManagerProvider, 24);
        updateRecordsStatusUseCaseProvider = new notification.SingleArgumentFactory(recordUpdateRepositoryProvider, 7);
        // The thumbnail API instance comes from the module itself and is cached, so the repository
        // implementation built on it is created only once.
        uo.a_2 thumbnailApi = new modules.ModuleInstanceFactory(thumbnailModule);
        if (!(thumbnailApi instanceof ln.c_2)) {
            thumbnailApi = new ln.c_2<>(thumbnailApi);
        }
        thumbnailApiProvider = thumbnailApi;
        uo.a_2 thumbnailRepositoryImpl = new face.BinaryFactory(thumbnailApi, featureFlagsProvider, 29);
        if (!(thumbnailRepositoryImpl instanceof ln.c_2)) {
            thumbnailRepositoryImpl = new ln.c_2<>(thumbnailRepositoryImpl);
        }
        thumbnailRepositoryImplProvider = thumbnailRepositoryImpl;
        // This binds the cached implementation to its interface. The binding itself is not cached
        // again, but the object it yields comes from the cache.
        modules.RepositoryBindingFactory thumbnailRepository =
                new modules.RepositoryBindingFactory(thumbnailModule, thumbnailRepositoryImpl);
        thumbnailRepositoryProvider = thumbnailRepository;
        loadThumbnailUseCaseProvider = new language.SingleDependencyFactory(thumbnailRepository, 4);
        detachUserProvider = new language.SingleDependencyFactory(recordUpdateRepositoryProvider, 16);
        saveAttachmentsProvider = new recordsync.TernaryFactory(databaseRepositoryProvider, fileUploadManagerProvider,
                contextProvider, 5);
        getRelatedRecordsProvider = new providers.UnaryFactory(searchRepositoryProvider, 17);
        searchRecordsExecutorProvider = new notification.SingleArgumentFactory(searchRepositoryProvider, 28);
        getLinkedFormInfoUseCaseProvider = new providers.UnaryFactory(searchRepositoryProvider, 8);
        details.DetailsHeaderFactory detailsHeaderFactory = details.DetailsHeaderFactory.InstanceHolder.INSTANCE;
        details.DetailsRowFactory detailsRowFactory = details.DetailsRowFactory.InstanceHolder.INSTANCE;
        details.DetailsMapperFactory detailsMapperFactory = details.DetailsMapperFactory.InstanceHolder.INSTANCE;
        details.DetailsFormatterFactory detailsFormatterFactory =
                details.DetailsFormatterFactory.InstanceHolder.INSTANCE;
        records.RecordValidatorFactory recordValidatorFactory = records.RecordValidatorFactory.InstanceHolder.INSTANCE;
        // The details view model reads only fields, all assigned earlier in this method or set
        // outside it. calteDorProvider and contextProvider must be set before this method runs.
        detailsViewModelProvider = new coordinator.DetailsViewModelFactory(contextProvider, syncManagerProvider,
                detailsHeaderFactory, loadRecordDetailsUseCaseProvider, detailsRowFactory, uploadCloudFileProvider,
                deleteRecordUseCaseProvider, updateRecordsStatusUseCaseProvider, loadThumbnailUseCaseProvider,
                detailsMapperFactory, detailsFormatterFactory, recordValidatorFactory, detachUserProvider,
                updateRecordUseCaseProvider, saveAttachmentsProvider, getRelatedRecordsProvider,
                searchRecordsExecutorProvider, getLinkedFormInfoUseCaseProvider, locationLiveDataProvider,
                calteDorProvider, 1);
        providers.UnaryFactory getPhotos = new providers.UnaryFactory(databaseRepositoryProvider, 12);
        getPhotosProvider = getPhotos;
        details.PhotoMapperFactory photoMapperFactory = details.PhotoMapperFactory.InstanceHolder.INSTANCE;
        photosTabProvider = new config.PairedFactory(getPhotos, photoMapperFactory, 2);
        // The coordinator has the same dependencies as saveRecord apart from getRecord. It is
        // built separately, so the two do not share instances.
        saveRecordCoordinatorProvider = new session.SevenArgumentFactory(contextProvider, syncManagerProvider,
                recordUpdateRepositoryProvider, recordSearchServiceProvider, databaseRepositoryProvider,
                fileUploadManagerProvider, appRepoProvider, 1);
        searchLayoutRecordsExecutorProvider = new notification.SingleArgumentFactory(localDataSourceProvider, 24);
        searchGridRecordsExecutorProvider = new notification.SingleArgumentFactory(localDataSourceProvider, 25);
        searchGroupRecordsExecutorProvider = new notification.SingleArgumentFactory(searchRepositoryProvider, 23);
        factories.TimestampFactory timestampFactory = factories.TimestampFactory.InstanceHolder.INSTANCE;
        // The timestamp singleton feeds both check-out and, through it, check-in, and is also
        // passed straight to the owner details view model.
        notification.SingleArgumentFactory checkOut = new notification.SingleArgumentFactory(timestampFactory, 2);
        checkOutProvider = checkOut;
        checkInProvider = new face.BinaryFactory(recordUpdateRepositoryProvider, checkOut, 18);
        // The four biometric register and update use cases share the scoped biometric repository
        // and differ only by the selector: 4, 1, 5 and 2.
        fingerprintRegisterProvider = new face.BinaryFactory(searchRepositoryProvider, biometricRepositoryProvider, 4);
        faceRegisterProvider = new face.BinaryFactory(searchRepositoryProvider, biometricRepositoryProvider, 1);
        fingerprintUpdateProvider = new face.BinaryFactory(searchRepositoryProvider, biometricRepositoryProvider, 5);
        faceUpdateProvider = new face.BinaryFactory(searchRepositoryProvider, biometricRepositoryProvider, 2);
        updateBiometricUseCaseProvider = new language.SingleDependencyFactory(biometricRepositoryProvider, 5);
        checkExistingUserProvider = new language.SingleDependencyFactory(mainRepositoryProvider, 15);
        // The owner details view model is built last among the record screens because it depends
        // on nearly every provider assigned above. Any provider added to it must be assigned
        // before this line.
        ownerDetailsViewModelProvider = new owner.OwnerDetailsViewModelFactory(contextProvider,
                loadRecordDetailsUseCaseProvider, appRepoProvider, saveRecordProvider, saveRecordCoordinatorProvider,
                localSearchExecutorProvider, searchLayoutRecordsExecutorProvider, searchGridRecordsExecutorProvider,
                searchGroupRecordsExecutorProvider, getRecordUseCaseProvider, checkOutProvider, checkInProvider,
                locationLiveDataProvider, timestampFactory, fingerprintRegisterProvider, faceRegisterProvider,
                fingerprintUpdateProvider, faceUpdateProvider, updateBiometricUseCaseProvider, detachUserProvider,
                checkExistingUserProvider, searchRecordsExecutorProvider, loadThumbnailUseCaseProvider,
                fingerprintCheckProvider, faceCheckProvider, appDatabaseProvider, mainRepositoryProvider);
        providers.UnaryFactory getDocuments = new providers.UnaryFactory(databaseRepositoryProvider, 7);
        getDocumentsUseCaseProvider = getDocuments;
        details.DocumentMapperFactory documentMapperFactory = details.DocumentMapperFactory.InstanceHolder.INSTANCE;
        // The document and photo tabs pair a use case with a stateless mapper singleton, using
        // selectors 1 and 2.
        documentTabProvider = new config.PairedFactory(getDocuments, documentMapperFactory, 1);
        providers.UnaryFactory getLinkedItems = new providers.UnaryFactory(searchRepositoryProvider, 9);
        getLinkedItemsProvider = getLinkedItems;
        linkedItemsTabProvider = new language.SingleDependencyFactory(getLinkedItems, 28);
        providers.UnaryFactory getAuditLog = new providers.UnaryFactory(localDataSourceProvider, 11);
        getAuditLogProvider = getAuditLog;
        auditTabProvider = new language.SingleDependencyFactory(getAuditLog, 27);
        repositoryFilesProvider = new providers.UnaryFactory(databaseRepositoryProvider, 14);
        fileRepositoryHolderProvider = new providers.UnaryFactory(databaseRepositoryProvider, 10);
        deleteCloudFileProvider = new language.SingleDependencyFactory(databaseRepositoryProvider, 7);
    }
}
