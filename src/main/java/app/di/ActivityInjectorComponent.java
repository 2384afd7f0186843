package app.di;

import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;

import com.caltedor.android.CalteDor;
import com.caltedor.android.dal.db.AppDatabase;
import com.caltedor.android.model.LocationLiveData;
import com.caltedor.android.model.UrlSettings;
import com.caltedor.android.model.mappers.UserBasicInfoMappers;
import com.caltedor.android.view.about.AboutActivity;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationRequest;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;

import dagger.android.AndroidInjector;

import java.util.Objects;

import javax.inject.Provider;
import retrofit2.Retrofit;

/**
 * This class holds one Provider field per binding, plus the module instances those bindings come
 * from. Most fields are not final. This lets them be filled in after construction, and it also
 * means any of them can still be null if it is read before that.
 */
public final class ActivityInjectorComponent implements AndroidInjector {

    // Builds the injector for AboutActivity.
    public final class AboutActivitySubcomponentFactory implements AndroidInjector.Factory {
        /**
         * The component argument is accepted here but never stored or read in this class.
         */
        public AboutActivitySubcomponentFactory(AppComponentImpl component) {}

        /**
         * The instance parameter is typed as Object to match the AndroidInjector.Factory
         * signature. The real type check happens through the cast in the body.
         */
        @Override
        public AndroidInjector create(Object instance) {
            // The cast runs before the null check, so the order sets which error a caller sees. A
            // null instance passes the cast and is rejected on the next line with a
            // NullPointerException. Any non-null object that is not an AboutActivity fails here
            // with a ClassCastException, so this factory serves only that one activity type.
            AboutActivity activity = (AboutActivity) instance;
            // Null has to be rejected here because the cast above lets null through. Without this
            // line a null activity would reach the subcomponent.
            Objects.requireNonNull(activity);
            // Every call builds a new subcomponent for the activity instance it is given, so
            // injectors are never shared between two activity instances.
            return new ActivityInjectorComponent.AboutActivitySubcomponent(activity);
        }
    }
    public Provider<repository.TrackingRepository> trackingRepositoryProvider;
    public Provider<template.TemplateInstaller> templateInstallerProvider;
    public Provider<dashboard.DashboardLoader> dashboardLoaderProvider;
    public Provider<geofence.GeofenceMonitor> geofenceMonitorProvider;
    public Provider<market.MarketReviewsLoader> marketReviewsLoaderProvider;
    public Provider<audio.AudioRecorder> audioRecorderProvider;
    public Provider<record.RecordDetailsLoader> recordDetailsLoaderProvider;
    public Provider<template.TemplateUpdater> templateUpdaterProvider;
    public Provider<camera.CameraFeatureLoader> cameraFeatureLoaderProvider;
    public Provider<form.FormLoader> formLoaderProvider;
    public Provider<market.MarketTemplateDetailsLoader> marketTemplateDetailsLoaderProvider;
    public Provider<company.CompanyInfoLoader> companyInfoLoaderProvider;
    /**
     * This is a second Gson binding, separate from gsonProvider. Pick the field by name, because
     * both have the same type and injecting the wrong one gives no type error.
     */
    public Provider<Gson> externalGsonProvider;
    public Provider<dashboard.DashboardSettingsLoader> dashboardSettingsLoaderProvider;
    public Provider<settings.GeneralSettingsSaver> generalSettingsSaverProvider;
    /**
     * This has the same type as jsonConverterFactoryProvider and is kept apart from it. The two
     * must not be swapped.
     */
    public Provider<converter.JsonConverterFactory> externalJsonConverterFactoryProvider;
    public Provider<chart.ChartDataLoader> chartDataLoaderProvider;
    public Provider<style.StyleSettingsLoader> styleSettingsLoaderProvider;
    /**
     * This is one of three Retrofit bindings in this class, along with retrofitProvider and
     * authorizedRetrofitProvider. They share one type, so only the field name tells them apart.
     */
    public Provider<Retrofit> externalRetrofitProvider;
    public Provider<app.deeplink.DeepLinkHandler> deepLinkHandlerProvider;
    public Provider<notification.NotificationClearer> notificationClearerProvider;
    public Provider<api.VimeoApi> vimeoApiProvider;
    public Provider<client.ClientLoader> clientLoaderProvider;
    public Provider<update.InAppUpdateChecker> inAppUpdateCheckerProvider;
    public Provider<repository.RecordRepository> recordRepositoryProvider;
    public Provider<presentation.ClientListMapper> clientListMapperProvider;
    public Provider<sync.SyncScheduler> syncSchedulerProvider;
    public Provider<schedule.ScheduleLoader> scheduleLoaderProvider;
    public Provider<client.ClientSwitcher> clientSwitcherProvider;
    public Provider<form.FormFieldsLoader> formFieldsLoaderProvider;
    public Provider<api.LocationApi> locationApiProvider;
    public Provider<presentation.ClientItemMapper> clientItemMapperProvider;
    public Provider<form.FormListLoader> formListLoaderProvider;
    public Provider<api.MarketplaceApi> marketplaceApiProvider;
    public Provider<client.ClientDetailsLoader> clientDetailsLoaderProvider;
    public Provider<form.FormLinkResolver> formLinkResolverProvider;
    public Provider<repository.StorageRepository> storageRepositoryProvider;
    public Provider<presentation.AppItemMapper> appItemMapperProvider;
    public Provider<form.FormCache> formCacheProvider;
    public Provider<template.TemplateLoader> templateLoaderProvider;
    public Provider<client.ClientDeleter> clientDeleterProvider;
    public Provider<kanban.KanbanCountLoader> kanbanCountLoaderProvider;
    public Provider<market.MarketTemplatesLoader> marketTemplatesLoaderProvider;
    public Provider<client.ClientSelectionSaver> clientSelectionSaverProvider;
    public Provider<language.LanguageSelector> languageSelectorProvider;
    public Provider<record.RecordSaver> recordSaverProvider;
    public Provider<file.DocumentLoader> documentLoaderProvider;
    public Provider<language.LanguageListLoader> languageListLoaderProvider;
    public Provider<form.FormSaver> formSaverProvider;
    public Provider<hierarchy.HierarchyLoader> hierarchyLoaderProvider;
    public Provider<apps.AppSwitcher> appSwitcherProvider;
    public Provider<schedule.ScheduleEventsLoader> scheduleEventsLoaderProvider;
    public Provider<app.chartsettings.ChartSettingsMapper> chartSettingsMapperProvider;
    public Provider<language.LanguageSaver> languageSaverProvider;
    public Provider<schedule.ScheduleCreator> scheduleCreatorProvider;
    public Provider<search.SearchQueryProcessor> searchQueryProcessorProvider;
    public Provider<calendar.CalendarCountLoader> calendarCountLoaderProvider;
    public Provider<recordlist.RecordListLoader> recordListLoaderProvider;
    public Provider<app.search.SearchRecordsExecutor> searchRecordsExecutorProvider;
    public Provider<util.DateFormatter> dateFormatterProvider;
    public Provider<FirebaseAnalytics> firebaseAnalyticsProvider;
    public Provider<record.RecordUpdater> recordUpdaterProvider;
    public Provider<search.SearchIconsLoader> searchIconsLoaderProvider;
    public Provider<form.FormRulesEvaluator> formRulesEvaluatorProvider;
    public Provider<app.analytics.AnalyticsTracker> analyticsTrackerProvider;
    public Provider<recordlist.RecordListRefresher> recordListRefresherProvider;
    public Provider<search.SearchCountLoader> searchCountLoaderProvider;
    public Provider<form.FormSubmitter> formSubmitterProvider;
    public Provider<app.analytics.AnalyticsLogger> analyticsLoggerProvider;
    public Provider<recordlist.RecordListSorter> recordListSorterProvider;
    public Provider<search.SearchFilterProcessor> searchFilterProcessorProvider;
    public Provider<form.FormValidator> formValidatorProvider;
    public Provider<dispatch.AppSchedulers> appSchedulersProvider;
    public Provider<schedule.ScheduleUpdater> scheduleUpdaterProvider;
    public Provider<search.SearchLayoutMapLoader> searchLayoutMapLoaderProvider;
    public Provider<kanban.KanbanItemUpdater> kanbanItemUpdaterProvider;
    public Provider<notification.NotificationUpdater> notificationUpdaterProvider;
    public Provider<permission.PermissionChecker> permissionCheckerProvider;
    public Provider<search.SearchHierarchyLoader> searchHierarchyLoaderProvider;
    public Provider<user.UserSaver> userSaverProvider;
    public Provider<notification.NotificationQueueUpdater> notificationQueueUpdaterProvider;
    public Provider<client.ClientAppsRefresher> clientAppsRefresherProvider;
    public Provider<search.SearchParamsBuilder> searchParamsBuilderProvider;
    public Provider<launch.LaunchConfigLoader> launchConfigLoaderProvider;
    public Provider<biometric.FaceIdentifier> faceIdentifierProvider;
    public Provider<record.RecordDeleter> recordDeleterProvider;
    public Provider<search.SearchNotificationsLoader> searchNotificationsLoaderProvider;
    public Provider<launch.LaunchRouter> launchRouterProvider;
    public Provider<user.UserLoader> userLoaderProvider;
    public Provider<client.ClientInfoUpdater> clientInfoUpdaterProvider;
    public Provider<search.SearchMultiSelectorLoader> searchMultiSelectorLoaderProvider;
    public Provider<app.main.MenuTreeLoader> menuTreeLoaderProvider;
    public Provider<user.UserInfoUpdater> userInfoUpdaterProvider;
    public Provider<record.RecordHistoryLoader> recordHistoryLoaderProvider;
    public Provider<search.SearchRecordsPager> searchRecordsPagerProvider;
    public Provider<app.main.AppListLoader> appListLoaderProvider;
    public Provider<user.UserDetacher> userDetacherProvider;
    public Provider<photo.PhotoLoader> photoLoaderProvider;
    public Provider<search.SearchResultMapper> searchResultMapperProvider;
    public Provider<dispatch.AppExecutors> appExecutorsProvider;
    public Provider<user.UserSessionLoader> userSessionLoaderProvider;
    public Provider<schedule.ScheduleDeleter> scheduleDeleterProvider;
    public Provider<layout.LayoutMapLoader> layoutMapLoaderProvider;
    public Provider<session.SessionStore> sessionStoreProvider;
    public Provider<biometric.FingerprintIdentifier> fingerprintIdentifierProvider;
    public Provider<thumbnail.ThumbnailLoader> thumbnailLoaderProvider;
    public Provider<hierarchy.ParentHierarchyLoader> parentHierarchyLoaderProvider;
    public Provider<session.SessionIdLoader> sessionIdLoaderProvider;
    public Provider<notification.NotificationRemover> notificationRemoverProvider;
    public Provider<file.FileUploader> fileUploaderProvider;
    public Provider<file.FileDownloader> fileDownloaderProvider;
    public Provider<workflow.WorkflowRunner> workflowRunnerProvider;
    public Provider<notification.NotificationQueueAdder> notificationQueueAdderProvider;
    public Provider<schedule.ScheduleSearcher> scheduleSearcherProvider;
    public Provider<media.MediaUrlLoader> mediaUrlLoaderProvider;
    public Provider<printing.PrintContentLoader> printContentLoaderProvider;
    /**
     * The implementation type is held in its own provider, separate from
     * scheduleRepositoryProvider, which is typed by the interface. The same split of an Impl
     * provider and an interface provider repeats for other repositories in this class.
     */
    public Provider<repository.ScheduleRepositoryImpl> scheduleRepositoryImplProvider;
    public Provider<api.BiometricV1Api> biometricV1ApiProvider;
    public Provider<app.urlsettings.GetUrlSettingsList> getUrlSettingsListProvider;
    public Provider<app.deeplink.DynamicLinkManager> dynamicLinkManagerProvider;
    /**
     * This is the interface-typed counterpart of scheduleRepositoryImplProvider.
     */
    public Provider<app.repository.ScheduleRepository> scheduleRepositoryProvider;
    /**
     * This pairs with linkedItemsLoaderProvider. One is typed by the implementation and the other
     * by the interface.
     */
    public Provider<linkeditem.LinkedItemsLoaderImpl> linkedItemsLoaderImplProvider;
    public Provider<app.urlsettings.UpdateUrlSettings> updateUrlSettingsProvider;
    public Provider<client.ClientCacheCleaner> clientCacheCleanerProvider;
    public Provider<scan.DocumentScanner> documentScannerProvider;
    public Provider<linkeditem.LinkedItemsLoader> linkedItemsLoaderProvider;
    public Provider<app.urlsettings.AddUrlSettings> addUrlSettingsProvider;
    public Provider<client.ClientValidator> clientValidatorProvider;
    public Provider<scan.ScanResultProcessor> scanResultProcessorProvider;
    public Provider<audit.AuditLogLoader> auditLogLoaderProvider;
    public Provider<app.urlsettings.DeleteUrlSettings> deleteUrlSettingsProvider;
    public Provider<checkout.CheckOutProcessor> checkOutProcessorProvider;
    public Provider<tracking.LocationTracker> locationTrackerProvider;
    public Provider<chart.ChartSettingsLoader> chartSettingsLoaderProvider;
    public Provider<barcode.BarcodeScanner> barcodeScannerProvider;
    public Provider<featureflags.FeatureFlagLoader> featureFlagLoaderProvider;
    public Provider<language.LanguageLoader> languageLoaderProvider;
    public Provider<schedule.ScheduleNotifier> scheduleNotifierProvider;
    public Provider<file.FilePropertyLoader> filePropertyLoaderProvider;
    public Provider<upload.CloudFileUploader> cloudFileUploaderProvider;
    public Provider<client.ClientSubscriptionsUpdater> clientSubscriptionsUpdaterProvider;
    public Provider<media.VideoUrlLoader> videoUrlLoaderProvider;
    public Provider<upload.VideoUploader> videoUploaderProvider;
    public Provider<record.RecordStatusUpdater> recordStatusUpdaterProvider;
    public Provider<share.ShareHandler> shareHandlerProvider;
    public Provider<video.VimeoUploader> vimeoUploaderProvider;
    public Provider<client.ClientDetailsMapper> clientDetailsMapperProvider;
    public Provider<notification.NotificationInserter> notificationInserterProvider;
    public Provider<user.UserChecker> userCheckerProvider;
    public Provider<presentation.AppIconMapper> appIconMapperProvider;
    public Provider<user.UserFinder> userFinderProvider;
    public Provider<tracking.LocationUploader> locationUploaderProvider;
    public Provider<client.ClientCreator> clientCreatorProvider;
    public Provider<app.database.ScheduleEventDao> scheduleEventDaoProvider;
    public Provider<user.UserListLoader> userListLoaderProvider;
    public Provider<presentation.MenuItemMapper> menuItemMapperProvider;
    public Provider<api.CloudAbisApi> cloudAbisApiProvider;
    public Provider<analytics.AnalyticsEventLogger> analyticsEventLoggerProvider;
    public Provider<schedule.ScheduleSync> scheduleSyncProvider;
    public Provider<cache.NumberFormatCache> numberFormatCacheProvider;
    public Provider<FusedLocationProviderClient> fusedLocationProviderClientProvider;
    public Provider<record.LinkedRecordsLoader> linkedRecordsLoaderProvider;
    /**
     * This pairs with layoutRepositoryProvider. One is typed by the implementation and the other
     * by the interface.
     */
    public Provider<repository.LayoutRepositoryImpl> layoutRepositoryImplProvider;
    /**
     * The location request is bound on its own provider, apart from
     * fusedLocationProviderClientProvider, so each one can be supplied separately.
     */
    public Provider<LocationRequest> locationRequestProvider;
    public Provider<record.RecordCounter> recordCounterProvider;
    public Provider<repository.LayoutRepository> layoutRepositoryProvider;
    public Provider<LocationLiveData> locationLiveDataProvider;
    public Provider<record.RecordValidator> recordValidatorProvider;
    public Provider<session.SessionCleaner> sessionCleanerProvider;
    public Provider<tracking.LocationHistoryRecorder> locationHistoryRecorderProvider;
    public Provider<schedule.ScheduleCompleter> scheduleCompleterProvider;
    public Provider<notification.NotificationCounter> notificationCounterProvider;
    public Provider<tracking.LocationPermissionChecker> locationPermissionCheckerProvider;
    public Provider<schedule.ScheduleReopener> scheduleReopenerProvider;
    public Provider<connectivity.ConnectivityMonitor> connectivityMonitorProvider;
    /**
     * The module fields are final, so each one must be assigned once when the instance is
     * constructed and can never be replaced afterwards.
     */
    public final app.di2.AppModule appModule;
    public final app.di2.ApplicationModule applicationModule;
    /**
     * This is the application instance itself, held directly. calteDorProvider below holds a
     * provider of the same type.
     */
    public final CalteDor calteDor;
    public final app.di2.DatabaseModule databaseModule;
    public final app.di2.NetworkModule2 networkModule2;
    public final app.di2.AnalyticsModule analyticsModule;
    public final app.di2.NetworkModule networkModule;
    public final app.di2.UserApiModule userApiModule;
    public final modules.UnmappedModule unmappedModule;
    public final app.di2.UserModule userModule;
    /**
     * Providers 1 through 144 are typed only as Object, so the compiler cannot check what they
     * supply. Whoever reads one has to cast the result to the expected factory type.
     */
    public Provider<Object> injectorFactoryProvider1;
    public Provider<Object> injectorFactoryProvider2;
    public Provider<Object> injectorFactoryProvider3;
    public Provider<Object> injectorFactoryProvider4;
    public Provider<Object> injectorFactoryProvider5;
    public Provider<Object> injectorFactoryProvider6;
    public Provider<Object> injectorFactoryProvider7;
    public Provider<Object> injectorFactoryProvider8;
    public Provider<Object> injectorFactoryProvider9;
    public Provider<Object> injectorFactoryProvider10;
    public Provider<Object> injectorFactoryProvider11;
    public Provider<Object> injectorFactoryProvider12;
    public Provider<Object> injectorFactoryProvider13;
    public Provider<Object> injectorFactoryProvider14;
    public Provider<Object> injectorFactoryProvider15;
    public Provider<Object> injectorFactoryProvider16;
    public Provider<Object> injectorFactoryProvider17;
    public Provider<Object> injectorFactoryProvider18;
    public Provider<Object> injectorFactoryProvider19;
    public Provider<Object> injectorFactoryProvider20;
    public Provider<Object> injectorFactoryProvider21;
    public Provider<Object> injectorFactoryProvider22;
    public Provider<Object> injectorFactoryProvider23;
    public Provider<Object> injectorFactoryProvider24;
    public Provider<Object> injectorFactoryProvider25;
    public Provider<Object> injectorFactoryProvider26;
    public Provider<Object> injectorFactoryProvider27;
    public Provider<Object> injectorFactoryProvider28;
    public Provider<Object> injectorFactoryProvider29;
    public Provider<Object> injectorFactoryProvider30;
    public Provider<Object> injectorFactoryProvider31;
    public Provider<Object> injectorFactoryProvider32;
    public Provider<Object> injectorFactoryProvider33;
    public Provider<Object> injectorFactoryProvider34;
    public Provider<Object> injectorFactoryProvider35;
    public Provider<Object> injectorFactoryProvider36;
    public Provider<Object> injectorFactoryProvider37;
    public Provider<Object> injectorFactoryProvider38;
    public Provider<Object> injectorFactoryProvider39;
    public Provider<Object> injectorFactoryProvider40;
    public Provider<Object> injectorFactoryProvider41;
    public Provider<Object> injectorFactoryProvider42;
    public Provider<Object> injectorFactoryProvider43;
    public Provider<Object> injectorFactoryProvider44;
    public Provider<Object> injectorFactoryProvider45;
    public Provider<Object> injectorFactoryProvider46;
    public Provider<Object> injectorFactoryProvider47;
    public Provider<Object> injectorFactoryProvider48;
    public Provider<Object> injectorFactoryProvider49;
    public Provider<Object> injectorFactoryProvider50;
    public Provider<Object> injectorFactoryProvider51;
    public Provider<Object> injectorFactoryProvider52;
    public Provider<Object> injectorFactoryProvider53;
    public Provider<Object> injectorFactoryProvider54;
    public Provider<Object> injectorFactoryProvider55;
    public Provider<Object> injectorFactoryProvider56;
    public Provider<Object> injectorFactoryProvider57;
    public Provider<Object> injectorFactoryProvider58;
    public Provider<Object> injectorFactoryProvider59;
    public Provider<Object> injectorFactoryProvider60;
    public Provider<Object> injectorFactoryProvider61;
    public Provider<Object> injectorFactoryProvider62;
    public Provider<Object> injectorFactoryProvider63;
    public Provider<Object> injectorFactoryProvider64;
    public Provider<Object> injectorFactoryProvider65;
    public Provider<Object> injectorFactoryProvider66;
    public Provider<Object> injectorFactoryProvider67;
    public Provider<Object> injectorFactoryProvider68;
    public Provider<Object> injectorFactoryProvider69;
    public Provider<Object> injectorFactoryProvider70;
    public Provider<Object> injectorFactoryProvider71;
    public Provider<Object> injectorFactoryProvider72;
    public Provider<Object> injectorFactoryProvider73;
    public Provider<Object> injectorFactoryProvider74;
    public Provider<Object> injectorFactoryProvider75;
    public Provider<Object> injectorFactoryProvider76;
    public Provider<Object> injectorFactoryProvider77;
    public Provider<Object> injectorFactoryProvider78;
    public Provider<Object> injectorFactoryProvider79;
    public Provider<Object> injectorFactoryProvider80;
    public Provider<Object> injectorFactoryProvider81;
    public Provider<Object> injectorFactoryProvider82;
    public Provider<Object> injectorFactoryProvider83;
    public Provider<Object> injectorFactoryProvider84;
    public Provider<Object> injectorFactoryProvider85;
    public Provider<Object> injectorFactoryProvider86;
    public Provider<Object> injectorFactoryProvider87;
    public Provider<Object> injectorFactoryProvider88;
    public Provider<Object> injectorFactoryProvider89;
    public Provider<Object> injectorFactoryProvider90;
    public Provider<Object> injectorFactoryProvider91;
    public Provider<Object> injectorFactoryProvider92;
    public Provider<Object> injectorFactoryProvider93;
    public Provider<Object> injectorFactoryProvider94;
    public Provider<Object> injectorFactoryProvider95;
    public Provider<Object> injectorFactoryProvider96;
    public Provider<Object> injectorFactoryProvider97;
    public Provider<Object> injectorFactoryProvider98;
    public Provider<Object> injectorFactoryProvider99;
    public Provider<Object> injectorFactoryProvider100;
    public Provider<Object> injectorFactoryProvider101;
    public Provider<Object> injectorFactoryProvider102;
    public Provider<Object> injectorFactoryProvider103;
    public Provider<Object> injectorFactoryProvider104;
    public Provider<Object> injectorFactoryProvider105;
    public Provider<Object> injectorFactoryProvider106;
    public Provider<Object> injectorFactoryProvider107;
    public Provider<Object> injectorFactoryProvider108;
    public Provider<Object> injectorFactoryProvider109;
    public Provider<Object> injectorFactoryProvider110;
    public Provider<Object> injectorFactoryProvider111;
    public Provider<Object> injectorFactoryProvider112;
    public Provider<Object> injectorFactoryProvider113;
    public Provider<Object> injectorFactoryProvider114;
    public Provider<Object> injectorFactoryProvider115;
    public Provider<Object> injectorFactoryProvider116;
    public Provider<Object> injectorFactoryProvider117;
    public Provider<Object> injectorFactoryProvider118;
    public Provider<Object> injectorFactoryProvider119;
    public Provider<Object> injectorFactoryProvider120;
    public Provider<Object> injectorFactoryProvider121;
    public Provider<Object> injectorFactoryProvider122;
    public Provider<Object> injectorFactoryProvider123;
    public Provider<Object> injectorFactoryProvider124;
    public Provider<Object> injectorFactoryProvider125;
    public Provider<Object> injectorFactoryProvider126;
    public Provider<Object> injectorFactoryProvider127;
    public Provider<Object> injectorFactoryProvider128;
    public Provider<Object> injectorFactoryProvider129;
    public Provider<Object> injectorFactoryProvider130;
    public Provider<Object> injectorFactoryProvider131;
    public Provider<Object> injectorFactoryProvider132;
    public Provider<Object> injectorFactoryProvider133;
    public Provider<Object> injectorFactoryProvider134;
    public Provider<Object> injectorFactoryProvider135;
    public Provider<Object> injectorFactoryProvider136;
    public Provider<Object> injectorFactoryProvider137;
    public Provider<Object> injectorFactoryProvider138;
    public Provider<Object> injectorFactoryProvider139;
    public Provider<Object> injectorFactoryProvider140;
    public Provider<Object> injectorFactoryProvider141;
    public Provider<Object> injectorFactoryProvider142;
    public Provider<Object> injectorFactoryProvider143;
    public Provider<Object> injectorFactoryProvider144;
    /**
     * This provider has the same CalteDor type as the calteDor field above. The field holds
     * the instance directly, while this holds a Provider for it.
     */
    public Provider<CalteDor> calteDorProvider;
    public Provider<SharedPreferences> sharedPreferencesProvider;
    public Provider<prefs.PreferenceStore> preferenceStoreProvider;
    public Provider<Context> contextProvider;
    public Provider<util.NetworkChecker> networkCheckerProvider;
    public Provider<environment.BuildInfo> buildInfoProvider;
    public Provider<user.UserPreferenceCleaner> userPreferenceCleanerProvider;
    /**
     * The migration is exposed through its own provider, next to appDatabaseProvider, so it can be
     * supplied separately from the database.
     */
    public Provider<app.database.DatabaseMigrations.SpGlobalSettingsMigration> spGlobalSettingsMigrationProvider;
    public Provider<AppDatabase> appDatabaseProvider;
    public Provider<app.database.UserAppDao> userAppDaoProvider;
    public Provider<app.database.UrlSettingsDao> urlSettingsDaoProvider;
    /**
     * This has the same type as externalGsonProvider. The two bindings are distinct, so choose
     * between them by field name.
     */
    public Provider<Gson> gsonProvider;
    /**
     * This has the same type as externalJsonConverterFactoryProvider. They are separate bindings
     * and must not be swapped.
     */
    public Provider<converter.JsonConverterFactory> jsonConverterFactoryProvider;
    public Provider<app.database.ChartSettingsDao> chartSettingsDaoProvider;
    /**
     * The impl and interface pairs that follow (local data source, then repository) are separate
     * fields. Code that depends on the interface should read the interface-typed one.
     */
    public Provider<app.urlsettings.UrlSettingsLocalDataSourceImpl> urlSettingsLocalDataSourceImplProvider;
    public Provider<app.urlsettings.UrlSettingsLocalDataSource> urlSettingsLocalDataSourceProvider;
    public Provider<app.urlsettings.UrlSettingsRepositoryImpl> urlSettingsRepositoryImplProvider;
    public Provider<app.urlsettings.UrlSettingsRepository> urlSettingsRepositoryProvider;
    /**
     * This provides the UrlSettings model, separate from the UrlSettings repository and DAO
     * providers above.
     */
    public Provider<UrlSettings> urlSettingsProvider;
    public Provider<environment.DeviceInfo> deviceInfoProvider;
    public Provider<app.repository.LanguageSettingsRepoImpl> languageSettingsRepoImplProvider;
    public Provider<app.repository.LanguageSettingsRepo> languageSettingsRepoProvider;
    public Provider<util.RequestHeaderBuilder> requestHeaderBuilderProvider;
    public Provider<logging.LoggingInterceptor> loggingInterceptorProvider;
    public Provider<app.workflow.HeaderInterceptor> headerInterceptorProvider;
    public Provider<http.HttpClientBuilder> httpClientBuilderProvider;
    /**
     * This Retrofit has the same type as externalRetrofitProvider and authorizedRetrofitProvider.
     * Pick it by field name, not by type.
     */
    public Provider<Retrofit> retrofitProvider;
    public Provider<api.IdentityApi> identityApiProvider;
    public Provider<app.database.UserRoutingDetailsDao> userRoutingDetailsDaoProvider;
    public Provider<app.routing.mapper.UserRoutingDetailsMapper> userRoutingDetailsMapperProvider;
    /**
     * This has the same type as metricsHttpClientProvider. They are two distinct bindings of one
     * type.
     */
    public Provider<transport.HttpClient> httpClientProvider;
    /**
     * This is kept separate from retrofitProvider even though the type is the same. An API built
     * from the wrong one would still compile.
     */
    public Provider<Retrofit> authorizedRetrofitProvider;
    public Provider<api.CalteDorApi> calteDorApiProvider;
    public Provider<app.sync.SyncDao> syncDaoProvider;
    public Provider<storage.FileCache> fileCacheProvider;
    /**
     * This pairs with tokenStoreProvider. One is typed by the implementation and the other by the
     * interface.
     */
    public Provider<token.TokenStoreImpl> tokenStoreImplProvider;
    public Provider<token.TokenStore> tokenStoreProvider;
    /**
     * This implementation type comes from the auth package. Its interface counterpart,
     * authManagerProvider, is typed by app.auth.AuthManager.
     */
    public Provider<auth.AuthManagerImpl> authManagerImplProvider;
    public Provider<app.auth.AuthManager> authManagerProvider;
    public Provider<repository.AuthRepository> authRepositoryProvider;
    public Provider<api.UserApi> userApiProvider;
    public Provider<api.ClientApi> clientApiProvider;
    public Provider<repository.UserRoutingDetailsRepository> userRoutingDetailsRepositoryProvider;
    public Provider<api.NotificationApi> notificationApiProvider;
    public Provider<repository.UrlResolver> urlResolverProvider;
    public Provider<app.domain.usecase.NotificationProcessor> notificationProcessorProvider;
    public Provider<search.SearchRepositoryImpl> searchRepositoryImplProvider;
    public Provider<client.ClientRepositoryImpl> clientRepositoryImplProvider;
    public Provider<NotificationManager> notificationManagerProvider;
    public Provider<notification.NotificationRouter> notificationRouterProvider;
    public Provider<notification.NotificationSearcher> notificationSearcherProvider;
    public Provider<notification.NotificationAcknowledger> notificationAcknowledgerProvider;
    public Provider<notification.NotificationDisplayer> notificationDisplayerProvider;
    public Provider<interceptor.TokenRefreshInterceptor> tokenRefreshInterceptorProvider;
    public Provider<interceptor.ErrorInterceptor> errorInterceptorProvider;
    public Provider<app.data.notifications.NotificationRepository> notificationRepositoryProvider;
    public Provider<work.AppWorkerFactory> appWorkerFactoryProvider;
    public Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider;
    public Provider<metrics.MetricsReporter> metricsReporterProvider;
    /**
     * This is a second transport.HttpClient binding, kept apart from httpClientProvider.
     */
    public Provider<transport.HttpClient> metricsHttpClientProvider;
    public Provider<repository.RemoteConfigRepository> remoteConfigRepositoryProvider;
    public Provider<notification.DeviceRegistrar> deviceRegistrarProvider;
    public Provider<worker.SyncWorkScheduler> syncWorkSchedulerProvider;
    public Provider<worker.JsonUpdateWorkScheduler> jsonUpdateWorkSchedulerProvider;
    public Provider<api.AlertApi> alertApiProvider;
    public Provider<repository.AppsRepositoryImpl> appsRepositoryImplProvider;
    public Provider<repository.AppsRepository> appsRepositoryProvider;
    public Provider<app.sync.SyncRepository> syncRepositoryProvider;
    public Provider<api.StringApi> stringApiProvider;
    public Provider<app.database.CloudFileDao> cloudFileDaoProvider;
    public Provider<routing.UrlRouter> urlRouterProvider;
    public Provider<util.JsonParser> jsonParserProvider;
    public Provider<repository.UserRepositoryImpl> userRepositoryImplProvider;
    public Provider<repository.UserRepository> userRepositoryProvider;
    public Provider<user.UserLoginInfoLoader> userLoginInfoLoaderProvider;
    public Provider<notification.AppNotificationsLoader> appNotificationsLoaderProvider;
    public Provider<registration.DeviceTokenLoader> deviceTokenLoaderProvider;
    public Provider<notification.UnreadNotificationsLoader> unreadNotificationsLoaderProvider;
    public Provider<registration.DeviceRegistrationSender> deviceRegistrationSenderProvider;
    public Provider<user.UserRoutingDetailsLoader> userRoutingDetailsLoaderProvider;
    public Provider<user.UserSubscriptionsUpdater> userSubscriptionsUpdaterProvider;
    public Provider<notification.NotificationDeletionPoster> notificationDeletionPosterProvider;
    public Provider<user.UserLogout> userLogoutProvider;
    public Provider<notification.NotificationWorkScheduler> notificationWorkSchedulerProvider;
    public Provider<app.repository.FormRepository> formRepositoryProvider;
    public Provider<subscription.SubscriptionUpdater> subscriptionUpdaterProvider;
    public Provider<api.RecordUpdateApi> recordUpdateApiProvider;
    public Provider<app.database.UserDao> userDaoProvider;
    public Provider<UserBasicInfoMappers> userBasicInfoMappersProvider;
    public Provider<profile.UserProfileMapperImpl> userProfileMapperImplProvider;
    public Provider<profile.UserProfileMapper> userProfileMapperProvider;
    public Provider<app.database.ClientDao> clientDaoProvider;
    public Provider<app.database.ClientDetailsDao> clientDetailsDaoProvider;
    public Provider<app.database.ScheduleDao> scheduleDaoProvider;
    public Provider<repository.ProfileRepository> profileRepositoryProvider;
    public Provider<search.PagedSearchRepositoryImpl> pagedSearchRepositoryImplProvider;
    public Provider<app.paging.search.PagedSearchRepository> pagedSearchRepositoryProvider;
    public Provider<api.ChartApi> chartApiProvider;
    public Provider<dao.NotificationDao> notificationDaoProvider;
    public Provider<directory.AppDirectories> appDirectoriesProvider;
    public Provider<repository.ChartRepositoryImpl> chartRepositoryImplProvider;
    public Provider<app.repository.ChartRepository> chartRepositoryProvider;
    public Provider<analytics.AnalyticsRepository> analyticsRepositoryProvider;
    public Provider<form.FormDraftStore> formDraftStoreProvider;
    public Provider<user.UserSettingsLoader> userSettingsLoaderProvider;
    public Provider<user.UserSettingsSaver> userSettingsSaverProvider;
    public Provider<user.UserSessionIdLoader> userSessionIdLoaderProvider;
    public Provider<user.UserAppsRefresher> userAppsRefresherProvider;
    public Provider<app.database.FormViewDao> formViewDaoProvider;
    public Provider<chart.ChartFilterBuilder> chartFilterBuilderProvider;
    public Provider<apps.AppConfigLoader> appConfigLoaderProvider;
    public Provider<apps.AppSelectionSaver> appSelectionSaverProvider;
    public Provider<apps.AppCacheCleaner> appCacheCleanerProvider;
    public Provider<notification.NotificationChannelCreator> notificationChannelCreatorProvider;
    public Provider<notification.NotificationBuilder> notificationBuilderProvider;
    public Provider<worker.DataSyncWorkScheduler> dataSyncWorkSchedulerProvider;
    public Provider<notification.NotificationClickHandler> notificationClickHandlerProvider;
    public Provider<notification.NotificationReader> notificationReaderProvider;
    public Provider<api.FormViewApi> formViewApiProvider;
    public Provider<formview.FormViewRepositoryImpl> formViewRepositoryImplProvider;
    public Provider<formview.FormViewRepository> formViewRepositoryProvider;
    public Provider<file.FileTreeLoader> fileTreeLoaderProvider;
    public Provider<paging.PagingConfig> pagingConfigProvider;
    public Provider<apps.AppDeleter> appDeleterProvider;
    public Provider<api.ThumbnailApi> thumbnailApiProvider;
    public Provider<repository.ThumbnailRepositoryImpl> thumbnailRepositoryImplProvider;
    public Provider<repository.ThumbnailRepository> thumbnailRepositoryProvider;
    public Provider<workflow.WorkflowLoader> workflowLoaderProvider;
    public Provider<localization.TranslationLoader> translationLoaderProvider;
    public Provider<di.AppLifecycleObserver> appLifecycleObserverProvider;
    public Provider<di.ActivityLifecycleHandler> activityLifecycleHandlerProvider;
    public Provider<background.WorkManagerInitializer> workManagerInitializerProvider;
    public Provider<FirebaseCrashlytics> firebaseCrashlyticsProvider;
    public Provider<crash.CrashReporter> crashReporterProvider;
    public Provider<apps.AppStorageSettingsLoader> appStorageSettingsLoaderProvider;
    public Provider<apps.GlobalCacheReloader> globalCacheReloaderProvider;
    public Provider<background.WorkRequestBuilder> workRequestBuilderProvider;
    public Provider<map.MapSettingsLoader> mapSettingsLoaderProvider;
    public Provider<repository.MapRepository> mapRepositoryProvider;
    public Provider<upload.CloudFileDeleter> cloudFileDeleterProvider;
    public Provider<upload.FileSizeChecker> fileSizeCheckerProvider;
    public Provider<geo.GeoJsonParser> geoJsonParserProvider;
    public Provider<user.UserLocationUpdater> userLocationUpdaterProvider;
    public Provider<upload.UploadQueue> uploadQueueProvider;
    public Provider<upload.UploadWorkScheduler> uploadWorkSchedulerProvider;
    public Provider<upload.UploadRequestBuilder> uploadRequestBuilderProvider;
    public Provider<geo.GeofenceChecker> geofenceCheckerProvider;
    public Provider<filter.FilterBuilder> filterBuilderProvider;
}
