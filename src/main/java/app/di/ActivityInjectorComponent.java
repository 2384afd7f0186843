package app.di;

import addentity.TelsaNiaBottomSheetFragment;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import api.AlertApi;
import api.CalteDorApi;
import api.FormViewApi;
import api.MarketplaceApi;
import api.NotificationApi;
import api.requests.UrlProvider;
import app.addedit.AddUserFragment;
import app.addedit.AutoSaveFragment;
import app.addedit.EntityImageFragment;
import app.addedit.EntityLinkFragment;
import app.addedit.FaceLinkFragment;
import app.addedit.FingerprintLinkFragment;
import app.addedit.GroupFragment;
import app.addedit.PivotLinkFragment;
import app.addedit.TelsaNiaFragment;
import app.appselection.AppOptionChooserDialog;
import app.auth.AuthManager;
import app.clientdetails.CompanyInformationFragment;
import app.clientdetails.EditAddressDetailsFragment;
import app.clientdetails.EditBasicInformationFragment;
import app.cloud.files.AuditLogTabFragment;
import app.cloud.files.CloudFilesFragment;
import app.cloud.files.DetailsFragment;
import app.cloud.files.DocumentTabFragment;
import app.cloud.files.LinkedItemsFragment;
import app.cloud.files.PhotoTabFragment;
import app.dashboard.DashboardFragment;
import app.database.FormViewDao;
import app.deeplink.DeepLinkHandler;
import app.details.DocumentDetailsFabOptionsUseCase;
import app.details.FileRepositoryHolder;
import app.details.GetAuditLog;
import app.details.GetDocumentsUseCase;
import app.details.GetLinkedItemsUseCase;
import app.details.GetPhotoDetailsFabOptions;
import app.details.GetPhotos;
import app.details.GetRecordDetailNotification;
import app.details.RepositoryFiles;
import app.details.viewmodel.AuditLogTabViewModel;
import app.details.viewmodel.DocumentTabViewModel;
import app.details.viewmodel.LinkedItemTabViewModel;
import app.details.viewmodel.PhotoTabViewModel;
import app.di2.AnalyticsModule;
import app.di2.AppModule;
import app.di2.ApplicationModule;
import app.di2.DatabaseModule;
import app.di2.EmptyPlaceholderA;
import app.di2.EmptyPlaceholderB;
import app.di2.FormViewModule;
import app.di2.FormViewToLocalMapper;
import app.di2.FormViewToServerMapper;
import app.formview2.FormViewLocalToDomainMapper;
import app.di2.NetworkModule2;
import app.di2.NetworkModule;
import app.formview2.FormViewServerToLocalMapper;
import app.di2.UserModule;
import app.dialog.ChoiceDialog;
import app.dialog.ChooseOptionBottomSheetDialog;
import app.dialog.ConfirmDialog;
import app.dialog.MediaChooserDialog;
import app.dialog.PasteWeblinkFragment;
import app.dialog.WorkerComponent;
import app.dialogs.ImageDialog;
import app.dialogs.ImageDialogFragment;
import app.domain.usecase.GetAppNotifications;
import app.domain.usecase.RemoveLocalNotification;
import app.domain.usecase.UpdateLocalNotification;
import app.fab.GetFabOptions;
import app.fielddesc.dialog.AddFieldDescriptionDialog;
import app.fielddesc.dialog.FilterScheduleDialogFragment;
import app.fielddesc.dialog.PeopleGroupDialog;
import app.fielddesc.dialog.ReminderDialogFragment;
import app.fielddesc.dialog.ScheduleDetailDialog;
import app.filepicker.CloudFilePickerFragment;
import app.filepicker.FileCategoryDialog;
import app.filepicker.RepoFileOptionDialog;
import app.filepicker.RepositoryViewerFragment2;
import app.filepicker.RepositoryViewerFragment;
import app.formview.FilterCriteriaDialog;
import app.formview.FormEditFragment;
import app.formview.FormViewDetailsDialog;
import app.formview.FormViewListFragment;
import app.formview.SaveFormViewDialogFragment;
import app.formview.SortingCriteriaDialogFragment;
import app.formview2.FormViewMappers;
import app.language.LanguageSelectionFragment;
import app.login.LoginFragment;
import app.main.GetMenuGridListViewData;
import app.main.GetSearchMenuList;
import app.main.LoadCachedAppList;
import app.main.ReloadGlobalCache;
import app.marketplace2.CategoryChooserDialog;
import app.marketplace2.NameSubmitDialogFragment;
import app.marketplace2.ReviewSubmitDialog;
import app.menu.ChartsDashboardFragment;
import app.menu.ConfigurationLoadFragment;
import app.menu.QuickBookDashboardFragment;
import app.menu.QuickBookMenuFragment;
import app.menu.QuickBookMenuTabFragment;
import app.menu.TabMenuFragment;
import app.photoedit.PhotoEditFragment;
import app.photoedit.PhotoEditViewModel;
import app.pin.PinDialog;
import app.placemarker.IconListDialog;
import app.placemarker.PlaceMarkerDetailsDialog;
import app.placemarker.PlaceMarkerFragment;
import app.placemarker.PlaceMarkerListDialog;
import app.playback.PreviewVideoFragment;
import app.playback.RecordVideoFragment;
import app.recorder.RecordAudioDialog;
import app.repository.AppSessionStore;
import app.repository.FileRepository;
import app.repository.FormRepository;
import app.repository.FormViewRepoImpl;
import app.repository.LoginRepository;
import app.repository.viewmodel.CloudFilePickerViewModel;
import app.repository.viewmodel.RepositoryViewerViewModel;
import app.schedule.SyncScheduleNotificationUseCase;
import app.selsario.SelsaRioSelectionFragment;
import app.settings.listeners.SettingsFragment;
import app.storage.AppDirectories;
import app.submenu.SubMenuFragment;
import app.sync.SyncDao;
import app.sync.SyncManager;
import app.sync.SyncRepository;
import app.tabs.MenuViewModel;
import app.ui.controls.ControlDialog;
import app.ui.controls.ControlFragment;
import app.ui.controls.ControlListFragment;
import app.upload2.CheckMaximumFileSizeExceeded;
import app.upload2.DeleteCloudFile;
import app.upload2.UploadCloudFile;
import app.workflow.FormViewResolver;
import app.workflow.PrefsStore;
import autosave.AutoSaveInputDialog2;
import autosave.AutoSaveInputDialog;
import autosave.AutoSaveSearchDialog;
import autosave.ConstrainedListDialog;
import autosave.EntityChooserDialog;
import autosave.LayoutMapFragment;
import autosave.MandatoryFieldDialog;
import autosave.ProfileActivity;
import autosave.RecordDataListDialog;
import barcode.scanner.BarCodeScannerFragment;
import checks.SizeChecks;
import app.dialog.ChooseOptionBottomSheetDialog2;
import collections.EmptyMaps;
import com.caltedor.android.CalteDor;
import com.caltedor.android.dal.db.AppDatabase;
import com.caltedor.android.model.LocationLiveData;
import com.caltedor.android.model.LocationLiveData_Factory;
import com.caltedor.android.model.UrlSettings;
import com.caltedor.android.model.mappers.UserBasicInfoMappers;
import com.caltedor.android.notification.FcmService;
import com.caltedor.android.view.TestActivity;
import com.caltedor.android.view.about.AboutActivity;
import com.caltedor.android.view.apploader.AppSelectionActivity;
import com.caltedor.android.view.barcodeScan.BarCodeScannerActivity;
import com.caltedor.android.view.browser.WebViewerActivity;
import com.caltedor.android.view.capture.GalleryActivity;
import com.caltedor.android.view.capture.PhotoListPreviewActivity;
import com.caltedor.android.view.capture.PhotoPreviewActivity;
import com.caltedor.android.view.companyInformation.EditCompanyInformationActivity;
import com.caltedor.android.view.dashboard.DashboardActivity;
import com.caltedor.android.view.details.AuditLogActivity;
import com.caltedor.android.view.details.DetailsOverviewActivity;
import com.caltedor.android.view.details.MultiSelectorItemDetailsActivity;
import com.caltedor.android.view.details.ViewDetailsActivity;
import com.caltedor.android.view.formview.FormViewActivity;
import com.caltedor.android.view.launch.SplashActivity;
import com.caltedor.android.view.launch.deeplinkentry.DeepLinkHandlerActivity;
import com.caltedor.android.view.layoutmap.AddEditPlaceMarkerActivity;
import com.caltedor.android.view.layoutmap.LayoutMapActivity;
import com.caltedor.android.view.layoutmap.ViewPlaceMarkerActivity;
import com.caltedor.android.view.login.CreateClientActivity;
import com.caltedor.android.view.login.OAuthAuthorizerActivity;
import com.caltedor.android.view.login.OAuthLoginActivity;
import com.caltedor.android.view.login.SubscriptionActivity;
import com.caltedor.android.view.main.MainActivity;
import com.caltedor.android.view.main.OptionMenuActivity;
import com.caltedor.android.view.main.fragments.AppSelectionFragment;
import com.caltedor.android.view.main.fragments.MenuGridListFragment;
import com.caltedor.android.view.main.fragments.QuickBookSearchMenuFragment;
import com.caltedor.android.view.marketplace.AppMarketPlaceActivity;
import com.caltedor.android.view.marketplace.ReviewListActivity;
import com.caltedor.android.view.marketplace.TemplateDetailsActivity;
import com.caltedor.android.view.marketplace.fragments.TemplateListFragment;
import com.caltedor.android.view.nfc.NFCScanActivity;
import com.caltedor.android.view.notification.NotificationActivity;
import com.caltedor.android.view.notification.NotificationRouterActivity;
import com.caltedor.android.view.photoeditor.SelectedImageListActivity;
import com.caltedor.android.view.recordvideo.RecordVideoActivity;
import com.caltedor.android.view.repository.CloudFilePickerActivity;
import com.caltedor.android.view.repository.RepositoryViewerActivity;
import com.caltedor.android.view.schedules.AddScheduleActivity;
import com.caltedor.android.view.schedules.GlobalScheduleListActivity;
import com.caltedor.android.view.schedules.ScheduleListActivity;
import com.caltedor.android.view.schedules.fragmnet.ScheduleListFragment;
import com.caltedor.android.view.search.SearchActivity;
import com.caltedor.android.view.search.fragment.EntitySearchFragment;
import com.caltedor.android.view.settings.SettingsActivity;
import com.caltedor.android.view.sync.SyncPreviewActivity;
import com.caltedor.android.view.telsaNia.TelsaNiaActivity;
import com.caltedor.android.view.update.UpdateBiometricActivity;
import com.caltedor.android.view.update.UpdatePictureActivity;
import com.caltedor.android.view.upload.FilePickerActivity;
import com.caltedor.android.view.urlSettings.UrlSettingsActivity;
import com.caltedor.android.view.whiteboard.WhiteboardActivity;
import com.caltedor.android.view.widget.AddMenuListWidgetProvider;
import com.caltedor.android.view.widget.AddMenuListWidgetService;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationRequest;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.b_2;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import app.couch.CouchRepository;
import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import details.DetailsOverviewFragment;
import dialog.ItemPickerDialog;
import dialog.SelectionDialog;
import dialogs.InfoDialog;
import fileproperty.FilePropertyPreviewFragment;
import java.util.Objects;
import javax.inject.Provider;
import app.domain.usecase.PostUpdateNotificationWorks;
import notifications.StoreRemoteNotification;
import app.domain.usecase.NotificationUpdateWorker;
import app.repository.NotificationRepo;
import repository.MenuRepository;
import repositories.SearchRepository;
import retrofit2.Retrofit;
import sync.SyncScheduler;
import settings.style.StyleSelectionFragment;
import sydalio.AddFieldDialogFragment;
import syncsettings.SyncProgressFragment;
import syncsettings.SyncSettingsFragment;
import telsania.LayoutMapHierarchyDialogViewModel;
import template.TemplateListFragment2;
import urlsettings.AddUrlSettingsFragment;
import urlsettings.UrlSettingsListFragment;
import app.clientdetails2.UpdateClientDetails;

/**
 * This class holds one Provider field per binding, plus the module instances those bindings come
 * from. Most fields are not final. This lets them be filled in after construction, and it also
 * means any of them can still be null if it is read before that.
 */
public final class ActivityInjectorComponent implements AndroidInjector<CalteDor> {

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
    public Provider<app.dashboard2.LoadDashboardSettings> dashboardSettingsLoaderProvider;
    public Provider<settings.GeneralSettingsSaver> generalSettingsSaverProvider;
    /**
     * This has the same type as jsonConverterFactoryProvider and is kept apart from it. The two
     * must not be swapped.
     */
    public Provider<retrofit2.converter.gson.GsonConverterFactory> externalJsonConverterFactoryProvider;
    public Provider<chart.ChartDataLoader> chartDataLoaderProvider;
    public Provider<style.StyleSettingsLoader> styleSettingsLoaderProvider;
    /**
     * This is one of three Retrofit bindings in this class, along with retrofitProvider and
     * authorizedRetrofitProvider. They share one type, so only the field name tells them apart.
     */
    public Provider<Retrofit> externalRetrofitProvider;
    /**
     * Provider fields are not final and are assigned after construction; reading one before it is
     * set throws a NullPointerException when an injector runs.
     */
    public Provider<DeepLinkHandler> deepLinkHandlerProvider;
    public Provider<notification.NotificationClearer> notificationClearerProvider;
    public Provider<api.VimeoApi> vimeoApiProvider;
    public Provider<client.ClientLoader> clientLoaderProvider;
    public Provider<update.InAppUpdateChecker> inAppUpdateCheckerProvider;
    public Provider<app.repository.RecordRepo> recordRepositoryProvider;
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
    public Provider<app.hierarchy.GetRecordHierarchyList> hierarchyLoaderProvider;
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
    public Provider<app.search.SearchIcons> searchIconsLoaderProvider;
    public Provider<form.FormRulesEvaluator> formRulesEvaluatorProvider;
    public Provider<app.analytics.AnalyticsTracker> analyticsTrackerProvider;
    public Provider<recordlist.RecordListRefresher> recordListRefresherProvider;
    public Provider<search.SearchCountLoader> searchCountLoaderProvider;
    public Provider<form.FormSubmitter> formSubmitterProvider;
    public Provider<app.analytics.AnalyticsLogger> analyticsLoggerProvider;
    public Provider<recordlist.RecordListSorter> recordListSorterProvider;
    public Provider<search.SearchFilterProcessor> searchFilterProcessorProvider;
    public Provider<form.FormValidator> formValidatorProvider;
    public Provider<app.base.AppDispatchers> appSchedulersProvider;
    public Provider<schedule.ScheduleUpdater> scheduleUpdaterProvider;
    public Provider<search.SearchLayoutMapLoader> searchLayoutMapLoaderProvider;
    public Provider<kanban.KanbanItemUpdater> kanbanItemUpdaterProvider;
    public Provider<notification.NotificationUpdater> notificationUpdaterProvider;
    public Provider<permission.PermissionChecker> permissionCheckerProvider;
    public Provider<app.hierarchy.GetRecordHierarchyList> searchHierarchyLoaderProvider;
    public Provider<user.UserSaver> userSaverProvider;
    public Provider<notification.NotificationQueueUpdater> notificationQueueUpdaterProvider;
    public Provider<client.ClientAppsRefresher> clientAppsRefresherProvider;
    public Provider<search.SearchParamsBuilder> searchParamsBuilderProvider;
    public Provider<launch.LaunchConfigLoader> launchConfigLoaderProvider;
    public Provider<biometric.FaceIdentifier> faceIdentifierProvider;
    public Provider<record.RecordDeleter> recordDeleterProvider;
    public Provider<app.domain.usecase.SearchNotifications> searchNotificationsLoaderProvider;
    public Provider<launch.LaunchRouter> launchRouterProvider;
    public Provider<user.UserLoader> userLoaderProvider;
    public Provider<client.ClientInfoUpdater> clientInfoUpdaterProvider;
    public Provider<app.details.SearchMultiSelectorItems> searchMultiSelectorLoaderProvider;
    public uo.a_2<app.main.MenuTreeLoader> menuTreeLoaderProvider;
    public Provider<user.UserInfoUpdater> userInfoUpdaterProvider;
    public Provider<record.RecordHistoryLoader> recordHistoryLoaderProvider;
    public Provider<search.SearchRecordsPager> searchRecordsPagerProvider;
    public Provider<app.main.AppListLoader> appListLoaderProvider;
    public Provider<app.user.DetachUser> userDetacherProvider;
    public Provider<photo.PhotoLoader> photoLoaderProvider;
    public Provider<search.SearchResultMapper> searchResultMapperProvider;
    public Provider<app.workflow.AppExecutors> appExecutorsProvider;
    public Provider<user.UserSessionLoader> userSessionLoaderProvider;
    public Provider<schedule.ScheduleDeleter> scheduleDeleterProvider;
    public Provider<layout.LayoutMapLoader> layoutMapLoaderProvider;
    public Provider<session.SessionStore> sessionStoreProvider;
    public Provider<biometric.FingerprintIdentifier> fingerprintIdentifierProvider;
    public Provider<thumbnail.ThumbnailInfoUseCase> thumbnailLoaderProvider;
    public Provider<app.search.SearchParentHierarchyUseCase> parentHierarchyLoaderProvider;
    public Provider<session.SessionIdLoader> sessionIdLoaderProvider;
    public Provider<notification.NotificationRemover> notificationRemoverProvider;
    public Provider<file.FileUploader> fileUploaderProvider;
    public Provider<app.workflow.FileDownloader> fileDownloaderProvider;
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
    public Provider<scanner.BarcodeScanner> barcodeScannerProvider;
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
     * The module instances are final and set once per component. The static helpers that take the
     * component, such as appContext and provideLanguageSettings, build their values from this
     * component's state.
     */
    public final AppModule appModule;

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
    public uo.a_2<Context> contextProvider;
    public Provider<util.NetworkChecker> networkCheckerProvider;
    public Provider<environment.BuildInfo> buildInfoProvider;
    public Provider<user.UserPreferenceCleaner> userPreferenceCleanerProvider;
    /**
     * The migration is exposed through its own provider, next to appDatabaseProvider, so it can be
     * supplied separately from the database.
     */
    public Provider<app.database.DatabaseMigrations.SpGlobalSettingsMigration> spGlobalSettingsMigrationProvider;
    public uo.a_2<AppDatabase> appDatabaseProvider;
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
    public Provider<retrofit2.converter.gson.GsonConverterFactory> jsonConverterFactoryProvider;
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
    public Provider<okhttp3.logging.HttpLoggingInterceptor> loggingInterceptorProvider;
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
    public Provider<okhttp3.OkHttpClient> httpClientProvider;
    /**
     * This is kept separate from retrofitProvider even though the type is the same. An API built
     * from the wrong one would still compile.
     */
    public Provider<Retrofit> authorizedRetrofitProvider;
    public uo.a_2<api.CalteDorApi> calteDorApiProvider;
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
    public Provider<app.auth.AuthManagerImpl> authManagerImplProvider;
    public Provider<app.auth.AuthManager> authManagerProvider;
    public Provider<repository.AuthRepository> authRepositoryProvider;
    public Provider<api.UserApi> userApiProvider;
    public Provider<api.ClientApi> clientApiProvider;
    public Provider<app.routing.repository.UserRoutingDetailsRepo> userRoutingDetailsRepositoryProvider;
    public Provider<api.NotificationApi> notificationApiProvider;
    public Provider<repository.UrlResolver> urlResolverProvider;
    public Provider<app.domain.usecase.NotificationProcessor> notificationProcessorProvider;
    public Provider<search.SearchRepositoryImpl> searchRepositoryImplProvider;
    public Provider<client.ClientRepositoryImpl> clientRepositoryImplProvider;
    public uo.a_2<NotificationManager> notificationManagerProvider;
    public Provider<notification.NotificationRouter> notificationRouterProvider;
    public Provider<notification.NotificationSearcher> notificationSearcherProvider;
    public Provider<notification.NotificationAcknowledger> notificationAcknowledgerProvider;
    public Provider<notification.NotificationDisplayer> notificationDisplayerProvider;
    public Provider<interceptor.TokenRefreshInterceptor> tokenRefreshInterceptorProvider;
    public Provider<interceptor.ErrorInterceptor> errorInterceptorProvider;
    public uo.a_2<app.data.notifications.NotificationRepository> notificationRepositoryProvider;
    public Provider<work.AppWorkerFactory> appWorkerFactoryProvider;
    public Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider;
    public Provider<metrics.MetricsReporter> metricsReporterProvider;
    /**
     * This is a second transport.HttpClient binding, kept apart from httpClientProvider.
     */
    public Provider<okhttp3.OkHttpClient> metricsHttpClientProvider;
    public Provider<repository.RemoteConfigRepository> remoteConfigRepositoryProvider;
    public Provider<notification.DeviceRegistrar> deviceRegistrarProvider;
    public Provider<worker.SyncWorkScheduler> syncWorkSchedulerProvider;
    public Provider<worker.JsonUpdateWorkScheduler> jsonUpdateWorkSchedulerProvider;
    public Provider<api.AlertApi> alertApiProvider;
    public Provider<app.repository.AppsRepoImpl> appsRepositoryImplProvider;
    public Provider<app.repository.AppsRepo> appsRepositoryProvider;
    public Provider<app.sync.SyncRepository> syncRepositoryProvider;
    public Provider<api.StringApi> stringApiProvider;
    public Provider<app.database.CloudFileDao> cloudFileDaoProvider;
    public Provider<routing.UrlRouter> urlRouterProvider;
    public Provider<util.JsonParser> jsonParserProvider;
    public Provider<app.repository.LoginRepository> userRepositoryImplProvider;
    public Provider<repository.UserRepository> userRepositoryProvider;
    public Provider<user.UserLoginInfoLoader> userLoginInfoLoaderProvider;
    public Provider<notification.AppNotificationsLoader> appNotificationsLoaderProvider;
    public Provider<registration.DeviceTokenLoader> deviceTokenLoaderProvider;
    public Provider<notification.UnreadNotificationsLoader> unreadNotificationsLoaderProvider;
    public Provider<registration.DeviceRegistrationSender> deviceRegistrationSenderProvider;
    public Provider<app.domain.user.RetrieveUserRoutingDetails> userRoutingDetailsLoaderProvider;
    public Provider<user.UserSubscriptionsUpdater> userSubscriptionsUpdaterProvider;
    public Provider<notification.NotificationDeletionPoster> notificationDeletionPosterProvider;
    public Provider<app.domain.user.LogoutApp> userLogoutProvider;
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
    public Provider<app.paging.search.PagedSearchRepository> pagedSearchRepositoryImplProvider;
    public Provider<app.paging.search.PagedSearchRepository> pagedSearchRepositoryProvider;
    public Provider<api.ChartApi> chartApiProvider;
    public Provider<app.database.NotificationDao> notificationDaoProvider;
    /**
     * Supplies the app directories object that LayoutMapFragmentInjector and
     * EntitySearchFragmentInjector read at injection time; it must be assigned before either of
     * those runs inject.
     */
    public Provider<AppDirectories> appDirectoriesProvider;
    public Provider<repository.ChartRepositoryImpl> chartRepositoryImplProvider;
    public uo.a_2<app.repository.ChartRepository> chartRepositoryProvider;
    public Provider<analytics.AnalyticsRepository> analyticsRepositoryProvider;
    public Provider<form.FormDraftStore> formDraftStoreProvider;
    public Provider<user.UserSettingsLoader> userSettingsLoaderProvider;
    public Provider<user.UserSettingsSaver> userSettingsSaverProvider;
    public Provider<app.domain.user.GetSessionId> userSessionIdLoaderProvider;
    public Provider<user.UserAppsRefresher> userAppsRefresherProvider;
    public Provider<app.database.FormViewDao> formViewDaoProvider;
    public Provider<chart.ChartFilterBuilder> chartFilterBuilderProvider;
    public Provider<apps.AppConfigLoader> appConfigLoaderProvider;
    public Provider<apps.AppSelectionSaver> appSelectionSaverProvider;
    public Provider<apps.AppCacheCleaner> appCacheCleanerProvider;
    public Provider<notification.NotificationChannelCreator> notificationChannelCreatorProvider;
    public uo.a_2<app.notify.NotificationBuilder> notificationBuilderProvider;
    public Provider<worker.DataSyncWorkScheduler> dataSyncWorkSchedulerProvider;
    public Provider<notification.NotificationClickHandler> notificationClickHandlerProvider;
    public Provider<notification.NotificationReader> notificationReaderProvider;
    public Provider<api.FormViewApi> formViewApiProvider;
    public Provider<app.repository.FormViewRepoImpl> formViewRepositoryImplProvider;
    public Provider<app.repository.FormRepository> formViewRepositoryProvider;
    public Provider<file.FileTreeLoader> fileTreeLoaderProvider;
    public Provider<paging.PagingConfig> pagingConfigProvider;
    public Provider<apps.AppDeleter> appDeleterProvider;
    public Provider<api.ThumbnailApi> thumbnailApiProvider;
    public Provider<app.thumbnail.ThumbnailRepoImpl> thumbnailRepositoryImplProvider;
    public Provider<app.thumbnail.ThumbnailRepo> thumbnailRepositoryProvider;
    public Provider<workflow.WorkflowLoader> workflowLoaderProvider;
    public Provider<localization.TranslationLoader> translationLoaderProvider;
    public Provider<di.AppLifecycleObserver> appLifecycleObserverProvider;
    public Provider<app.base.ActivityLifecycleTracker> activityLifecycleHandlerProvider;
    public Provider<background.WorkManagerInitializer> workManagerInitializerProvider;
    public Provider<FirebaseCrashlytics> firebaseCrashlyticsProvider;
    public Provider<WorkerFactoryRegistry> workerFactoryProvider;
    public final modules.LiveDataModule liveDataModule;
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

    // Members the pieces read but did not declare. Module instances are built like the others
    // (no-argument); providers a component method already builds are bound to that method.
    public final modules.DaoModule daoModule = new modules.DaoModule();
    public final modules.UserInfoModule userInfoModule = new modules.UserInfoModule();
    public final modules.AppsRepoModule appsRepoModule = new modules.AppsRepoModule();
    public final FormViewModule formViewModule = new FormViewModule();
    public Provider<Retrofit> authRetrofitProvider = () -> authorizedRetrofitProvider.get();
    public uo.a_2<app.auth.AuthStore> keyStoreProvider;
    public uo.a_2<api.requests.UrlProvider> featureFlagsProvider;
    public uo.a_2<app.session.PreferencesStore> provideSyncAccountNameProvider;
    public uo.a_2<SyncManager> syncManagerProvider = this::syncManager;
    public uo.a_2<app.repository.MainRepository> mainRepositoryProvider = this::createMainRepository;
    public uo.a_2<PrefsStore> prefsStoreProvider;
    public uo.a_2<repository.SettingsRepoStoreImpl> settingsStoreProvider;
    public uo.a_2<app.data.notifications.NotificationQueueManager> notificationQueueManagerProvider;
    public uo.a_2<app.paging.search.PagedSearchRepository> auditLogRepositoryProvider;
    public uo.a_2<FormViewResolver> formViewResolverProvider;
    public uo.a_2<app.repository.LanguageSettingsRepo> languageSettingsRepositoryProvider;
    public uo.a_2<app.repository.TemplateService> templateServiceProvider;
    public uo.a_2<app.main.LoadAllAppList> loadAllAppListProvider;
    public uo.a_2<app.main.MainDataLoader> mainDataLoaderProvider;
    public uo.a_2<GetAppNotifications> getAppNotificationsProvider;
    public uo.a_2<app.domain.user.GetSessionId> getSessionIdProvider;
    public uo.a_2<app.domain.user.RetrieveUserRoutingDetails> retrieveUserRoutingDetailsProvider;
    public uo.a_2<app.domain.user.FindBasicUserById> findBasicUserByIdProvider;
    public uo.a_2<app.domain.user.LogoutApp> logoutAppProvider;
    public uo.a_2<app.domain.user.SaveUserViewModel> saveUserProvider;
    public uo.a_2<app.schedule.RetrieveSchedulesUseCase> retrieveSchedulesUseCaseProvider;
    public uo.a_2<app.schedule.RetrieveScheduleEvents> retrieveScheduleEventsProvider;
    public uo.a_2<app.settings2.SaveUserPreferenceWorks> saveUserPreferenceWorksProvider;
    public uo.a_2<app.settings2.RemoveUserPreferenceWorks> removeUserPreferenceWorksProvider;
    public uo.a_2<FusedLocationProviderClient> locationClientProvider;
    public uo.a_2<LocationRequest> locationConfigProvider;
    public uo.a_2<Object> getUserUseCaseProvider;
    public uo.a_2<Object> databaseRepositoryProvider;
    public uo.a_2<Object> appRepoProvider;
    public uo.a_2<Object> notificationStoreProvider;
    public uo.a_2<Object> recordSearchServiceProvider;
    public uo.a_2<Object> fileUploadManagerProvider;
    public uo.a_2<Object> chartDataUseCaseProvider;
    public uo.a_2<Object> dashboardViewModelProvider;
    public uo.a_2<Object> menuItemsProvider;
    public uo.a_2<Object> photosTabProvider;
    public uo.a_2<Object> saveRecordCoordinatorProvider;
    public uo.a_2<Object> searchLayoutRecordsExecutorProvider;
    public uo.a_2<Object> searchGridRecordsExecutorProvider;
    public uo.a_2<Object> searchGroupRecordsExecutorProvider;
    public uo.a_2<Object> checkOutProvider;
    public uo.a_2<Object> checkInProvider;
    // View model providers the ViewModelFactory map reads (keyed by the same class).
    public uo.a_2<entry.EntryViewModel> entryViewModelProvider;
    public uo.a_2<marketplace.viewmodel.AppMarketPlaceViewModel> appMarketplaceViewModelProvider;
    public uo.a_2<marketplace.viewmodel.TemplateDetailsViewModel> templateDetailsViewModelProvider;
    public uo.a_2<charts.ChartViewModel> chartViewModelProvider;
    public uo.a_2<app.tabs.MainViewModel> mainTabsViewModelProvider;
    public uo.a_2<app.tabs.QuickBookTabViewModel> quickbookViewModelProvider;
    public uo.a_2<database.DatabaseSyncViewModel> databaseSyncViewModelProvider;
    public uo.a_2<analytics.NoOpAnalytics> providesNoOpAnalyticsProvider;
    // Injector factories activityInjector() registers, built like splashActivityInjector.
    public Provider<Object> saveFormViewDialogInjector = () -> new SaveFormViewDialogFragmentInjectorFactory(null);
    public Provider<Object> addFieldDialogInjector = () -> new AddFieldDialogFragmentInjectorFactory(null);
    public Provider<Object> photoEditInjector = () -> new PhotoEditFragmentInjectorFactory(null);
    public Provider<Object> formViewDetailsInjector = () -> new FormViewDetailsDialogInjectorFactory(null);
    public Provider<Object> appOptionChooserInjector = () -> new AppOptionChooserDialogInjectorFactory(null);
    public Provider<Object> chooseOptionInjector;
    public Provider<Object> imageDialogInjector;
    public Provider<Object> companyInformationInjector = () -> new CompanyInformationFragmentInjectorFactory(null);
    public Provider<Object> editBasicInformationInjector = () -> new EditBasicInformationFragmentInjectorFactory(null);
    public Provider<Object> editAddressDetailsInjector = () -> new EditAddressDetailsFragmentInjectorFactory(null);
    public Provider<Object> imageDialogFragmentInjector;
    public Provider<Object> mandatoryFieldInjector = () -> new MandatoryFieldDialogInjectorFactory(null);
    public Provider<Object> layoutMapHierarchyInjector;
    public Provider<Object> telsaNiaBottomSheetInjector = () -> new TelsaNiaBottomSheetFragmentInjectorFactory(null);
    public Provider<Object> detailsOverviewFragmentInjector = () -> new DetailsOverviewFragmentInjectorFactory(null);
    public Provider<Object> addMenuListWidgetServiceInjector = () -> new AddMenuListWidgetServiceInjectorFactory(null);
    public Provider<Object> fcmServiceInjector = () -> new FcmServiceInjectorFactory(null);
    public Provider<Object> addMenuListWidgetProviderInjector = () -> new AddMenuListWidgetProviderInjectorFactory(null);
    public uo.a_2<app.repository.MainRepository> mainRepositoryImplProvider;
    public uo.a_2<app.repository.NotificationRepo> syncScheduleDataRepositoryImplProvider;
    public uo.a_2<app.repository.FormRepository> formRepositoryImplProvider;
    public uo.a_2<app.repository.NotificationRepo> appNotificationsRepoProvider;
    public uo.a_2<app.domain.usecase.RemoveLocalNotification> removeSoftUserProvider;
    // Types no caller or tree class names yet: the targets' fields are missing too.
    public uo.a_2<launch.LoginUserPreparer> updateStatusStoreProvider;
    public uo.a_2<SyncManager> connectivityCheckerProvider;
    public uo.a_2<Object> calteDorHelperProvider;
    public uo.a_2<Object> appHelperProvider;
    public uo.a_2<Object> alertsPresenterProvider;
    public uo.a_2<Object> placeMarkerRepositoryProvider;
    public uo.a_2<Object> layerRepositoryProvider;

    public static ViewModelFactory provideViewModelFactory(ActivityInjectorComponent component) {
        return viewModelFactory(component);
    }

    public static Object provideCalteDorHelper(ActivityInjectorComponent component) {
        return component.calteDorHelperProvider.get();
    }

    public static Object provideAppHelper(ActivityInjectorComponent component) {
        return component.appHelperProvider.get();
    }

    public final Object createAlertsPresenter() {
        return alertsPresenterProvider.get();
    }

    public static app.data.notifications.NotificationQueueManager provideNotificationQueueManager(ActivityInjectorComponent component) {
        return component.notificationQueueManagerProvider.get();
    }

    public static androidx.localbroadcastmanager.content.LocalBroadcastManager provideBroadcastManager(ActivityInjectorComponent component) {
        return localBroadcastManager(component);
    }

    public static search.SearchResultMapper searchResultMapper(ActivityInjectorComponent component) {
        return component.searchResultMapperProvider.get();
    }

    public static Object placeMarkerRepository(ActivityInjectorComponent component) {
        return component.placeMarkerRepositoryProvider.get();
    }

    public static Object layerRepository(ActivityInjectorComponent component) {
        return component.layerRepositoryProvider.get();
    }

    public final Context context() {
        return applicationContext();
    }

    public final AppDatabase database() {
        return appDatabase();
    }

    public final CalteDorApi coreApiService() {
        return (CalteDorApi) ApiServiceCreator.create(networkModule, retrofitProvider.get(), "client", CalteDorApi.class, "client.create(CalteDorApi::class.java)");
    }

    public final api.CalteDorService webService() {
        return calteDorService();
    }

    public final LoginRepository loginRepository() {
        return new LoginRepository(userAppDaoProvider.get(), calteDorApiProvider.get(), urlProviderProvider.get());
    }

    public final app.repository.MainRepository createMainRepository() {
        return new app.repository.MainRepository(userAppDaoProvider.get(), calteDorService(), urlProviderProvider.get());
    }

    public final RemoveLocalNotification removeLocalNotification() {
        return new RemoveLocalNotification(appNotificationsRepo());
    }

    public final ReloadGlobalCache reloadGlobalCache() {
        return reloadGlobalCacheProvider.get();
    }

    public final app.repository.NotificationRepo appNotificationsRepo() {
        return appNotificationsRepoProvider.get();
    }

    public final app.repository.MainRepository mainRepositoryImpl() {
        return mainRepositoryImplProvider.get();
    }

    public final app.repository.NotificationRepo syncScheduleDataRepositoryImpl() {
        return syncScheduleDataRepositoryImplProvider.get();
    }

    public final app.repository.LoginRepository userRepositoryImpl() {
        return userRepositoryImplProvider.get();
    }

    public final app.repository.FormRepository formRepositoryImpl() {
        return formRepositoryImplProvider.get();
    }

    public final app.domain.usecase.RemoveLocalNotification removeSoftUser() {
        return removeSoftUserProvider.get();
    }

    public final launch.LoginUserPreparer updateStatusStore() {
        return updateStatusStoreProvider.get();
    }

    public final SyncManager connectivityChecker() {
        return connectivityCheckerProvider.get();
    }

    public uo.a_2<Object> sessionManagerProvider;
    public uo.a_2<Object> eventBusProvider;
    public uo.a_2<Object> userManagerProvider;
    public uo.a_2<Object> cryptoHelperProvider;
    public uo.a_2<Object> appLauncherProvider;
    public uo.a_2<Object> helperProvider;
    public uo.a_2<Object> mapSettingsProvider;
    public uo.a_2<android.location.Geocoder> geocoderProvider;
    public uo.a_2<app.workflow.PermissionHelper> permissionHelperProvider;
    public uo.a_2<Object> locationHelperProvider;
    public uo.a_2<Object> mediaRepoProvider;
    public uo.a_2<analytics.AnalyticsRepository> analyticsRepoProvider;

    public final app.domain.usecase.NotificationProcessor notificationProcessor() {
        return notificationProcessorProvider.get();
    }

    public final Object locationHelper() {
        return locationHelperProvider.get();
    }

    public final Object createMediaRepo() {
        return mediaRepoProvider.get();
    }

    public final analytics.AnalyticsRepository createAnalyticsRepo() {
        return analyticsRepoProvider.get();
    }

    // Injectors the factories above return. Where the component already has an injector for the
    // same screen, these hand over to it so each screen is filled in one place.
    public final class AboutActivitySubcomponent implements AndroidInjector {
        private final AboutActivityInjector injector;

        public AboutActivitySubcomponent(AboutActivity activity) {
            injector = new AboutActivityInjector(activity);
        }

        @Override
        public void inject(Object instance) {
            injector.inject((AboutActivity) instance);
        }
    }

    public final class AppSelectionActivityInjector implements AndroidInjector {
        public AppSelectionActivityInjector(AppSelectionActivity activity) {}

        @Override
        public void inject(Object instance) {
            AppSelectionActivity activity = (AppSelectionActivity) instance;
            new AppSelectionActivitySubcomponent(activity).inject(activity);
        }
    }

    public final class AppMarketPlaceActivityInjector implements AndroidInjector {
        public AppMarketPlaceActivityInjector(AppMarketPlaceActivity activity) {}

        @Override
        public void inject(Object instance) {
            AppMarketPlaceActivity activity = (AppMarketPlaceActivity) instance;
            new AppMarketPlaceInjector(activity).inject(activity);
        }
    }

    public final class AppSelectionFragmentSubcomponentImpl implements AndroidInjector {
        public AppSelectionFragmentSubcomponentImpl(AppSelectionFragment fragment) {}

        @Override
        public void inject(Object instance) {
            AppSelectionFragment fragment = (AppSelectionFragment) instance;
            new AppSelectionFragmentSubcomponent(fragment).inject(fragment);
        }
    }

    public final class TelsaNiaActivitySubcomponentImpl implements AndroidInjector {
        public TelsaNiaActivitySubcomponentImpl(TelsaNiaActivity activity) {}

        @Override
        public void inject(Object instance) {
            TelsaNiaActivity activity = (TelsaNiaActivity) instance;
            new TelsaNiaActivityInjector(activity).inject(activity);
        }
    }

    public final class EditorInjector implements AndroidInjector {
        public EditorInjector(TelsaNiaFragment fragment) {}

        @Override
        public void inject(Object instance) {
            TelsaNiaFragment fragment = (TelsaNiaFragment) instance;
            new TelsaNiaFragmentInjector(fragment).inject(fragment);
        }
    }

    public final class TelsaNiaBottomSheetInjector implements AndroidInjector {
        public TelsaNiaBottomSheetInjector(TelsaNiaBottomSheetFragment fragment) {}

        @Override
        public void inject(Object instance) {
            TelsaNiaBottomSheetFragment fragment = (TelsaNiaBottomSheetFragment) instance;
            new TelsaNiaBottomSheetFragmentInjector(fragment).inject(fragment);
        }
    }

    public final class NameSubmitDialogFragmentInjector implements AndroidInjector {
        public NameSubmitDialogFragmentInjector(NameSubmitDialogFragment fragment) {}

        @Override
        public void inject(Object instance) {
            NameSubmitDialogFragment fragment = (NameSubmitDialogFragment) instance;
            new NameSubmitDialogInjector(fragment).inject(fragment);
        }
    }

    public final class PeopleGroupDialogInjector implements AndroidInjector {
        public PeopleGroupDialogInjector(PeopleGroupDialog dialog) {}

        @Override
        public void inject(Object instance) {
            PeopleGroupDialog dialog = (PeopleGroupDialog) instance;
            new ExportSubcomponent(dialog).inject(dialog);
        }
    }

    public final class FilterScheduleDialogInjector implements AndroidInjector {
        public FilterScheduleDialogInjector(FilterScheduleDialogFragment dialog) {}

        @Override
        public void inject(Object instance) {
            FilterScheduleDialogFragment dialog = (FilterScheduleDialogFragment) instance;
            dialog.androidInjector = activityInjector();
            dialog.viewModelFactory = ActivityInjectorComponent.viewModelFactory(ActivityInjectorComponent.this);
        }
    }

    // The sync fragments inject nothing of their own; the cast only checks the type.
    public final class SyncProgressFragmentInjector implements AndroidInjector {
        public SyncProgressFragmentInjector(SyncProgressFragment fragment) {}

        @Override
        public void inject(Object instance) {
            Objects.requireNonNull((SyncProgressFragment) instance);
        }
    }

    public final class SyncSettingsFragmentInjector implements AndroidInjector {
        public SyncSettingsFragmentInjector(SyncSettingsFragment fragment) {}

        @Override
        public void inject(Object instance) {
            Objects.requireNonNull((SyncSettingsFragment) instance);
        }
    }

    // From piece ActivityInjectorComponent.2.java:
    /**
     * Component that builds the object graph for the application and its activities and fragments.
     * Most collaborators are built again on every call rather than cached. The only values reused
     * across calls are the ones held in the uo.a_2 fields, and reuse holds only as far as each of
     * those fields' get() reuses its result.
     */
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

    public uo.a_2<app.factory.FileTree> fileLoggingTreeProvider;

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

    public final modules.UserRoutingModule module2;

    public uo.a_2<Object> aboutInjectorFactoryProvider;

    public uo.a_2<Object> telsaNiaInjectorFactoryProvider;

    public uo.a_2<Object> appSelectionInjectorFactoryProvider;

    public uo.a_2<app.workflow.PrefsStore> prefsManagerProvider;

    public uo.a_2<app.repository.AppSessionStore> getSettingsRepoStoreImplProvider;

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
            fragment.androidInjector = activityInjector();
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
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(activity, activityInjector());
            activity.prefManager = ActivityInjectorComponent.this.prefsStoreProvider.get();
            activity.languageSettingsRepo = ActivityInjectorComponent.languageSettingsRepo(ActivityInjectorComponent.this);
            activity.notificationQueueManager = ActivityInjectorComponent.provideNotificationQueueManager(ActivityInjectorComponent.this);
            activity.syncManager = ActivityInjectorComponent.this.syncManager();
            // viewModelFactory and factory are built by two separate calls.
            // They are two distinct ViewModelFactory instances with equal maps, not one shared
            // object.
            activity.viewModelFactory = ActivityInjectorComponent.viewModelFactory(ActivityInjectorComponent.this);
            activity.authManager = ActivityInjectorComponent.this.eventBusProvider2.get();
            activity.notificationManager = ActivityInjectorComponent.this.notificationManagerProvider.get();
            activity.factory = ActivityInjectorComponent.viewModelFactory(ActivityInjectorComponent.this);
            activity.deepLinkManager = ActivityInjectorComponent.this.appSelectionSourceProvider.get();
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
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(activity, activityInjector());
            activity.prefManager = ActivityInjectorComponent.this.prefsStoreProvider.get();
            activity.languageSettingsRepo = ActivityInjectorComponent.languageSettingsRepo(ActivityInjectorComponent.this);
            activity.notificationQueueManager = ActivityInjectorComponent.provideNotificationQueueManager(ActivityInjectorComponent.this);
            activity.syncManager = ActivityInjectorComponent.this.syncManager();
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
    public static app.session.DataUpdate dataUpdateManager(ActivityInjectorComponent component) {
        modules.AppModule appModule = component.module4;
        app.session.DataUpdateManagerImpl dataUpdateManagerImpl = new app.session.DataUpdateManagerImpl(component.prefsManagerProvider.get(),
                new app.migration.SubscriptionUpdateMigration(component.updateStatusStore(), component.connectivityChecker()),
                new app.migration.SelsaRioUpdateMigration(component.getSettingsRepoStoreImplProvider.get(), component.updateStatusStore(),
                        component.mainRepositoryImpl(),
                        new app.settings2.SaveUserPreferenceWorks(component.mainRepositoryImpl(), component.connectivityChecker())),
                new app.migration.ReloadAppConfigurationForMigration(component.prefsManagerProvider.get()),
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
        builder.put(marketplace.viewmodel.AppMarketPlaceViewModel.class, component.appMarketplaceViewModelProvider);
        builder.put(marketplace.viewmodel.TemplateDetailsViewModel.class, component.templateDetailsViewModelProvider);
        builder.put(charts.ChartViewModel.class, component.chartViewModelProvider);
        builder.put(forms.FormParser.class, component.formParserProvider);
        builder.put(fields.FieldsHelper.class, component.fieldsHelperProvider);
        builder.put(fields.FieldsConditionsHelper.class, component.fieldsConditionsHelperProvider);
        builder.put(home.CalteDorQBActivityViewModel.class, component.calteDorQBActivityViewModelProvider);
        builder.put(records.RecordsViewModel.class, component.recordsViewModelProvider);
        builder.put(app.tabs.MenuViewModel.class, component.menuViewModelProvider);
        builder.put(app.tabs.MainViewModel.class, component.mainTabsViewModelProvider);
        builder.put(app.tabs.QuickBookTabViewModel.class, component.quickbookViewModelProvider);
        builder.put(web.WebContentViewModel.class, component.webContentViewModelProvider);
        builder.put(workflow.WorkflowViewModel.class, component.workflowViewModelProvider);
        builder.put(database.DbManagerViewModel.class, component.dbManagerViewModelProvider);
        builder.put(database.DatabaseSyncViewModel.class, component.databaseSyncViewModelProvider);
        builder.put(content.ContentService.class, component.contentServiceProvider);
        builder.put(database.DownloadRenderableResponseHandler.class, component.downloadRenderableResponseHandlerProvider);
        builder.put(database.DownloadRenderableResponseHelper.class, component.downloadRenderableResponseHelperProvider);
        builder.put(database.AppLocalDb.class, component.appLocalDbProvider);
        builder.put(preferences.AppDependentPreferences.class, component.appDependentPreferencesProvider);
        builder.put(app.factory.FileTree.class, component.fileLoggingTreeProvider);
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
        builder.put(app.login.coroutine.LoginViewModel.class, component.loginViewModelProvider);
        builder.put(app.login.coroutine.CreateClientViewModel.class, new api.requests.ProviderFactory(
                () -> new app.domain.user.CreateClient(component.mainRepositoryImpl()), component.userRoutingDetailsRepositoryProvider, 3));
        builder.put(app.urlsettings.viewmodel.UrlSettingsViewModel.class, component.urlSettingsViewModelProvider);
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
        builder.put(launch.viewmodel.SplashViewModel.class, component.splashViewModelProvider);
        builder.put(app.selection.AppSelectionViewModel.class, component.appSelectionViewModelProvider);
        builder.put(app.base.AppBaseViewModel.class, component.appBaseViewModelProvider);
        builder.put(companyinfo.viewmodel.EditCompanyInformationViewModel.class, component.editCompanyInformationViewModelProvider);
        builder.put(app.recording.viewmodel.RecordAudioViewModel.class, component.recordAudioViewModelProvider);
        builder.put(search.viewmodel.SearchEntityViewModel.class, component.formListViewModelProvider);
        builder.put(telsania.TelsaNiaViewModel.class, component.ownerDetailsViewModelProvider);
        builder.put(app.details.viewmodel.DetailsViewModel.class, component.detailsViewModelProvider);
        builder.put(app.details.viewmodel.DocumentTabViewModel.class, component.documentTabProvider);
        builder.put(app.schedule.listeners.ScheduleSettingsViewModel.class, component.scheduleSettingsViewModelProvider);
        builder.put(app.formview.FormViewViewModel.class, component.formViewViewModelProvider);
        // The dashboard fragment's view model (charts through the chart data use case).
        builder.put(app.dashboard.DashboardViewModel.class, (Provider<Object>) () -> new app.dashboard.DashboardViewModel(
                (app.dashboard2.ChartDataUseCase) component.chartDataUseCaseProvider.get(),
                (app.database.UserAppDao) component.appRepoProvider.get(), component.locationLiveDataProvider.get()));
        // FilePickerActivity (job 21): the upload view model with its file-size use cases
        builder.put(app.upload.UploadCloudFileViewModel.class, (uo.a_2<app.upload.UploadCloudFileViewModel>) () -> new app.upload.UploadCloudFileViewModel(component.calteDor,
                new app.upload2.CheckMaximumFileSizeExceeded(component.calteDor, new app.upload2.GetMaximumFileSize()), new app.upload2.GetMaximumFileSize()));
        // RepositoryViewerActivity and CloudFilePickerFragment: the view models their injectors build on the file repository.
        builder.put(RepositoryViewerViewModel.class, (uo.a_2<RepositoryViewerViewModel>) () -> new RepositoryViewerViewModel(
                new RepositoryFiles(component.databaseProvider.get()), new FileRepositoryHolder(component.databaseProvider.get()), new GetFabOptions(),
                new UploadCloudFile(component.databaseProvider.get(), component.syncManager()), new DeleteCloudFile(component.databaseProvider.get())));
        builder.put(CloudFilePickerViewModel.class, (uo.a_2<CloudFilePickerViewModel>) () ->
                new CloudFilePickerViewModel(new RepositoryFiles(component.databaseProvider.get())));
        // AddEditPlaceMarkerActivity (job 22)
        builder.put(app.layoutmap2.LayoutMapViewModel.class, component.layoutMapViewModelProvider);
        // UpdatePictureActivity: the view model over UpdatePictureUseCase (ProviderFactory 6) on the file repository.
        builder.put(app.update.viewmodel.UpdatePictureViewModel.class, new app.tabs.ServiceProvider(new app.di.factory.ProviderFactory(component.fileRepositoryProvider, 6), 5));
        // BarCodeScannerFragment: the barcode view model takes the application context (ProviderFactory kind 26).
        builder.put(barcode.viewmodel.BarcodeViewModel.class, new app.di.factory.ProviderFactory(component::applicationContext, 26));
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
    public static app.data.notifications.NotificationQueueManager pushMessageHandler(ActivityInjectorComponent component) {
        CalteDor calteDor = component.calteDor;
        modules.DaoModule daoModule = component.daoModule;
        AppDatabase database = component.appDatabase();
        Objects.requireNonNull(daoModule);
        app.data.notifications.NotificationDao pushMessageDao = database.getSyncStateDao();
        // A DAO accessor that returns null fails here with NullPointerException, before any object
        // that depends on it is constructed.
        Objects.requireNonNull(pushMessageDao, "Cannot return null from a non-@Nullable @Provides method");
        app.data.notifications.NotificationRepository pushMessageRepository = new app.data.notifications.NotificationRepository(pushMessageDao);
        Context context = component.applicationContext();
        app.session.PreferencesStore syncAccountName = component.provideSyncAccountNameProvider.get();
        app.delete.DeleteApp executeAppsCommand = component.executeAppsCommand();
        // Two separate ExecuteAppsCommand graphs are built. One goes to RemoveInstalledApplication
        // and the other directly to InstalledAppExecutor, so the two do not share command state.
        app.delete.DeleteApp executeAppsCommand1 = component.executeAppsCommand();
        app.repository.MainRepository mainRepository = component.mainRepositoryImpl();
        app.repository.NotificationRepo syncScheduleRepository = component.syncScheduleDataRepositoryImpl();
        app.repository.NotificationRepo syncScheduleRepository1 = component.syncScheduleDataRepositoryImpl();
        NotificationManager manager = component.notificationManagerProvider.get();
        app.domain.usecase.ClearClientNotifications userInfoClearer = new app.domain.usecase.ClearClientNotifications(syncScheduleRepository1, manager);
        app.delete.DeleteClient removeInstalledApplication = new app.delete.DeleteClient(executeAppsCommand1, mainRepository, syncScheduleRepository, userInfoClearer);
        app.repository.MainRepository mainRepository1 = component.mainRepositoryImpl();
        app.main.AppListLoader loadAppSelection = new app.main.AppListLoader(mainRepository1);
        app.repository.MainRepository mainRepository3 = component.mainRepositoryImpl();
        app.main.GetUserViewModel loadAppInfo = new app.main.GetUserViewModel(mainRepository3);
        app.repository.NotificationRepo syncScheduleRepository3 = component.syncScheduleDataRepositoryImpl();
        app.domain.usecase.InsertNotification insertAppNotification = new app.domain.usecase.InsertNotification(syncScheduleRepository3);
        app.domain.usecase.RemoveLocalNotification removeSoftUser = component.removeSoftUser();
        app.repository.MainRepository mainRepository4 = component.mainRepositoryImpl();
        app.main.LoadAppConfigUseCase loadAppConfig = new app.main.LoadAppConfigUseCase(mainRepository4);
        app.repository.MainRepository mainRepository5 = component.mainRepositoryImpl();
        // The DeleteGlobalCache created here belongs only to this AppRefresh. executeAppsCommand()
        // creates its own separate instance.
        app.delete.DeleteAppGlobalCacheUseCase deleteGlobalCache = new app.delete.DeleteAppGlobalCacheUseCase();
        app.main.DeleteAppCacheUseCase appRefresh = new app.main.DeleteAppCacheUseCase(mainRepository5, deleteGlobalCache);
        app.repository.NotificationRepo syncScheduleRepository4 = component.syncScheduleDataRepositoryImpl();
        app.session.PreferencesStore syncAccountName1 = component.provideSyncAccountNameProvider.get();
        app.domain.usecase.ServerDeviceIdUpdater updateInsightsWidgets = new app.domain.usecase.ServerDeviceIdUpdater(syncScheduleRepository4, syncAccountName1);
        app.main.ReloadGlobalCache reloadGlobalCache = component.reloadGlobalCache();
        Context context1 = component.applicationContext();
        app.database.UserAppDao appDao = component.appDao();
        modules.DaoModule daoModule1 = component.daoModule;
        AppDatabase database1 = component.appDatabase();
        Objects.requireNonNull(daoModule1);
        app.database.ClientDao appBasicInfoDao = database1.getAggregationDao();
        Objects.requireNonNull(appBasicInfoDao, "Cannot return null from a non-@Nullable @Provides method");
        app.users.UserRepo userInfoRepository = component.userInfoRepository();
        app.user.RetrieveLoginUserBasicInfo getUserBasicInfoUseCase = new app.user.RetrieveLoginUserBasicInfo(userInfoRepository);
        modules.UserRoutingModule userRoutingModule = component.module2;
        api.IdentityApi authApiService = component.authApiService();
        modules.DaoModule daoModule2 = component.daoModule;
        AppDatabase database2 = component.appDatabase();
        Objects.requireNonNull(daoModule2);
        app.database.UserRoutingDetailsDao userRoutingDetailsDao = database2.getContactDao();
        Objects.requireNonNull(userRoutingDetailsDao, "Cannot return null from a non-@Nullable @Provides method");
        // The routing module is checked here, and again after the routing repository has been
        // built. The mappers come from module singletons, not from the module instance.
        Objects.requireNonNull(component.module2);
        app.di2.UserRoutingDetailsServerToLocalMapper routingDetailsMapping = app.di2.UserRoutingDetailsServerToLocalMapper.INSTANCE;
        modules.RoutingDetailsEntityMapping routingDetailsEntityMapping = modules.RoutingDetailsEntityMapping.INSTANCE;
        app.routing.mapper.UserRoutingDetailsMapper userRoutingDetailsMappers = new app.routing.mapper.UserRoutingDetailsMapper(routingDetailsMapping, routingDetailsEntityMapping);
        app.routing.repository.UserRoutingDetailsRepoImpl userRoutingDetailsRepoImpl = new app.routing.repository.UserRoutingDetailsRepoImpl(authApiService, userRoutingDetailsDao, userRoutingDetailsMappers);
        Objects.requireNonNull(userRoutingModule);
        api.requests.UrlProvider featureFlags = component.featureFlagsProvider.get();
        app.repository.LoginRepository userRepository = component.userRepositoryImpl();
        // Existing-user lookup combines the locally read basic user info, the routing details
        // fetched through the auth API, the feature flags and the user repository.
        app.domain.user.FindBasicUserById findExistingUserForRegistration = new app.domain.user.FindBasicUserById(getUserBasicInfoUseCase, userRoutingDetailsRepoImpl, featureFlags, userRepository);
        app.repository.LoginRepository userRepository1 = component.userRepositoryImpl();
        app.domain.user.SaveUserViewModel saveUser = new app.domain.user.SaveUserViewModel(userRepository1);
        app.domain.user.RefreshClientApps compareExistingAppBasicInfo = new app.domain.user.RefreshClientApps(context1, appDao, appBasicInfoDao, findExistingUserForRegistration, saveUser);
        NotificationManager manager1 = component.notificationManagerProvider.get();
        // The argument order must match the InstalledAppExecutor constructor. Both contexts come
        // from applicationContext() and both NotificationManagers come from
        // notificationManagerProvider, so a mix-up between them would go unnoticed by the
        // compiler.
        app.domain.usecase.NotificationProcessor installedAppExecutor = new app.domain.usecase.NotificationProcessor(context, syncAccountName, executeAppsCommand, removeInstalledApplication, loadAppSelection, loadAppInfo, insertAppNotification, removeSoftUser, loadAppConfig, appRefresh, updateInsightsWidgets, reloadGlobalCache, compareExistingAppBasicInfo, manager1);
        app.repository.NotificationRepo syncScheduleRepository5 = component.syncScheduleDataRepositoryImpl();
        app.domain.usecase.AcknowledgeAllServerNotification ackUpdate = new app.domain.usecase.AcknowledgeAllServerNotification(syncScheduleRepository5);
        return new app.data.notifications.NotificationQueueManager(calteDor, pushMessageRepository, installedAppExecutor, ackUpdate);
    }

    public static androidx.localbroadcastmanager.content.LocalBroadcastManager localBroadcastManager(ActivityInjectorComponent component) {
        modules.AppModule appModule = component.module4;
        Context context = component.applicationContext();
        Objects.requireNonNull(appModule);
        // Obtains the instance via getInstance using the application context rather than an activity
        // context, so the activity is not held past its lifetime.
        androidx.localbroadcastmanager.content.LocalBroadcastManager localBroadcastManager = androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(context);
        return localBroadcastManager;
    }

    /**
     * The user API service uses the general Retrofit client, while authApiService() uses the
     * auth-specific client. Swapping the two would send user calls through the wrong client.
     */
    public final app.users.UserRepo userInfoRepository() {
        modules.UserInfoModule userInfoModule1 = userInfoModule;
        // The two string arguments are passed to ApiServiceCreator.create together with the
        // network module and the Retrofit instance.
        api.UserApi userApiService = (api.UserApi) ApiServiceCreator.create(networkModule, retrofitProvider.get(), "client", api.UserApi.class, "client.create(UserApiService::class.java)");
        api.IdentityApi authApiService = authApiService();
        api.requests.UrlProvider featureFlags = featureFlagsProvider.get();
        modules.DaoModule daoModule1 = daoModule;
        AppDatabase database = appDatabase();
        Objects.requireNonNull(daoModule1);
        app.database.UserDao userBasicInfoDao = database.getRelationDao();
        Objects.requireNonNull(userBasicInfoDao, "Cannot return null from a non-@Nullable @Provides method");
        // userInfoModule is null-checked twice. Its fields are never read, because the mapping
        // comes from UserBasicInfoMapping.INSTANCE.
        Objects.requireNonNull(userInfoModule);
        modules.UserBasicInfoMapping userBasicInfoMapping = modules.UserBasicInfoMapping.INSTANCE;
        UserBasicInfoMappers mappers = new UserBasicInfoMappers(userBasicInfoMapping);
        app.users.UserRepoImpl userInfoRepositoryImpl = new app.users.UserRepoImpl(userApiService, authApiService, featureFlags, userBasicInfoDao, mappers);
        Objects.requireNonNull(userInfoModule1);
        return userInfoRepositoryImpl;
    }

    /**
     * Injects the Application itself. It must run before anything that uses apper.androidInjector,
     * because activities and fragments are dispatched through that injector.
     */
    @Override
    public void inject(CalteDor instance) {
        CalteDor apper = (CalteDor) instance;
        DaggerApplication_MembersInjector.injectAndroidInjector(apper, activityInjector());
        apper.configuration = (androidx.work.Configuration) new app.di2.WorkManagerProvider(liveDataModule, workerFactoryProvider, 0).get();
        // A new CrashlyticsTree is created on each injection, wrapping whatever the Firebase
        // Crashlytics provider returns.
        apper.crashlyticsTree = new app.factory.CrashlyticsTree(firebaseCrashlyticsProvider.get());
        apper.fileLoggingTree = new app.factory.FileTree(apper);
    }

    public final app.database.UserAppDao appDao() {
        modules.DaoModule daoModule1 = daoModule;
        AppDatabase database = appDatabase();
        Objects.requireNonNull(daoModule1);
        app.database.UserAppDao appDao = database.getAlertDao();
        Objects.requireNonNull(appDao, "Cannot return null from a non-@Nullable @Provides method");
        return appDao;
    }

    /**
     * Every call passes new CreateP1Info and SettingsMigration objects to
     * DatabaseFactory.provideDatabase. Whether a single database instance is shared depends
     * entirely on that factory.
     */
    public final AppDatabase appDatabase() {
        return app.di2.DatabaseFactory.provideDatabase(applicationModule, calteDor,
                new app.main.V2MigrationStep(prefsManagerProvider.get(), keyStoreProvider.get()),
                new app.database.DatabaseMigrations.SpGlobalSettingsMigration(prefsManagerProvider.get()));
    }

    public final api.IdentityApi authApiService() {
        return (api.IdentityApi) ApiServiceCreator.create(networkModule, authRetrofitProvider.get(), "client", api.IdentityApi.class, "client.create(AuthApiService::class.java)");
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
    public final app.delete.DeleteApp executeAppsCommand() {
        modules.AppsRepoModule appsRepoModule1 = appsRepoModule;
        api.StringApi appsApiService = (api.StringApi) ApiServiceCreator.create(networkModule, retrofitProvider.get(), "client", api.StringApi.class, "client.create(AppsApiService::class.java)");
        app.database.UserAppDao appDao = appDao();
        api.requests.UrlProvider featureFlags = featureFlagsProvider.get();
        app.repository.AppsRepoImpl appsRepositoryImpl = new app.repository.AppsRepoImpl(appsApiService, appDao, featureFlags);
        // The AppsRepoModule check runs only after the repository has been built from the API
        // service, the DAO and the feature flags.
        Objects.requireNonNull(appsRepoModule1);
        app.repository.MainRepository mainRepository = mainRepositoryImpl();
        app.repository.FormRepository formRepository = formRepositoryImpl();
        app.repository.MainRepository mainRepository1 = mainRepositoryImpl();
        app.delete.DeleteAppGlobalCacheUseCase deleteGlobalCache = new app.delete.DeleteAppGlobalCacheUseCase();
        app.main.DeleteAppCacheUseCase appRefresh = new app.main.DeleteAppCacheUseCase(mainRepository1, deleteGlobalCache);
        app.repository.NotificationRepo syncScheduleRepository = syncScheduleDataRepositoryImpl();
        NotificationManager manager = notificationManagerProvider.get();
        app.domain.usecase.ClearAppNotifications clearAppNotification = new app.domain.usecase.ClearAppNotifications(syncScheduleRepository, manager);
        return new app.delete.DeleteApp(appsRepositoryImpl::deleteApp, mainRepository, formRepository, appRefresh, clearAppNotification);
    }

    // From piece ActivityInjectorComponent.3.java:
    // Dagger component: holds the injector providers of activities, fragments and services
    // and builds the form view repository.
    public Provider<Object> splashActivityInjector;
    public Provider<Object> oAuthLoginActivityInjector;
    public Provider<Object> createClientActivityInjector;
    public Provider<Object> subscriptionActivityInjector;
    public Provider<Object> settingsActivityInjector;
    public Provider<Object> mainActivityInjector;
    public Provider<Object> notificationRouterActivityInjector;
    public Provider<Object> aboutActivityInjector;
    public Provider<Object> searchActivityInjector;
    public Provider<Object> viewDetailsActivityInjector;
    public Provider<Object> multiSelectorItemDetailsActivityInjector;
    public Provider<Object> telsaNiaActivityInjector;
    public Provider<Object> addScheduleActivityInjector;
    public Provider<Object> globalScheduleListActivityInjector;
    public Provider<Object> scheduleListActivityInjector;
    public Provider<Object> galleryActivityInjector;
    public Provider<Object> optionMenuActivityInjector;
    public Provider<Object> photoPreviewActivityInjector;
    public Provider<Object> photoListPreviewActivityInjector;
    public Provider<Object> repositoryViewerActivityInjector;
    public Provider<Object> cloudFilePickerActivityInjector;
    public Provider<Object> filePickerActivityInjector;
    public Provider<Object> syncPreviewActivityInjector;
    public Provider<Object> appSelectionActivityInjector;
    public Provider<Object> appMarketPlaceActivityInjector;
    public Provider<Object> templateDetailsActivityInjector;
    public Provider<Object> reviewListActivityInjector;
    public Provider<Object> testActivityInjector;
    public Provider<Object> oAuthAuthorizerActivityInjector;
    public Provider<Object> updatePictureActivityInjector;
    public Provider<Object> updateBiometricActivityInjector;
    public Provider<Object> webViewerActivityInjector;
    public Provider<Object> barCodeScannerActivityInjector;
    public Provider<Object> dashboardActivityInjector;
    public Provider<Object> urlSettingsActivityInjector;
    public Provider<Object> recordAudioDialogInjector;
    public Provider<Object> recordVideoActivityInjector;
    public Provider<Object> notificationActivityInjector;
    public Provider<Object> formViewActivityInjector;
    public Provider<Object> addEditPlaceMarkerActivityInjector;
    public Provider<Object> viewPlaceMarkerActivityInjector;
    public Provider<Object> layoutMapActivityInjector;
    public Provider<Object> deepLinkHandlerActivityInjector;
    public Provider<Object> selectedImageListActivityInjector;
    public Provider<Object> editCompanyInformationActivityInjector;
    public Provider<Object> whiteboardActivityInjector;
    public Provider<Object> auditLogActivityInjector;
    public Provider<Object> nfcScanActivityInjector;
    public Provider<Object> detailsOverviewActivityInjector;
    public Provider<Object> appSelectionFragmentInjector;
    public Provider<Object> templateListFragmentInjector;
    public Provider<Object> templateListFragment2Injector;
    public Provider<Object> selsaRioSelectionFragmentInjector;
    public Provider<Object> entityChooserDialogInjector;
    public Provider<Object> profileActivityInjector;
    public Provider<Object> autoSaveInputDialogInjector;
    public Provider<Object> autoSaveInputDialog2Injector;
    public Provider<Object> peopleGroupDialogInjector;
    public Provider<Object> addFieldDescriptionDialogInjector;
    public Provider<Object> reminderDialogFragmentInjector;
    public Provider<Object> scheduleDetailDialogInjector;
    public Provider<Object> filterScheduleDialogFragmentInjector;
    public Provider<Object> scheduleListFragmentInjector;
    public Provider<Object> constrainedListDialogInjector;
    public Provider<Object> layoutMapFragmentInjector;
    public Provider<Object> recordDataListDialogInjector;
    public Provider<Object> chooseOptionBottomSheetDialogInjector;
    public Provider<Object> choiceDialogInjector;
    public Provider<Object> workerComponentInjector;
    public Provider<Object> categoryChooserDialogInjector;
    public Provider<Object> reviewSubmitDialogInjector;
    public Provider<Object> nameSubmitDialogFragmentInjector;
    public Provider<Object> mediaChooserDialogInjector;
    public Provider<Object> pasteWeblinkFragmentInjector;
    public Provider<Object> confirmDialogInjector;
    public Provider<Object> configurationLoadFragmentInjector;
    public Provider<Object> menuGridListFragmentInjector;
    public Provider<Object> tabMenuFragmentInjector;
    public Provider<Object> quickBookMenuFragmentInjector;
    public Provider<Object> quickBookMenuTabFragmentInjector;
    public Provider<Object> quickBookDashboardFragmentInjector;
    public Provider<Object> entitySearchFragmentInjector;
    public Provider<Object> autoSaveSearchDialogInjector;
    public Provider<Object> subMenuFragmentInjector;
    public Provider<Object> detailsFragmentInjector;
    public Provider<Object> addUrlSettingsFragmentInjector;
    public Provider<Object> urlSettingsListFragmentInjector;
    public Provider<Object> documentTabFragmentInjector;
    public Provider<Object> linkedItemsFragmentInjector;
    public Provider<Object> auditLogTabFragmentInjector;
    public Provider<Object> cloudFilesFragmentInjector;
    public Provider<Object> groupFragmentInjector;
    public Provider<Object> cloudFilePickerFragmentInjector;
    public Provider<Object> filePropertyPreviewFragmentInjector;
    public Provider<Object> entityLinkFragmentInjector;
    public Provider<Object> autoSaveFragmentInjector;
    public Provider<Object> pivotLinkFragmentInjector;
    public Provider<Object> entityImageFragmentInjector;
    public Provider<Object> addUserFragmentInjector;
    public Provider<Object> fingerprintLinkFragmentInjector;
    public Provider<Object> faceLinkFragmentInjector;
    public Provider<Object> barCodeScannerFragmentInjector;
    public Provider<Object> previewVideoFragmentInjector;
    public Provider<Object> recordVideoFragmentInjector;
    public Provider<Object> repositoryViewerFragmentInjector;
    public Provider<Object> controlFragmentInjector;
    public Provider<Object> repositoryViewerFragment2Injector;
    public Provider<Object> settingsFragmentInjector;
    public Provider<Object> styleSelectionFragmentInjector;
    public Provider<Object> pinDialogInjector;
    public Provider<Object> telsaNiaFragmentInjector;
    public Provider<Object> controlDialogInjector;
    public Provider<Object> repoFileOptionDialogInjector;
    public Provider<Object> fileCategoryDialogInjector;
    public Provider<Object> placeMarkerFragmentInjector;
    public Provider<Object> placeMarkerDetailsDialogInjector;
    public Provider<Object> iconListDialogInjector;
    public Provider<Object> dashboardFragmentInjector;
    public Provider<Object> chartsDashboardFragmentInjector;
    public Provider<Object> quickBookSearchMenuFragmentInjector;
    public Provider<Object> formViewListFragmentInjector;
    public Provider<Object> languageSelectionFragmentInjector;
    public Provider<Object> loginFragmentInjector;
    public Provider<Object> formEditFragmentInjector;
    public Provider<Object> sortingCriteriaDialogFragmentInjector;
    public Provider<Object> filterCriteriaDialogInjector;

    public final DispatchingAndroidInjector<Object> activityInjector() {
        // The 144 passed here and to the builder is the capacity hint, and it has to stay equal to
        // the number of put calls that follow. There are 144 of them, and they cover activities,
        // fragments, dialogs and services alike. If an entry is added or removed, the count must
        // change in both places.
        SizeChecks.checkNonNegative(144, "expectedSize");
        // The builder is created with the expected entry count so that all 144 class-to-provider
        // pairs can be added without regrowing. The map it builds is keyed by the concrete class
        // that will later ask to be injected.
        b_2.a_2 injectors = new b_2.a_2<>(144);
        // Each entry maps one concrete class to the provider of its injector factory. A class with
        // no entry here cannot be injected through this component. Each key class appears only
        // once in this list.
        injectors.b(SplashActivity.class, splashActivityInjector);
        injectors.b(OAuthLoginActivity.class, oAuthLoginActivityInjector);
        injectors.b(CreateClientActivity.class, createClientActivityInjector);
        injectors.b(SubscriptionActivity.class, subscriptionActivityInjector);
        injectors.b(SettingsActivity.class, settingsActivityInjector);
        injectors.b(MainActivity.class, mainActivityInjector);
        injectors.b(NotificationRouterActivity.class, notificationRouterActivityInjector);
        injectors.b(AboutActivity.class, aboutActivityInjector);
        injectors.b(SearchActivity.class, searchActivityInjector);
        injectors.b(ViewDetailsActivity.class, viewDetailsActivityInjector);
        injectors.b(MultiSelectorItemDetailsActivity.class, multiSelectorItemDetailsActivityInjector);
        injectors.b(TelsaNiaActivity.class, telsaNiaActivityInjector);
        injectors.b(AddScheduleActivity.class, addScheduleActivityInjector);
        injectors.b(GlobalScheduleListActivity.class, globalScheduleListActivityInjector);
        injectors.b(ScheduleListActivity.class, scheduleListActivityInjector);
        injectors.b(GalleryActivity.class, galleryActivityInjector);
        injectors.b(OptionMenuActivity.class, optionMenuActivityInjector);
        injectors.b(PhotoPreviewActivity.class, photoPreviewActivityInjector);
        injectors.b(PhotoListPreviewActivity.class, photoListPreviewActivityInjector);
        injectors.b(RepositoryViewerActivity.class, repositoryViewerActivityInjector);
        injectors.b(CloudFilePickerActivity.class, cloudFilePickerActivityInjector);
        injectors.b(FilePickerActivity.class, filePickerActivityInjector);
        injectors.b(SyncPreviewActivity.class, syncPreviewActivityInjector);
        injectors.b(AppSelectionActivity.class, appSelectionActivityInjector);
        injectors.b(AppMarketPlaceActivity.class, appMarketPlaceActivityInjector);
        injectors.b(TemplateDetailsActivity.class, templateDetailsActivityInjector);
        injectors.b(ReviewListActivity.class, reviewListActivityInjector);
        injectors.b(TestActivity.class, testActivityInjector);
        injectors.b(OAuthAuthorizerActivity.class, oAuthAuthorizerActivityInjector);
        injectors.b(UpdatePictureActivity.class, updatePictureActivityInjector);
        injectors.b(UpdateBiometricActivity.class, updateBiometricActivityInjector);
        injectors.b(WebViewerActivity.class, webViewerActivityInjector);
        injectors.b(BarCodeScannerActivity.class, barCodeScannerActivityInjector);
        injectors.b(DashboardActivity.class, dashboardActivityInjector);
        injectors.b(UrlSettingsActivity.class, urlSettingsActivityInjector);
        // RecordAudioDialog sits in the middle of the activity entries, but its position has no
        // effect. Lookups go by class, not by order, so entries can be reordered freely.
        injectors.b(RecordAudioDialog.class, recordAudioDialogInjector);
        injectors.b(RecordVideoActivity.class, recordVideoActivityInjector);
        injectors.b(NotificationActivity.class, notificationActivityInjector);
        injectors.b(FormViewActivity.class, formViewActivityInjector);
        injectors.b(AddEditPlaceMarkerActivity.class, addEditPlaceMarkerActivityInjector);
        injectors.b(ViewPlaceMarkerActivity.class, viewPlaceMarkerActivityInjector);
        injectors.b(LayoutMapActivity.class, layoutMapActivityInjector);
        injectors.b(DeepLinkHandlerActivity.class, deepLinkHandlerActivityInjector);
        injectors.b(SelectedImageListActivity.class, selectedImageListActivityInjector);
        injectors.b(EditCompanyInformationActivity.class, editCompanyInformationActivityInjector);
        injectors.b(WhiteboardActivity.class, whiteboardActivityInjector);
        injectors.b(AuditLogActivity.class, auditLogActivityInjector);
        injectors.b(NFCScanActivity.class, nfcScanActivityInjector);
        injectors.b(DetailsOverviewActivity.class, detailsOverviewActivityInjector);
        // From here on the entries are fragments and dialogs. They share the same map as the
        // activities, so one dispatching injector serves every kind of Android component listed.
        injectors.b(AppSelectionFragment.class, appSelectionFragmentInjector);
        injectors.b(TemplateListFragment.class, templateListFragmentInjector);
        injectors.b(TemplateListFragment2.class, templateListFragment2Injector);
        injectors.b(SelsaRioSelectionFragment.class, selsaRioSelectionFragmentInjector);
        injectors.b(EntityChooserDialog.class, entityChooserDialogInjector);
        injectors.b(ProfileActivity.class, profileActivityInjector);
        injectors.b(AutoSaveInputDialog.class, autoSaveInputDialogInjector);
        injectors.b(AutoSaveInputDialog2.class, autoSaveInputDialog2Injector);
        injectors.b(PeopleGroupDialog.class, peopleGroupDialogInjector);
        injectors.b(AddFieldDescriptionDialog.class, addFieldDescriptionDialogInjector);
        injectors.b(ReminderDialogFragment.class, reminderDialogFragmentInjector);
        injectors.b(ScheduleDetailDialog.class, scheduleDetailDialogInjector);
        injectors.b(FilterScheduleDialogFragment.class, filterScheduleDialogFragmentInjector);
        injectors.b(ScheduleListFragment.class, scheduleListFragmentInjector);
        injectors.b(ConstrainedListDialog.class, constrainedListDialogInjector);
        injectors.b(LayoutMapFragment.class, layoutMapFragmentInjector);
        injectors.b(RecordDataListDialog.class, recordDataListDialogInjector);
        injectors.b(ChooseOptionBottomSheetDialog.class, chooseOptionBottomSheetDialogInjector);
        injectors.b(ChoiceDialog.class, choiceDialogInjector);
        injectors.b(WorkerComponent.class, workerComponentInjector);
        injectors.b(CategoryChooserDialog.class, categoryChooserDialogInjector);
        injectors.b(ReviewSubmitDialog.class, reviewSubmitDialogInjector);
        injectors.b(NameSubmitDialogFragment.class, nameSubmitDialogFragmentInjector);
        injectors.b(MediaChooserDialog.class, mediaChooserDialogInjector);
        injectors.b(PasteWeblinkFragment.class, pasteWeblinkFragmentInjector);
        injectors.b(ConfirmDialog.class, confirmDialogInjector);
        injectors.b(ConfigurationLoadFragment.class, configurationLoadFragmentInjector);
        injectors.b(MenuGridListFragment.class, menuGridListFragmentInjector);
        injectors.b(TabMenuFragment.class, tabMenuFragmentInjector);
        injectors.b(QuickBookMenuFragment.class, quickBookMenuFragmentInjector);
        injectors.b(QuickBookMenuTabFragment.class, quickBookMenuTabFragmentInjector);
        injectors.b(QuickBookDashboardFragment.class, quickBookDashboardFragmentInjector);
        injectors.b(EntitySearchFragment.class, entitySearchFragmentInjector);
        injectors.b(AutoSaveSearchDialog.class, autoSaveSearchDialogInjector);
        injectors.b(SubMenuFragment.class, subMenuFragmentInjector);
        injectors.b(DetailsFragment.class, detailsFragmentInjector);
        injectors.b(app.ui.controls.ChipTabDetailsFragment.class, (Provider<Object>) ChipTabDetailsFragmentInjectorFactory::new);
        injectors.b(AddUrlSettingsFragment.class, addUrlSettingsFragmentInjector);
        injectors.b(UrlSettingsListFragment.class, urlSettingsListFragmentInjector);
        injectors.b(DocumentTabFragment.class, documentTabFragmentInjector);
        injectors.b(LinkedItemsFragment.class, linkedItemsFragmentInjector);
        injectors.b(AuditLogTabFragment.class, auditLogTabFragmentInjector);
        injectors.b(CloudFilesFragment.class, cloudFilesFragmentInjector);
        injectors.b(GroupFragment.class, groupFragmentInjector);
        injectors.b(CloudFilePickerFragment.class, cloudFilePickerFragmentInjector);
        injectors.b(FilePropertyPreviewFragment.class, filePropertyPreviewFragmentInjector);
        injectors.b(EntityLinkFragment.class, entityLinkFragmentInjector);
        injectors.b(AutoSaveFragment.class, autoSaveFragmentInjector);
        injectors.b(PivotLinkFragment.class, pivotLinkFragmentInjector);
        injectors.b(EntityImageFragment.class, entityImageFragmentInjector);
        injectors.b(AddUserFragment.class, addUserFragmentInjector);
        injectors.b(FingerprintLinkFragment.class, fingerprintLinkFragmentInjector);
        injectors.b(FaceLinkFragment.class, faceLinkFragmentInjector);
        injectors.b(BarCodeScannerFragment.class, barCodeScannerFragmentInjector);
        injectors.b(PreviewVideoFragment.class, previewVideoFragmentInjector);
        injectors.b(RecordVideoFragment.class, recordVideoFragmentInjector);
        injectors.b(RepositoryViewerFragment.class, repositoryViewerFragmentInjector);
        injectors.b(ControlFragment.class, controlFragmentInjector);
        injectors.b(RepositoryViewerFragment2.class, repositoryViewerFragment2Injector);
        injectors.b(SettingsFragment.class, settingsFragmentInjector);
        injectors.b(StyleSelectionFragment.class, styleSelectionFragmentInjector);
        injectors.b(PinDialog.class, pinDialogInjector);
        injectors.b(TelsaNiaFragment.class, telsaNiaFragmentInjector);
        injectors.b(ControlDialog.class, controlDialogInjector);
        injectors.b(RepoFileOptionDialog.class, repoFileOptionDialogInjector);
        injectors.b(FileCategoryDialog.class, fileCategoryDialogInjector);
        injectors.b(PlaceMarkerFragment.class, placeMarkerFragmentInjector);
        injectors.b(PlaceMarkerDetailsDialog.class, placeMarkerDetailsDialogInjector);
        injectors.b(IconListDialog.class, iconListDialogInjector);
        injectors.b(DashboardFragment.class, dashboardFragmentInjector);
        injectors.b(ChartsDashboardFragment.class, chartsDashboardFragmentInjector);
        injectors.b(QuickBookSearchMenuFragment.class, quickBookSearchMenuFragmentInjector);
        injectors.b(FormViewListFragment.class, formViewListFragmentInjector);
        injectors.b(LanguageSelectionFragment.class, languageSelectionFragmentInjector);
        injectors.b(LoginFragment.class, loginFragmentInjector);
        injectors.b(FormEditFragment.class, formEditFragmentInjector);
        injectors.b(SortingCriteriaDialogFragment.class, sortingCriteriaDialogFragmentInjector);
        injectors.b(FilterCriteriaDialog.class, filterCriteriaDialogInjector);
        injectors.b(SaveFormViewDialogFragment.class, saveFormViewDialogInjector);
        injectors.b(AddFieldDialogFragment.class, addFieldDialogInjector);
        injectors.b(PhotoEditFragment.class, photoEditInjector);
        injectors.b(FormViewDetailsDialog.class, formViewDetailsInjector);
        injectors.b(AppOptionChooserDialog.class, appOptionChooserInjector);
        // This key is fully qualified because a different ChooseOptionBottomSheetDialog from
        // app.dialog is already registered above. The two classes share a simple name but are
        // separate map keys, each with its own provider.
        injectors.b(app.ui.autocomplete.ChooseOptionBottomSheetDialog.class, chooseOptionInjector);
        injectors.b(ImageDialog.class, imageDialogInjector);
        injectors.b(CompanyInformationFragment.class, companyInformationInjector);
        injectors.b(EditBasicInformationFragment.class, editBasicInformationInjector);
        injectors.b(EditAddressDetailsFragment.class, editAddressDetailsInjector);
        injectors.b(ImageDialogFragment.class, imageDialogFragmentInjector);
        injectors.b(MandatoryFieldDialog.class, mandatoryFieldInjector);
        injectors.b(LayoutMapHierarchyDialogViewModel.class, layoutMapHierarchyInjector);
        injectors.b(TelsaNiaBottomSheetFragment.class, telsaNiaBottomSheetInjector);
        injectors.b(DetailsOverviewFragment.class, detailsOverviewFragmentInjector);
        // The last three entries are a service, a messaging service and a widget provider. They
        // use the same map as the UI classes, so they are injected by the same
        // DispatchingAndroidInjector.
        injectors.b(AddMenuListWidgetService.class, addMenuListWidgetServiceInjector);
        injectors.b(FcmService.class, fcmServiceInjector);
        injectors.b(AddMenuListWidgetProvider.class, addMenuListWidgetProviderInjector);
        // The builder is turned into the finished class-to-provider map only after every entry has
        // been added. Nothing can be added to it after this point.
        b_2 injectorFactories = injectors.a();
        // The second map passed to the injector is always empty here. All lookups therefore go
        // through the class-keyed map built above.
        b_2 emptyMap = EmptyMaps.EMPTY;
        // Every call builds a new map and a new injector. The providers inside are the component's
        // fields, read at call time, so those fields must be assigned before this method runs.
        return DispatchingAndroidInjector_Factory.newInstance(injectorFactories, emptyMap);
    }

    /**
     * Builds a new FormViewRepoImpl on each call. It combines the network service, the local DAO,
     * the four stateless mappers, the URL provider and the form view resolver.
     */
    public final FormRepository sessionRepository() {
        FormViewModule repositoryModule = formViewModule;
        // The API service is created through the network module from the Retrofit instance the
        // provider returns. The string arguments are only used as names in messages if something
        // is null.
        FormViewApi apiService = (FormViewApi) ServiceFactory.create(networkModule, retrofitProvider.get(), "client", FormViewApi.class,
                "client.create(FormViewApi::class.java)");
        DatabaseModule dbModule = databaseModule;
        // The DAO comes from the database returned by database(). The null check on the module
        // comes after this call, so database() always runs first.
        AppDatabase database = database();
        Objects.requireNonNull(dbModule);
        FormViewDao formViewDao = database.getServerAlertDao();
        // A null DAO fails at once here with this message, before the repository is built. Without
        // the check it would only fail later, inside the repository.
        Objects.requireNonNull(formViewDao, "Cannot return null from a non-@Nullable @Provides method");
        Objects.requireNonNull(formViewModule);
        // The four mappers are shared singleton INSTANCE objects, not new objects. Every
        // repository built here uses the same mapper instances.
        FormViewToLocalMapper formViewToLocalMapper = FormViewToLocalMapper.INSTANCE;
        FormViewToServerMapper formViewToServerMapper = FormViewToServerMapper.INSTANCE;
        FormViewLocalToDomainMapper localToDomainMapper = FormViewLocalToDomainMapper.INSTANCE;
        FormViewServerToLocalMapper serverToLocalMapper = FormViewServerToLocalMapper.INSTANCE;
        // The constructor takes the mappers in this order: local to domain, server to local,
        // form view to server, then form view to local.
        FormViewMappers mappers = new FormViewMappers(localToDomainMapper, serverToLocalMapper, formViewToServerMapper, formViewToLocalMapper);
        // The URL provider is read from featureFlagsProvider, not from a provider named after
        // URLs. It is fetched anew on each call.
        UrlProvider urlProvider = featureFlagsProvider.get();
        FormViewResolver formViewResolver = formViewResolverProvider.get();
        FormViewRepoImpl repository = new FormViewRepoImpl(apiService, formViewDao, mappers, urlProvider, formViewResolver);
        // The module is null-checked only after the repository is built, and it is not used beyond
        // this check. A null formViewModule has already caused a failure at the earlier
        // requireNonNull before this line is reached.
        Objects.requireNonNull(repositoryModule);
        return repository;
    }

    // From piece ActivityInjectorComponent.4.java:
    /**
     * Dagger-style component whose fields hold one provider per binding. Providers are built in
     * dependency order in initializeProviders, so a field must be assigned before any later provider
     * that reads it. Fields left null until then make any provider built too early capture null.
     */
    public uo.a_2<SearchRepository> searchRepositoryProvider;
    public uo.a_2<fingerprint.FingerprintRegister> fingerprintRegisterProvider;
    public uo.a_2<app.paging.search.PagedSearchRepository> localDataSourceProvider;
    public uo.a_2<app.face.FaceRegister> faceRegisterProvider;
    public uo.a_2<app.search.SearchRecordUseCase> localSearchExecutorProvider;
    public uo.a_2<fingerprint.FingerprintUpdate> fingerprintUpdateProvider;
    public uo.a_2<app.formview3.GetFormViewByIdUseCase> getFormViewByIdUseCaseProvider;
    public uo.a_2<app.face.FaceUpdate> faceUpdateProvider;
    public uo.a_2<app.update.UpdateBiometricUseCase> updateBiometricUseCaseProvider;
    public uo.a_2<jr.a_2> converterFactoryProvider;
    public uo.a_2<app.user.CheckExistingUser> checkExistingUserProvider;
    public uo.a_2<telsania.TelsaNiaViewModel> ownerDetailsViewModelProvider;
    public uo.a_2<app.details.GetDocumentsUseCase> getDocumentsUseCaseProvider;
    public uo.a_2<app.repository.RecordRepo> recordUpdateRepositoryProvider;
    public uo.a_2<DocumentTabViewModel> documentTabProvider;
    public uo.a_2<app.form.DeactivatePivotUseCase> deactivatePivotUseCaseProvider;
    public uo.a_2<GetLinkedItemsUseCase> getLinkedItemsProvider;
    public uo.a_2<LinkedItemTabViewModel> linkedItemsTabProvider;
    public uo.a_2<app.details.GetAuditLog> getAuditLogProvider;
    public uo.a_2<app.repository.BiometricRepo> biometricRepositoryProvider;
    public uo.a_2<AuditLogTabViewModel> auditTabProvider;
    public uo.a_2<fingerprint.FingerPrintIdentifier> fingerprintCheckProvider;
    public uo.a_2<app.details.RepositoryFiles> repositoryFilesProvider;
    public uo.a_2<app.face.FaceIdentify> faceCheckProvider;
    public uo.a_2<app.details.FileRepositoryHolder> fileRepositoryHolderProvider;
    public uo.a_2<app.search.ProcessSearchQuery> processSearchQueryProvider;
    public uo.a_2<app.upload2.DeleteCloudFile> deleteCloudFileProvider;
    public uo.a_2<app.details.LoadFormUseCase> loadFormUseCaseProvider;
    public uo.a_2<app.form.UpdateRecordUseCase> updateRecordUseCaseProvider;
    public uo.a_2<app.form.UpdateKanbanItem> updateKanbanItemProvider;
    public uo.a_2<kanban.KanbanRecordIdsUseCase> kanbanRecordIdsUseCaseProvider;
    public uo.a_2<app.search.ProcessCountFilterQuery> processCountFilterQueryProvider;
    public uo.a_2<app.search.count.GetSearchCountForCalenderView> calendarSearchCountUseCaseProvider;
    public uo.a_2<app.search.count.GetSearchCountForKanbanView> kanbanSearchCountUseCaseProvider;
    public uo.a_2<app.login.coroutine.LoginViewModel> loginViewModelProvider;
    public uo.a_2<app.form.DeleteRecordUseCase> deleteRecordUseCaseProvider;
    public uo.a_2<notification.ShowNotification> showNotificationProvider;
    public uo.a_2<formlist.FormListViewModel> formListViewModelProvider;
    public uo.a_2<app.domain.usecase.RemoveServerNotification> removeServerNotificationProvider;
    public uo.a_2<app.details.LoadFormUseCase> getRecordUseCaseProvider;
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
    public uo.a_2<app.repository.InAppUpdateRepoImpl> inAppUpdateRepositoryImplProvider;
    public uo.a_2<app.repository.InAppUpdateRepository> inAppUpdateRepositoryProvider;
    public uo.a_2<details.GetControlData> getControlDataProvider;
    public uo.a_2<app.inappupdate.GetAppUpdateNotifiedInfo> getAppUpdateNotifiedInfoProvider;
    public uo.a_2<app.details.DetailsOverviewViewData> detailsOverviewViewDataProvider;
    public uo.a_2<app.inappupdate.SetAppUpdateNotifyInfo> setAppUpdateNotifyInfoProvider;
    public uo.a_2<thumbnail.ThumbnailInfoUseCase> loadThumbnailUseCaseProvider;
    public uo.a_2<app.tabs.MainViewModel> mainViewModelProvider;
    public uo.a_2<app.user.DetachUser> detachUserProvider;
    public uo.a_2<app.urlsettings.viewmodel.UrlSettingsViewModel> urlSettingsViewModelProvider;
    public uo.a_2<app.di.factory.GetSelectedLanguage> getSelectedLanguageProvider;
    public uo.a_2<app.form.UploadUIControlFilesUseCase> saveAttachmentsProvider;
    public uo.a_2<app.upload2.CheckMaximumFileSizeExceeded> checkMaximumFileSizeExceededProvider;
    public uo.a_2<marketplace.GetLatestTemplateVersion> getTemplatesProvider;
    public uo.a_2<app.details.SearchMultiSelectorItems> getRelatedRecordsProvider;
    public uo.a_2<marketplace.UpdateTemplateApp> updateTemplatesProvider;
    public uo.a_2<app.details.GetLinkedFormInfoUseCase> getLinkedFormInfoUseCaseProvider;
    public uo.a_2<app.main.GetMenuGridListViewData> getMenuGridListViewDataProvider;
    public uo.a_2<app.details.viewmodel.DetailsViewModel> detailsViewModelProvider;
    public uo.a_2<app.main.DeleteAppById> deleteAppByIdUseCaseProvider;
    public uo.a_2<app.tabs.MenuViewModel> menuViewModelProvider;
    public uo.a_2<app.details.GetPhotos> getPhotosProvider;
    /**
     * Declared but never assigned in initializeProviders, so it stays null unless set elsewhere.
     */
    public uo.a_2<Object> objectProvider;

    // Builds the analytics, notification, menu, network, search, record and details providers.
    // Scoped bindings are wrapped so that each of them is created only once.
    public final void initializeProviders(AnalyticsModule analyticsModule,
            modules.FirebaseModule firebaseModule, DatabaseModule networkModule,
            modules.LocationModule locationModule, modules.ThumbnailModule thumbnailModule,
            modules.UpdateModule updateModule) {
        // The trailing integer passed to each factory picks which binding a shared factory class
        // produces. Two factories of the same class with different numbers build different types,
        // so the number must not be changed or reused casually.
        uo.a_2 firebaseAnalytics = new app.di2.FirebaseFactory(appModule, contextProvider, 0)::get;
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
        loginViewModelProvider = new app.dashboard2.ModuleFactory(provideSyncAccountNameProvider,
                findBasicUserByIdProvider, saveUserProvider, retrieveUserRoutingDetailsProvider, featureFlagsProvider,
                logoutAppProvider, analyticsLogger, fileRepositoryProvider::get, crashlyticsProvider, 1);
        // The same local provider is stored in the field and passed on below, so both uses share
        // one factory object.
        app.base.ComponentFactory showNotification = new app.base.ComponentFactory(contextProvider,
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
        app.base.ComponentFactory switchClient = new app.base.ComponentFactory(getUserUseCaseProvider,
                saveClientSelection, mainRepositoryProvider, featureFlagsProvider, 4);
        switchClientUseCaseProvider = switchClient;
        notificationRouterViewModelProvider = new app.base.ComponentFactory(loadAllAppListProvider, switchApp,
                switchClient, reloadGlobalCacheProvider, 14);
        factories.SingleFactory unreadNotificationsCount =
                new factories.SingleFactory(notificationRepositoryProvider, 25);
        getAppUnreadNotificationsCountProvider = unreadNotificationsCount;
        app.base.ComponentFactory registerDevice = new app.base.ComponentFactory(notificationRepositoryProvider,
                appRepoProvider, provideSyncAccountNameProvider, getSessionIdProvider, 8);
        registerDeviceProvider = registerDevice;
        app.di.factory.ProviderFactory inAppUpdateRepositoryImpl =
                new app.di.factory.ProviderFactory(prefsStoreProvider, 20);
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
        app.main.GetBasicUserDataFactory menuStateFactory = app.main.GetBasicUserDataFactory.SingletonHolder.INSTANCE;
        // The main view model takes both update-info providers built just above. It mixes these
        // locals with fields assigned elsewhere, which must already be non-null.
        mainViewModelProvider = new main.MainViewModelFactory(menuStateFactory, unreadNotificationsCount,
                registerDevice, notificationStoreProvider, notificationQueueManagerProvider,
                retrieveSchedulesUseCaseProvider, retrieveScheduleEventsProvider, getAppUpdateNotifiedInfo,
                setAppUpdateNotifyInfo, syncManagerProvider, prefsStoreProvider);
        app.di.factory.ProviderFactory getSelectedLanguage =
                new app.di.factory.ProviderFactory(languageSettingsRepositoryProvider, 1);
        getSelectedLanguageProvider = getSelectedLanguage;
        factories.SingleFactory getTemplates = new factories.SingleFactory(templateServiceProvider, 16);
        getTemplatesProvider = getTemplates;
        factories.SingleFactory updateTemplates = new factories.SingleFactory(templateServiceProvider, 18);
        updateTemplatesProvider = updateTemplates;
        settingsViewModelProvider = new records.EightArgumentFactory(contextProvider, getSelectedLanguage,
                saveUserPreferenceWorksProvider, removeUserPreferenceWorksProvider, getTemplates, updateTemplates,
                loadAllAppListProvider, saveAppSelection, 2);
        app.main.LoadCachedAppListFactory menuItemsFactory = app.main.LoadCachedAppListFactory.SingletonHolder.INSTANCE;
        app.main.GetSearchMenuListFactory menuGroupsFactory = app.main.GetSearchMenuListFactory.SingletonHolder.INSTANCE;
        // menuGroupsFactory is shared by the grid view data and the menu tree loader below. Both
        // draw from the same singleton factory.
        face.BinaryFactory menuGridListViewData = new face.BinaryFactory(menuItemsFactory, menuGroupsFactory, 12);
        getMenuGridListViewDataProvider = menuGridListViewData;
        menuViewModelProvider = new app.di.factory.ProviderFactory(menuGridListViewData, 29);
        app.main.GetFullMenuListFactory frequentAppsFactory = app.main.GetFullMenuListFactory.SingletonHolder.INSTANCE;
        menuTreeLoaderProvider = new face.BinaryFactory(menuGroupsFactory, frequentAppsFactory, 13);
        app.dashboard2.PieChartProcessorProvider chartSettingsMapperFactory =
                app.dashboard2.PieChartProcessorProvider.SingletonHolder.INSTANCE;
        app.dashboard2.MapChartProcessorProvider chartTypeMapperFactory = app.dashboard2.MapChartProcessorProvider.SingletonHolder.INSTANCE;
        app.dashboard2.StackedBarChartUseCaseProvider chartSeriesMapperFactory =
                app.dashboard2.StackedBarChartUseCaseProvider.SingletonHolder.INSTANCE;
        app.dashboard2.GroupedBarChartProcessorProvider chartLabelMapperFactory = app.dashboard2.GroupedBarChartProcessorProvider.SingletonHolder.INSTANCE;
        app.dashboard2.GetSingleStatChartDataProvider chartColorMapperFactory = app.dashboard2.GetSingleStatChartDataProvider.SingletonHolder.INSTANCE;
        app.dashboard2.LineChartProcessorProvider chartValueMapperFactory = app.dashboard2.LineChartProcessorProvider.SingletonHolder.INSTANCE;
        app.dashboard2.GetGaugeChartDataProvider chartFormatterFactory = app.dashboard2.GetGaugeChartDataProvider.SingletonHolder.INSTANCE;
        app.dashboard2.GetFlatTableChartDataProvider chartSorterFactory = app.dashboard2.GetFlatTableChartDataProvider.SingletonHolder.INSTANCE;
        // The chart data provider takes the repository first and then eight stateless mapper
        // singletons, in the constructor order the factory expects.
        chartDataUseCaseProvider = new app.dashboard2.ModuleFactory(chartRepositoryProvider, chartSettingsMapperFactory,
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
        dashboardViewModelProvider = new app.delete.DependencyFactory(menuItemsFactory, menuTreeLoaderProvider,
                chartDataUseCaseProvider, appRepoProvider, locationLiveDataFactory, 12);
        menuItemsProvider = new app.tabs.ServiceProvider(menuItemsFactory, 0);
        face.BinaryFactory searchRepository = new face.BinaryFactory(this::calteDorService, featureFlagsProvider, 28);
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
        uo.a_2 converterFactory = new app.di2.ApiServiceFactory(networkModule, gson, 3)::get;
        if (!(converterFactory instanceof ln.c_2)) {
            converterFactory = new ln.c_2<>(converterFactory);
        }
        converterFactoryProvider = converterFactory;
        // Retrofit takes the cached converter factory and the HTTP client provider; building it
        // before the converter would pass an unwrapped or unassigned provider.
        uo.a_2 retrofit = new app.di2.RetrofitFactory(networkModule, converterFactory, httpClientProvider, 2)::get;
        if (!(retrofit instanceof ln.c_2)) {
            retrofit = new ln.c_2<>(retrofit);
        }
        retrofitProvider = retrofit;
        // This uses the same factory class as the converter factory but with a different selector,
        // and it is built on the cached Retrofit. The API provider itself is not cached.
        uo.a_2 recordUpdateApi = new app.di2.ApiServiceFactory(networkModule, retrofit, 11)::get;
        recordUpdateApiProvider = recordUpdateApi;
        app.base.ComponentFactory recordUpdateRepository = new app.base.ComponentFactory(appRepoProvider,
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
        uo.a_2 biometricRepository = new app.base.ComponentFactory(biometricV1Api, calteDorApiProvider,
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
        app.search.ServiceProviderB searchQueryFactory = app.search.ServiceProviderB.SingletonHolder.instance;
        app.search.ServiceProviderA searchQueryGeneratorFactory =
                app.search.ServiceProviderA.SingletonHolder.instance;
        app.search.ServiceProviderC formAnalyzerQueryFactory =
                app.search.ServiceProviderC.SingletonHolder.instance;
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
        layoutMapViewModelProvider = new app.delete.DependencyFactory(getRecord, searchIcons, loadRecordDetails,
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
        loadThumbnailUseCaseProvider = new app.di.factory.ProviderFactory(thumbnailRepository, 4);
        detachUserProvider = new app.di.factory.ProviderFactory(recordUpdateRepositoryProvider, 16);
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
        detailsViewModelProvider = new app.selection.SwitchingProvider(contextProvider, syncManagerProvider,
                detailsHeaderFactory, loadRecordDetailsUseCaseProvider, detailsRowFactory, uploadCloudFileProvider,
                deleteRecordUseCaseProvider, updateRecordsStatusUseCaseProvider, loadThumbnailUseCaseProvider,
                detailsMapperFactory, detailsFormatterFactory, recordValidatorFactory, detachUserProvider,
                updateRecordUseCaseProvider, saveAttachmentsProvider, getRelatedRecordsProvider,
                searchRecordsExecutorProvider, getLinkedFormInfoUseCaseProvider, locationLiveDataProvider,
                calteDorProvider, 1);
        providers.UnaryFactory getPhotos = new providers.UnaryFactory(databaseRepositoryProvider, 12);
        getPhotosProvider = getPhotos;
        details.PhotoMapperFactory photoMapperFactory = details.PhotoMapperFactory.InstanceHolder.INSTANCE;
        photosTabProvider = new api.requests.ProviderFactory(photoMapperFactory, getPhotos, 2)::get;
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
        updateBiometricUseCaseProvider = new app.di.factory.ProviderFactory(biometricRepositoryProvider, 5);
        checkExistingUserProvider = new app.di.factory.ProviderFactory(mainRepositoryProvider, 15);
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
                fingerprintCheckProvider, faceCheckProvider, provideSyncAccountNameProvider, mainRepositoryProvider);
        providers.UnaryFactory getDocuments = new providers.UnaryFactory(databaseRepositoryProvider, 7);
        getDocumentsUseCaseProvider = getDocuments;
        details.DocumentMapperFactory documentMapperFactory = details.DocumentMapperFactory.InstanceHolder.INSTANCE;
        // The document and photo tabs pair a use case with a stateless mapper singleton, using
        // selectors 1 and 2.
        documentTabProvider = (uo.a_2) new api.requests.ProviderFactory(documentMapperFactory, getDocuments, 1)::get;
        providers.UnaryFactory getLinkedItems = new providers.UnaryFactory(searchRepositoryProvider, 9);
        getLinkedItemsProvider = getLinkedItems;
        linkedItemsTabProvider = new app.di.factory.ProviderFactory(getLinkedItems, 28);
        providers.UnaryFactory getAuditLog = new providers.UnaryFactory(localDataSourceProvider, 11);
        getAuditLogProvider = getAuditLog;
        auditTabProvider = new app.di.factory.ProviderFactory(getAuditLog, 27);
        repositoryFilesProvider = new providers.UnaryFactory(databaseRepositoryProvider, 14);
        fileRepositoryHolderProvider = new providers.UnaryFactory(databaseRepositoryProvider, 10);
        deleteCloudFileProvider = new app.di.factory.ProviderFactory(databaseRepositoryProvider, 7);
    }

    // From piece ActivityInjectorComponent.5.java:
    /**
     * Component that hands out one AndroidInjector per Android type and builds each graph by hand from
     * the providers below. Every nested injector reads fields of this instance, so it must be created
     * from a fully set-up component.
     */
    public Provider<UpdateClientDetails> updateClientDetailsUseCaseProvider;
    public final CalteDor application;
    /**
     * Providers of injector factories, filled in after construction because the fields are not
     * final. Reading one before it is assigned yields null.
     */
    public Provider<Object> firstInjectorFactoryProvider;
    public Provider<Object> secondInjectorFactoryProvider;
    public Provider<Object> thirdInjectorFactoryProvider;
    public Provider<Object> fourthInjectorFactoryProvider;
    public Provider<Object> fifthInjectorFactoryProvider;
    public Provider<Object> sixthInjectorFactoryProvider;
    public Provider<Object> seventhInjectorFactoryProvider;
    public Provider<Object> eighthInjectorFactoryProvider;
    public Provider<Object> ninthInjectorFactoryProvider;
    public Provider<Object> tenthInjectorFactoryProvider;
    public Provider<Object> eleventhInjectorFactoryProvider;
    public Provider<Object> twelfthInjectorFactoryProvider;
    public Provider<Object> thirteenthInjectorFactoryProvider;
    /**
     * The shared providers below are read with get() on each injection; whether that returns a
     * shared or a new instance depends on each provider, not on this class.
     */
    public Provider<AppSessionStore> appSessionStoreProvider;
    public Provider<CouchRepository> couchRepositoryProvider;
    public uo.a_2<ReloadGlobalCache> reloadGlobalCacheProvider;
    /**
     * Read on every DocumentTabInjector.inject call; each document tab gets whatever the provider
     * returns at that moment.
     */
    public Provider<FileRepository> fileRepositoryProvider;
    public Provider<MenuRepository> menuRepositoryProvider;

    /**
     * Needs both the dispatching injector and a view model factory; leaving out either assignment
     * leaves that field null on the fragment.
     */
    public final class TelsaNiaFragmentInjector implements AndroidInjector {
        public TelsaNiaFragmentInjector(TelsaNiaFragment fragment) {}

        /**
         * The cast throws ClassCastException if a different type is passed, so this injector must
         * only be handed an TelsaNiaFragment.
         */
        @Override
        public void inject(Object instance) {
            TelsaNiaFragment fragment = (TelsaNiaFragment) instance;
            // Set first, so that child fragments can find their own injectors through this
            // fragment.
            fragment.androidInjector = activityInjector();
            fragment.viewModelFactory = ActivityInjectorComponent.provideViewModelFactory(ActivityInjectorComponent.this);
        }
    }

    /**
     * Each factory checks for null before building an injector, so a null instance fails here and
     * not later in inject().
     */
    public final class NameSubmitDialogFragmentInjectorFactory implements AndroidInjector.Factory {
        /**
         * The access argument is not kept; the factory only uses the enclosing component.
         */
        public NameSubmitDialogFragmentInjectorFactory(SubcomponentAccess access) {}

        @Override
        public AndroidInjector create(Object instance) {
            // Cast comes before the null check; a null passes the cast and is then rejected by
            // requireNonNull.
            NameSubmitDialogFragment fragment = (NameSubmitDialogFragment) instance;
            Objects.requireNonNull(fragment);
            return new NameSubmitDialogFragmentInjector(fragment);
        }
    }

    public final class SyncProgressFragmentInjectorFactory implements AndroidInjector.Factory {
        public SyncProgressFragmentInjectorFactory(SubcomponentAccess access) {}

        @Override
        public AndroidInjector create(Object instance) {
            SyncProgressFragment fragment = (SyncProgressFragment) instance;
            Objects.requireNonNull(fragment);
            return new SyncProgressFragmentInjector(fragment);
        }
    }

    public final class SyncSettingsFragmentInjectorFactory implements AndroidInjector.Factory {
        public SyncSettingsFragmentInjectorFactory(SubcomponentAccess access) {}

        @Override
        public AndroidInjector create(Object instance) {
            SyncSettingsFragment fragment = (SyncSettingsFragment) instance;
            Objects.requireNonNull(fragment);
            return new SyncSettingsFragmentInjector(fragment);
        }
    }

    public final class PeopleGroupDialogInjectorFactory implements AndroidInjector.Factory {
        public PeopleGroupDialogInjectorFactory(SubcomponentAccess access) {}

        @Override
        public AndroidInjector create(Object instance) {
            PeopleGroupDialog dialog = (PeopleGroupDialog) instance;
            Objects.requireNonNull(dialog);
            return new PeopleGroupDialogInjector(dialog);
        }
    }

    /**
     * Unlike the other factories in this class, this one builds an injector typed by the activity
     * and takes no extra state from the instance.
     */
    public final class TelsaNiaActivityInjectorFactory implements AndroidInjector.Factory {
        public TelsaNiaActivityInjectorFactory(SubcomponentAccess access) {}

        @Override
        public AndroidInjector create(Object instance) {
            TelsaNiaActivity activity = (TelsaNiaActivity) instance;
            Objects.requireNonNull(activity);
            return new TelsaNiaActivityInjector(activity);
        }
    }

    /**
     * Besides the dispatching injector, this fills four more fields, including a complete
     * SyncManager built through syncManager().
     */
    public final class AboutActivityInjector implements AndroidInjector {
        public AboutActivityInjector(AboutActivity activity) {}

        @Override
        public void inject(Object instance) {
            AboutActivity activity = (AboutActivity) instance;
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(activity, activityInjector());
            // The same prefsStore provider result is used for every injected AboutActivity, so
            // instances share whatever the provider hands out.
            activity.prefManager = ActivityInjectorComponent.this.prefsStoreProvider.get();
            activity.languageSettingsRepo = ActivityInjectorComponent.languageSettingsRepo(ActivityInjectorComponent.this);
            activity.notificationQueueManager = ActivityInjectorComponent.provideNotificationQueueManager(ActivityInjectorComponent.this);
            // Each injection builds a new SyncManager graph, because syncManager() constructs its
            // repository and presenters anew on every call.
            activity.syncManager = ActivityInjectorComponent.this.syncManager();
        }
    }

    /**
     * Builds an AboutActivityInjector. It is qualified with the outer class name, but it is still
     * an inner instance of this component.
     */
    public final class AboutActivityInjectorFactory implements AndroidInjector.Factory {
        public AboutActivityInjectorFactory(ConstructorMarker marker) {}

        @Override
        public AndroidInjector create(Object instance) {
            AboutActivity activity = (AboutActivity) instance;
            Objects.requireNonNull(activity);
            return new ActivityInjectorComponent.AboutActivityInjector(activity);
        }
    }

    // Builds the sync manager with a fresh sync repository and its notification helpers.
    public final SyncManager syncManager() {
        CalteDor app = application;
        SyncDao syncDao = syncDaoProvider.get();
        CouchRepository couchRepository = couchRepositoryProvider.get();
        FileRepository fileRepository = fileRepositoryProvider.get();
        CalteDorApi coreApiService = coreApiService();
        // Each API service is built from the current Retrofit instance; calling
        // retrofitProvider.get() separately for each service means they share one client only if
        // that provider returns one.
        AlertApi alertApiService = (AlertApi) ServiceFactory.create(networkModule, retrofitProvider.get(), "client", AlertApi.class, "client.create(AlertApi::class.java)");
        MarketplaceApi marketPlaceApiService = (MarketplaceApi) ServiceFactory.create(networkModule, retrofitProvider.get(), "client", MarketplaceApi.class,
                "client.create(MarketplaceApi::class.java)");
        LoginRepository loginRepository = loginRepository();
        NotificationApi notificationApiService = (NotificationApi) ServiceFactory.create(networkModule, retrofitProvider.get(), "client", NotificationApi.class,
                "client.create(NotificationApi::class.java)");
        // appNotificationsRepo() is called four times in this method, once for each consumer, and
        // each result is passed to a different use case or presenter.
        NotificationRepo detailNotificationsRepo = appNotificationsRepo();
        // The detail and schedule chains each wrap their own repo; joining them into one would
        // change which repo each use case reads from.
        GetAppNotifications detailAppNotifications = new GetAppNotifications(detailNotificationsRepo);
        GetRecordDetailNotification recordDetailNotification = new GetRecordDetailNotification(detailAppNotifications);
        NotificationRepo scheduleNotificationsRepo = appNotificationsRepo();
        GetAppNotifications scheduleAppNotifications = new GetAppNotifications(scheduleNotificationsRepo);
        SyncScheduleNotificationUseCase scheduleNotificationUseCase = new SyncScheduleNotificationUseCase(scheduleAppNotifications);
        // The notification presenter and the sync notification presenter are given their own
        // context, session store and manager lookups, even though both come from the same
        // providers.
        Context context = context();
        app.session.PreferencesStore sessionStore = applicationModule.providePreferencesStore(context);
        NotificationManager manager = notificationManagerProvider.get();
        NotificationRepo presenterNotificationsRepo = appNotificationsRepo();
        UpdateLocalNotification updateLocalNotification = new UpdateLocalNotification(presenterNotificationsRepo);
        RemoveLocalNotification removeLocalNotification = removeLocalNotification();
        // Argument order must match the NotificationPresenter constructor: context, session store,
        // manager, update use case, remove use case.
        PostUpdateNotificationWorks notificationPresenter = new PostUpdateNotificationWorks(context, sessionStore, manager, updateLocalNotification, removeLocalNotification);
        Context syncContext = context();
        app.session.PreferencesStore syncSessionStore = applicationModule.providePreferencesStore(syncContext);
        // This local is a NotificationManager despite its name; it is unrelated to the SyncManager
        // returned at the end.
        NotificationManager syncManager = notificationManagerProvider.get();
        NotificationRepo syncNotificationsRepo = appNotificationsRepo();
        UpdateLocalNotification syncUpdateLocalNotification = new UpdateLocalNotification(syncNotificationsRepo);
        RemoveLocalNotification syncRemoveLocalNotification = removeLocalNotification();
        // Takes the same five kinds of arguments, in the same order, as NotificationPresenter.
        NotificationUpdateWorker syncNotificationPresenter = new NotificationUpdateWorker(syncContext, syncSessionStore, syncManager, syncUpdateLocalNotification, syncRemoveLocalNotification);
        // The twelve arguments are positional; swapping two of the same type, such as the two
        // presenters, would still compile but send notifications through the wrong presenter.
        SyncRepository syncRepository = new SyncRepository(syncDao, couchRepository, fileRepository, coreApiService, alertApiService, marketPlaceApiService, loginRepository, notificationApiService, scheduleNotificationUseCase, recordDetailNotification, notificationPresenter, syncNotificationPresenter);
        UrlProvider urlProvider = urlProviderProvider.get();
        // The URL provider is fetched last, after the repository is built, and passed to the
        // SyncManager with the application.
        return new SyncManager(app, syncRepository, urlProvider);
    }

    /**
     * Fills in the widget's launcher repository (the app session store) only. The constructor
     * argument is not kept; inject works on the object passed to it, which must be an
     * AddMenuListWidgetProvider or the cast throws ClassCastException.
     */
    public final class AddMenuListWidgetProviderInjector implements AndroidInjector {
        public AddMenuListWidgetProviderInjector(AddMenuListWidgetProvider provider) {}

        @Override
        public void inject(Object instance) {
            ((AddMenuListWidgetProvider) instance).launcherRepo = ActivityInjectorComponent.this.appSessionStoreProvider.get();
        }
    }

    public final class AddMenuListWidgetProviderInjectorFactory implements AndroidInjector.Factory {
        public AddMenuListWidgetProviderInjectorFactory(SubcomponentAccess access) {}

        @Override
        public AndroidInjector create(Object instance) {
            AddMenuListWidgetProvider provider = (AddMenuListWidgetProvider) instance;
            Objects.requireNonNull(provider);
            return new AddMenuListWidgetProviderInjector(provider);
        }
    }

    /**
     * The FCM service gets only its notification processor; it handles no incoming messages.
     */
    public final class FcmServiceInjector implements AndroidInjector {
        public FcmServiceInjector(FcmService service) {}

        @Override
        public void inject(Object instance) {
            FcmService service = (FcmService) instance;
            // The notification processor comes from a method of this component, not from a
            // provider field.
            service.notificationProcessor = ActivityInjectorComponent.this.notificationProcessor();
        }
    }

    public final class FcmServiceInjectorFactory implements AndroidInjector.Factory {
        public FcmServiceInjectorFactory(SubcomponentAccess access) {}

        @Override
        public AndroidInjector create(Object instance) {
            FcmService service = (FcmService) instance;
            Objects.requireNonNull(service);
            return new FcmServiceInjector(service);
        }
    }

    /**
     * Injector for the widget service. The service gets only mainRepo and none of the activity
     * fields.
     */
    public final class AddMenuListWidgetServiceInjector implements AndroidInjector {
        public AddMenuListWidgetServiceInjector(AddMenuListWidgetService instance) {
        }

        @Override
        public void inject(Object AddMenuListWidgetService) {
            AddMenuListWidgetService instance = (AddMenuListWidgetService) AddMenuListWidgetService;
            // createMainRepository is called per injection, so each service instance receives the
            // result of its own call.
            instance.mainRepo = createMainRepository();
        }
    }

    public final class AddMenuListWidgetServiceInjectorFactory implements AndroidInjector.Factory {
        public AddMenuListWidgetServiceInjectorFactory(SubcomponentAccess access) {}

        @Override
        public AndroidInjector create(Object instance) {
            AddMenuListWidgetService service = (AddMenuListWidgetService) instance;
            Objects.requireNonNull(service);
            return new AddMenuListWidgetServiceInjector(service);
        }
    }

    /**
     * Detail, dashboard, form, settings and dialog injectors from here on all share one pattern:
     * dispatching injector first, then a view model factory when the type has one.
     */
    public final class DetailsOverviewFragmentInjector implements AndroidInjector {
        public DetailsOverviewFragmentInjector(DetailsOverviewFragment fragment) {}

        @Override
        public void inject(Object instance) {
            DetailsOverviewFragment fragment = (DetailsOverviewFragment) instance;
            fragment.androidInjector = activityInjector();
            fragment.viewModelFactory = ActivityInjectorComponent.provideViewModelFactory(ActivityInjectorComponent.this);
        }
    }

    public final class DetailsOverviewFragmentInjectorFactory implements AndroidInjector.Factory {
        public DetailsOverviewFragmentInjectorFactory(SubcomponentAccess access) {}

        @Override
        public AndroidInjector create(Object instance) {
            DetailsOverviewFragment fragment = (DetailsOverviewFragment) instance;
            Objects.requireNonNull(fragment);
            return new DetailsOverviewFragmentInjector(fragment);
        }
    }

    /**
     * Injector for the dashboard. Every inject call gets the activity injector and the view model
     * factory fresh from the component, so injecting the same fragment twice overwrites both
     * fields.
     */
    public final class DashboardFragmentInjector implements AndroidInjector {
        public DashboardFragmentInjector(DashboardFragment fragment) {}

        @Override
        public void inject(Object instance) {
            DashboardFragment fragment = (DashboardFragment) instance;
            // The screen's own androidInjector comes from the component, which lets child
            // fragments and dialogs it hosts be injected through the same set of factories.
            fragment.androidInjector = ActivityInjectorComponent.this.activityInjector();
            // appContext is a static helper taking the component explicitly; its result is what
            // becomes the view model factory on each screen that uses it.
            fragment.viewModelFactory = ActivityInjectorComponent.viewModelFactory(ActivityInjectorComponent.this);
        }
    }

    public final class DashboardFragmentInjectorFactory implements AndroidInjector.Factory {
        public DashboardFragmentInjectorFactory(di.AppComponent appComponent) {}

        @Override
        public AndroidInjector create(Object instance) {
            DashboardFragment fragment = (DashboardFragment) instance;
            Objects.requireNonNull(fragment);
            return new DashboardFragmentInjector(fragment);
        }
    }

    /**
     * This injector sets no fields: the cast only confirms the type, so a PhotoEditFragment gets
     * nothing from injection.
     */
    public final class PhotoEditFragmentInjector implements AndroidInjector {
        public PhotoEditFragmentInjector(PhotoEditFragment fragment) {}

        @Override
        public void inject(Object instance) {
            PhotoEditFragment fragment = (PhotoEditFragment) instance;
        }
    }

    public final class PhotoEditFragmentInjectorFactory implements AndroidInjector.Factory {
        public PhotoEditFragmentInjectorFactory(SubcomponentAccess access) {}

        @Override
        public AndroidInjector create(Object instance) {
            PhotoEditFragment fragment = (PhotoEditFragment) instance;
            Objects.requireNonNull(fragment);
            return new PhotoEditFragmentInjector(fragment);
        }
    }

    /**
     * Injector for the app option chooser dialog; the dialog declares nothing to inject, so only the
     * cast checks the type.
     */
    public final class AppOptionChooserDialogInjector implements AndroidInjector {
        public AppOptionChooserDialogInjector(AppOptionChooserDialog dialog) {}

        @Override
        public void inject(Object instance) {
            AppOptionChooserDialog dialog = (AppOptionChooserDialog) instance;
        }
    }

    public final class AppOptionChooserDialogInjectorFactory implements AndroidInjector.Factory {
        public AppOptionChooserDialogInjectorFactory(SubcomponentAccess access) {}

        @Override
        public AndroidInjector create(Object instance) {
            AppOptionChooserDialog dialog = (AppOptionChooserDialog) instance;
            Objects.requireNonNull(dialog);
            return new AppOptionChooserDialogInjector(dialog);
        }
    }

    /**
     * ConfirmDialog, unlike InfoDialog, also gets a view model factory.
     */
    public final class ConfirmDialogInjector implements AndroidInjector {
        public ConfirmDialogInjector(ConfirmDialog dialog) {}

        @Override
        public void inject(Object instance) {
            ConfirmDialog dialog = (ConfirmDialog) instance;
            dialog.androidInjector = activityInjector();
            dialog.viewModelFactory = ActivityInjectorComponent.provideViewModelFactory(ActivityInjectorComponent.this);
        }
    }

    public final class ConfirmDialogInjectorFactory implements AndroidInjector.Factory {
        public ConfirmDialogInjectorFactory(di.AppComponent appComponent) {}

        @Override
        public AndroidInjector create(Object instance) {
            // The factory still rejects null even though the injector would accept it, so null is
            // caught here.
            ConfirmDialog dialog = (ConfirmDialog) instance;
            Objects.requireNonNull(dialog);
            return new ConfirmDialogInjector(dialog);
        }
    }

    public final class CompanyInformationFragmentInjector implements AndroidInjector {
        public CompanyInformationFragmentInjector(CompanyInformationFragment fragment) {}

        @Override
        public void inject(Object instance) {
            CompanyInformationFragment fragment = (CompanyInformationFragment) instance;
            fragment.androidInjector = activityInjector();
            fragment.viewModelFactory = ActivityInjectorComponent.provideViewModelFactory(ActivityInjectorComponent.this);
        }
    }

    public final class CompanyInformationFragmentInjectorFactory implements AndroidInjector.Factory {
        public CompanyInformationFragmentInjectorFactory(SubcomponentAccess access) {}

        @Override
        public AndroidInjector create(Object instance) {
            CompanyInformationFragment fragment = (CompanyInformationFragment) instance;
            Objects.requireNonNull(fragment);
            return new CompanyInformationFragmentInjector(fragment);
        }
    }

    public final class EditAddressDetailsFragmentInjector implements AndroidInjector {
        public EditAddressDetailsFragmentInjector(EditAddressDetailsFragment fragment) {}

        @Override
        public void inject(Object instance) {
            EditAddressDetailsFragment fragment = (EditAddressDetailsFragment) instance;
            fragment.androidInjector = activityInjector();
            fragment.factory = ActivityInjectorComponent.provideViewModelFactory(ActivityInjectorComponent.this);
        }
    }

    public final class EditAddressDetailsFragmentInjectorFactory implements AndroidInjector.Factory {
        public EditAddressDetailsFragmentInjectorFactory(SubcomponentAccess access) {}

        @Override
        public AndroidInjector create(Object instance) {
            EditAddressDetailsFragment fragment = (EditAddressDetailsFragment) instance;
            Objects.requireNonNull(fragment);
            return new EditAddressDetailsFragmentInjector(fragment);
        }
    }

    public final class EditBasicInformationFragmentInjector implements AndroidInjector {
        public EditBasicInformationFragmentInjector(EditBasicInformationFragment fragment) {}

        @Override
        public void inject(Object instance) {
            EditBasicInformationFragment fragment = (EditBasicInformationFragment) instance;
            fragment.androidInjector = activityInjector();
            fragment.factory = ActivityInjectorComponent.provideViewModelFactory(ActivityInjectorComponent.this);
        }
    }

    public final class EditBasicInformationFragmentInjectorFactory implements AndroidInjector.Factory {
        public EditBasicInformationFragmentInjectorFactory(SubcomponentAccess access) {}

        @Override
        public AndroidInjector create(Object instance) {
            EditBasicInformationFragment fragment = (EditBasicInformationFragment) instance;
            Objects.requireNonNull(fragment);
            return new EditBasicInformationFragmentInjector(fragment);
        }
    }

    /**
     * InfoDialog, MandatoryFieldDialog, ChooseOptionDialog, FormViewDetailsDialog and
     * AddFieldDialogFragment receive only the dispatching injector.
     */
    public final class InfoDialogInjector implements AndroidInjector {
        public InfoDialogInjector(InfoDialog dialog) {}

        @Override
        public void inject(Object instance) {
            ((InfoDialog) instance).androidInjector = activityInjector();
        }
    }

    public final class InfoDialogInjectorFactory implements AndroidInjector.Factory {
        public InfoDialogInjectorFactory(SubcomponentAccess access) {}

        @Override
        public AndroidInjector create(Object instance) {
            InfoDialog dialog = (InfoDialog) instance;
            Objects.requireNonNull(dialog);
            return new InfoDialogInjector(dialog);
        }
    }

    public final class MandatoryFieldDialogInjector implements AndroidInjector {
        public MandatoryFieldDialogInjector(MandatoryFieldDialog dialog) {}

        @Override
        public void inject(Object instance) {
            ((MandatoryFieldDialog) instance).androidInjector = activityInjector();
        }
    }

    public final class MandatoryFieldDialogInjectorFactory implements AndroidInjector.Factory {
        public MandatoryFieldDialogInjectorFactory(SubcomponentAccess access) {}

        @Override
        public AndroidInjector create(Object instance) {
            MandatoryFieldDialog dialog = (MandatoryFieldDialog) instance;
            Objects.requireNonNull(dialog);
            return new MandatoryFieldDialogInjector(dialog);
        }
    }

    public final class ChooseOptionDialogInjector implements AndroidInjector {
        public ChooseOptionDialogInjector(ChooseOptionBottomSheetDialog2 dialog) {}

        @Override
        public void inject(Object instance) {
            Objects.requireNonNull((ChooseOptionBottomSheetDialog2) instance);
        }
    }

    public final class ChooseOptionDialogInjectorFactory implements AndroidInjector.Factory {
        public ChooseOptionDialogInjectorFactory(SubcomponentAccess access) {}

        @Override
        public AndroidInjector create(Object instance) {
            ChooseOptionBottomSheetDialog2 dialog = (ChooseOptionBottomSheetDialog2) instance;
            Objects.requireNonNull(dialog);
            return new ChooseOptionDialogInjector(dialog);
        }
    }

    public final class FormViewDetailsDialogInjector implements AndroidInjector {
        public FormViewDetailsDialogInjector(FormViewDetailsDialog dialog) {}

        @Override
        public void inject(Object instance) {
            ((FormViewDetailsDialog) instance).androidInjector = activityInjector();
        }
    }

    public final class FormViewDetailsDialogInjectorFactory implements AndroidInjector.Factory {
        public FormViewDetailsDialogInjectorFactory(SubcomponentAccess access) {}

        @Override
        public AndroidInjector create(Object instance) {
            FormViewDetailsDialog dialog = (FormViewDetailsDialog) instance;
            Objects.requireNonNull(dialog);
            return new FormViewDetailsDialogInjector(dialog);
        }
    }

    /**
     * The bottom sheet version of the option chooser, like ChooseOptionDialog, needs no view
     * model factory: only its dispatching injector is set.
     */
    public final class ChooseOptionBottomSheetDialogInjector implements AndroidInjector {
        public ChooseOptionBottomSheetDialogInjector(ChooseOptionBottomSheetDialog dialog) {}

        @Override
        public void inject(Object instance) {
            ChooseOptionBottomSheetDialog dialog = (ChooseOptionBottomSheetDialog) instance;
            dialog.androidInjector = activityInjector();
        }
    }

    public final class ChooseOptionBottomSheetDialogInjectorFactory implements AndroidInjector.Factory {
        public ChooseOptionBottomSheetDialogInjectorFactory(SubcomponentAccess access) {}

        @Override
        public AndroidInjector create(Object instance) {
            ChooseOptionBottomSheetDialog dialog = (ChooseOptionBottomSheetDialog) instance;
            Objects.requireNonNull(dialog);
            return new ChooseOptionBottomSheetDialogInjector(dialog);
        }
    }

    public final class TelsaNiaBottomSheetFragmentInjector implements AndroidInjector {
        public TelsaNiaBottomSheetFragmentInjector(TelsaNiaBottomSheetFragment fragment) {}

        @Override
        public void inject(Object instance) {
            TelsaNiaBottomSheetFragment fragment = (TelsaNiaBottomSheetFragment) instance;
            fragment.androidInjector = activityInjector();
            fragment.viewModelFactory = ActivityInjectorComponent.provideViewModelFactory(ActivityInjectorComponent.this);
        }
    }

    public final class TelsaNiaBottomSheetFragmentInjectorFactory implements AndroidInjector.Factory {
        public TelsaNiaBottomSheetFragmentInjectorFactory(SubcomponentAccess access) {}

        @Override
        public AndroidInjector create(Object instance) {
            TelsaNiaBottomSheetFragment fragment = (TelsaNiaBottomSheetFragment) instance;
            Objects.requireNonNull(fragment);
            return new TelsaNiaBottomSheetFragmentInjector(fragment);
        }
    }

    public final class FormViewListFragmentInjector implements AndroidInjector {
        public FormViewListFragmentInjector(FormViewListFragment fragment) {}

        @Override
        public void inject(Object instance) {
            FormViewListFragment fragment = (FormViewListFragment) instance;
            fragment.androidInjector = activityInjector();
            fragment.viewModelFactory = ActivityInjectorComponent.provideViewModelFactory(ActivityInjectorComponent.this);
        }
    }

    public final class FormViewListFragmentInjectorFactory implements AndroidInjector.Factory {
        public FormViewListFragmentInjectorFactory(SubcomponentAccess access) {}

        @Override
        public AndroidInjector create(Object instance) {
            FormViewListFragment fragment = (FormViewListFragment) instance;
            Objects.requireNonNull(fragment);
            return new FormViewListFragmentInjector(fragment);
        }
    }

    /**
     * FormEditFragment receives the android injector and view model factory.
     */
    public final class FormEditFragmentInjector implements AndroidInjector {
        public FormEditFragmentInjector(FormEditFragment fragment) {}

        @Override
        public void inject(Object instance) {
            FormEditFragment fragment = (FormEditFragment) instance;
            fragment.androidInjector = ActivityInjectorComponent.this.activityInjector();
            fragment.viewModelFactory = ActivityInjectorComponent.provideViewModelFactory(ActivityInjectorComponent.this);
        }
    }

    public final class FormEditFragmentInjectorFactory implements AndroidInjector.Factory {
        public FormEditFragmentInjectorFactory(SubcomponentAccess access) {}

        @Override
        public AndroidInjector create(Object instance) {
            FormEditFragment fragment = (FormEditFragment) instance;
            Objects.requireNonNull(fragment);
            return new FormEditFragmentInjector(fragment);
        }
    }

    public final class SortingCriteriaDialogFragmentInjector implements AndroidInjector {
        public SortingCriteriaDialogFragmentInjector(SortingCriteriaDialogFragment fragment) {}

        @Override
        public void inject(Object instance) {
            SortingCriteriaDialogFragment fragment = (SortingCriteriaDialogFragment) instance;
            fragment.androidInjector = activityInjector();
            fragment.viewModelFactory = ActivityInjectorComponent.provideViewModelFactory(ActivityInjectorComponent.this);
        }
    }

    public final class SortingCriteriaDialogFragmentInjectorFactory implements AndroidInjector.Factory {
        public SortingCriteriaDialogFragmentInjectorFactory(SubcomponentAccess access) {}

        @Override
        public AndroidInjector create(Object instance) {
            SortingCriteriaDialogFragment fragment = (SortingCriteriaDialogFragment) instance;
            Objects.requireNonNull(fragment);
            return new SortingCriteriaDialogFragmentInjector(fragment);
        }
    }

    public final class FilterCriteriaDialogInjector implements AndroidInjector {
        public FilterCriteriaDialogInjector(FilterCriteriaDialog dialog) {}

        @Override
        public void inject(Object instance) {
            FilterCriteriaDialog dialog = (FilterCriteriaDialog) instance;
            dialog.androidInjector = activityInjector();
            dialog.viewModelFactory = ActivityInjectorComponent.provideViewModelFactory(ActivityInjectorComponent.this);
        }
    }

    public final class FilterCriteriaDialogInjectorFactory implements AndroidInjector.Factory {
        public FilterCriteriaDialogInjectorFactory(SubcomponentAccess access) {}

        @Override
        public AndroidInjector create(Object instance) {
            FilterCriteriaDialog dialog = (FilterCriteriaDialog) instance;
            Objects.requireNonNull(dialog);
            return new FilterCriteriaDialogInjector(dialog);
        }
    }

    /**
     * Same two fields as the description dialog: androidInjector and viewModelFactory.
     */
    public final class AddFieldDialogFragmentInjector implements AndroidInjector {
        public AddFieldDialogFragmentInjector(AddFieldDialogFragment fragment) {}

        @Override
        public void inject(Object instance) {
            AddFieldDialogFragment fragment = (AddFieldDialogFragment) instance;
            fragment.androidInjector = ActivityInjectorComponent.this.activityInjector();
            fragment.viewModelFactory = ActivityInjectorComponent.provideViewModelFactory(ActivityInjectorComponent.this);
        }
    }

    public final class AddFieldDialogFragmentInjectorFactory implements AndroidInjector.Factory {
        public AddFieldDialogFragmentInjectorFactory(SubcomponentAccess access) {}

        @Override
        public AndroidInjector create(Object instance) {
            AddFieldDialogFragment fragment = (AddFieldDialogFragment) instance;
            Objects.requireNonNull(fragment);
            return new AddFieldDialogFragmentInjector(fragment);
        }
    }

    public final class LanguageSelectionFragmentInjector implements AndroidInjector {
        public LanguageSelectionFragmentInjector(LanguageSelectionFragment fragment) {}

        @Override
        public void inject(Object instance) {
            LanguageSelectionFragment fragment = (LanguageSelectionFragment) instance;
            fragment.androidInjector = activityInjector();
            fragment.viewModelFactory = ActivityInjectorComponent.provideViewModelFactory(ActivityInjectorComponent.this);
        }
    }

    public final class LanguageSelectionFragmentInjectorFactory implements AndroidInjector.Factory {
        public LanguageSelectionFragmentInjectorFactory(SubcomponentAccess access) {}

        @Override
        public AndroidInjector create(Object instance) {
            LanguageSelectionFragment fragment = (LanguageSelectionFragment) instance;
            Objects.requireNonNull(fragment);
            return new LanguageSelectionFragmentInjector(fragment);
        }
    }

    public final class SaveFormViewDialogFragmentInjector implements AndroidInjector {
        public SaveFormViewDialogFragmentInjector(SaveFormViewDialogFragment fragment) {}

        @Override
        public void inject(Object instance) {
            SaveFormViewDialogFragment fragment = (SaveFormViewDialogFragment) instance;
            fragment.androidInjector = activityInjector();
            fragment.viewModelFactory = ActivityInjectorComponent.provideViewModelFactory(ActivityInjectorComponent.this);
        }
    }

    public final class SaveFormViewDialogFragmentInjectorFactory implements AndroidInjector.Factory {
        public SaveFormViewDialogFragmentInjectorFactory(SubcomponentAccess access) {}

        @Override
        public AndroidInjector create(Object instance) {
            SaveFormViewDialogFragment fragment = (SaveFormViewDialogFragment) instance;
            Objects.requireNonNull(fragment);
            return new SaveFormViewDialogFragmentInjector(fragment);
        }
    }

    public final class QuickBookSearchMenuFragmentInjector implements AndroidInjector {
        public QuickBookSearchMenuFragmentInjector(QuickBookSearchMenuFragment fragment) {}

        @Override
        public void inject(Object instance) {
            QuickBookSearchMenuFragment fragment = (QuickBookSearchMenuFragment) instance;
            fragment.androidInjector = activityInjector();
            fragment.viewModelFactory = ActivityInjectorComponent.provideViewModelFactory(ActivityInjectorComponent.this);
        }
    }

    public final class QuickBookSearchMenuFragmentInjectorFactory implements AndroidInjector.Factory {
        public QuickBookSearchMenuFragmentInjectorFactory(SubcomponentAccess access) {}

        @Override
        public AndroidInjector create(Object instance) {
            QuickBookSearchMenuFragment fragment = (QuickBookSearchMenuFragment) instance;
            Objects.requireNonNull(fragment);
            return new QuickBookSearchMenuFragmentInjector(fragment);
        }
    }

    public final class ChartsDashboardFragmentInjector implements AndroidInjector {
        public ChartsDashboardFragmentInjector(ChartsDashboardFragment fragment) {}

        @Override
        public void inject(Object instance) {
            ChartsDashboardFragment fragment = (ChartsDashboardFragment) instance;
            fragment.androidInjector = activityInjector();
            fragment.viewModelFactory = ActivityInjectorComponent.provideViewModelFactory(ActivityInjectorComponent.this);
        }
    }

    public final class ChartsDashboardFragmentInjectorFactory implements AndroidInjector.Factory {
        public ChartsDashboardFragmentInjectorFactory(SubcomponentAccess access) {}

        @Override
        public AndroidInjector create(Object instance) {
            ChartsDashboardFragment fragment = (ChartsDashboardFragment) instance;
            Objects.requireNonNull(fragment);
            return new ChartsDashboardFragmentInjector(fragment);
        }
    }

    /**
     * LoginFragment has an injector here, but no matching factory is built in this class; it is
     * used only where the instance is created directly.
     */
    public final class LoginFragmentInjector implements AndroidInjector {
        public LoginFragmentInjector(LoginFragment fragment) {}

        @Override
        public void inject(Object instance) {
            LoginFragment fragment = (LoginFragment) instance;
            fragment.androidInjector = activityInjector();
            fragment.viewModelFactory = ActivityInjectorComponent.provideViewModelFactory(ActivityInjectorComponent.this);
        }
    }

    // From piece ActivityInjectorComponent.6.java:
    /**
     * Injectors and injector factories for the app's activities, fragments and dialogs.
     */

    /**
     * Injects an AddFieldDescriptionDialog with the android injector and a view model factory. The
     * same two-field pattern holds for most fragment and dialog injectors below.
     */
    public final class AddFieldDescriptionDialogInjector implements AndroidInjector {
        public AddFieldDescriptionDialogInjector(AddFieldDescriptionDialog dialog) {}

        /**
         * The cast fails with ClassCastException if an instance of another type is passed. The
         * dialog passed to the constructor is not kept, so inject acts only on its argument.
         */
        @Override
        public void inject(Object instance) {
            AddFieldDescriptionDialog dialog = (AddFieldDescriptionDialog) instance;
            // Every injector sets androidInjector from activityInjector() so that the target can
            // in turn inject its own children through this component.
            dialog.androidInjector = ActivityInjectorComponent.this.activityInjector();
            dialog.viewModelFactory = ActivityInjectorComponent.provideViewModelFactory(ActivityInjectorComponent.this);
        }
    }

    /**
     * Builds the dialog injector. Each call returns a new injector, and nothing is cached per
     * dialog.
     */
    public final class AddFieldDescriptionDialogInjectorFactory implements AndroidInjector.Factory {
        /**
         * The marker parameter only selects this constructor and is never read.
         */
        public AddFieldDescriptionDialogInjectorFactory(ConstructorMarker marker) {}

        @Override
        public AndroidInjector create(Object instance) {
            AddFieldDescriptionDialog dialog = (AddFieldDescriptionDialog) instance;
            // The cast runs first, so a null instance passes the cast and is rejected here with
            // NullPointerException before an injector is built. A wrong type fails earlier, in the
            // cast.
            Objects.requireNonNull(dialog);
            return new AddFieldDescriptionDialogInjector(dialog);
        }
    }

    /**
     * Sets only androidInjector. PinDialog gets no view model factory from this component.
     */
    public final class PinDialogInjector implements AndroidInjector {
        public PinDialogInjector(PinDialog dialog) {}

        @Override
        public void inject(Object instance) {
            ((PinDialog) instance).androidInjector = ActivityInjectorComponent.this.activityInjector();
        }
    }

    /**
     * The returned injector type is defined elsewhere in the component. This factory only checks
     * the type and non-null state of the activity.
     */
    public final class AddEditPlaceMarkerActivityInjectorFactory implements AndroidInjector.Factory {
        public AddEditPlaceMarkerActivityInjectorFactory(ConstructorMarker marker) {}

        @Override
        public AndroidInjector create(Object instance) {
            AddEditPlaceMarkerActivity activity = (AddEditPlaceMarkerActivity) instance;
            Objects.requireNonNull(activity);
            return new AddEditPlaceMarkerActivityInjector(activity);
        }
    }

    /**
     * Same contract as the other activity factories: cast, require non-null, and return a new
     * injector per call.
     */
    public final class AppMarketPlaceActivityInjectorFactory implements AndroidInjector.Factory {
        public AppMarketPlaceActivityInjectorFactory(ConstructorMarker marker) {}

        @Override
        public AndroidInjector create(Object instance) {
            AppMarketPlaceActivity activity = (AppMarketPlaceActivity) instance;
            Objects.requireNonNull(activity);
            return new AppMarketPlaceActivityInjector(activity);
        }
    }

    /**
     * The cast throws for anything that is not an AppSelectionActivity, and a null activity is
     * rejected after the cast.
     */
    public final class AppSelectionActivityInjectorFactory implements AndroidInjector.Factory {
        public AppSelectionActivityInjectorFactory(ConstructorMarker marker) {}

        @Override
        public AndroidInjector create(Object instance) {
            AppSelectionActivity activity = (AppSelectionActivity) instance;
            Objects.requireNonNull(activity);
            return new AppSelectionActivityInjector(activity);
        }
    }

    /**
     * Injects the full activity set: the android injector, prefs store, language settings repo,
     * notification queue manager, sync manager, view model factory, auth manager and notification
     * manager. Any field not listed here is left as the activity had it.
     */
    public final class TelsaNiaActivityInjector implements AndroidInjector {
        public TelsaNiaActivityInjector(TelsaNiaActivity activity) {}

        @Override
        public void inject(Object instance) {
            TelsaNiaActivity activity = (TelsaNiaActivity) instance;
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(activity, ActivityInjectorComponent.this.activityInjector());
            // The prefs store, auth manager and notification manager come from providers and are
            // fetched again on each inject call. Whether two activities share one instance depends
            // on how those providers are scoped, not on this injector.
            activity.prefManager = ActivityInjectorComponent.this.viewModelFactoryProvider.get();
            // languageSettingsRepo and provideNotificationQueueManager are static helpers that take
            // the component as an argument, so the same outer instance must be passed as for the
            // other fields.
            activity.languageSettingsRepo = ActivityInjectorComponent.languageSettingsRepo(ActivityInjectorComponent.this);
            activity.notificationQueueManager = ActivityInjectorComponent.provideNotificationQueueManager(ActivityInjectorComponent.this);
            // syncManager() is an instance method called per injection, so each activity gets the
            // manager that call returns rather than a field cached in this injector.
            activity.syncManager = ActivityInjectorComponent.this.syncManager();
            activity.viewModelFactory = ActivityInjectorComponent.provideViewModelFactory(ActivityInjectorComponent.this);
            activity.authManager = ActivityInjectorComponent.this.eventBusProvider2.get();
            activity.notificationManager = ActivityInjectorComponent.this.notificationManagerProvider.get();
        }
    }

    /**
     * Sets only androidInjector, like the other dialogs without a view model factory: pin, place
     * marker details, repo file option and file category.
     */
    public final class IconListDialogInjector implements AndroidInjector {
        public IconListDialogInjector(IconListDialog dialog) {}

        @Override
        public void inject(Object instance) {
            ((IconListDialog) instance).androidInjector = ActivityInjectorComponent.this.activityInjector();
        }
    }

    public final class IconListDialogInjectorFactory implements AndroidInjector.Factory {
        public IconListDialogInjectorFactory(ConstructorMarker marker) {}

        @Override
        public AndroidInjector create(Object instance) {
            IconListDialog dialog = (IconListDialog) instance;
            Objects.requireNonNull(dialog);
            return new IconListDialogInjector(dialog);
        }
    }

    /**
     * Sets the android injector and view model factory on the place marker list dialog. Unlike the
     * details dialog, this one gets a factory.
     */
    public final class PlaceMarkerListDialogInjector implements AndroidInjector {
        public PlaceMarkerListDialogInjector(PlaceMarkerListDialog dialog) {}

        @Override
        public void inject(Object instance) {
            PlaceMarkerListDialog dialog = (PlaceMarkerListDialog) instance;
            dialog.androidInjector = ActivityInjectorComponent.this.activityInjector();
            dialog.viewModelFactory = ActivityInjectorComponent.provideViewModelFactory(ActivityInjectorComponent.this);
        }
    }

    public final class PlaceMarkerListDialogInjectorFactory implements AndroidInjector.Factory {
        public PlaceMarkerListDialogInjectorFactory(ConstructorMarker marker) {}

        @Override
        public AndroidInjector create(Object instance) {
            PlaceMarkerListDialog dialog = (PlaceMarkerListDialog) instance;
            Objects.requireNonNull(dialog);
            return new PlaceMarkerListDialogInjector(dialog);
        }
    }

    /**
     * Sets androidInjector and the viewModelFactory the place marker details dialog reads.
     */
    public final class PlaceMarkerDetailsDialogInjector implements AndroidInjector {
        public PlaceMarkerDetailsDialogInjector(PlaceMarkerDetailsDialog dialog) {}

        @Override
        public void inject(Object instance) {
            ((PlaceMarkerDetailsDialog) instance).androidInjector = ActivityInjectorComponent.this.activityInjector();
            ((PlaceMarkerDetailsDialog) instance).viewModelFactory = ActivityInjectorComponent.viewModelFactory(ActivityInjectorComponent.this);
        }
    }

    public final class PlaceMarkerDetailsDialogInjectorFactory implements AndroidInjector.Factory {
        public PlaceMarkerDetailsDialogInjectorFactory(ConstructorMarker marker) {}

        @Override
        public AndroidInjector create(Object instance) {
            PlaceMarkerDetailsDialog dialog = (PlaceMarkerDetailsDialog) instance;
            Objects.requireNonNull(dialog);
            return new PlaceMarkerDetailsDialogInjector(dialog);
        }
    }

    public final class RepoFileOptionDialogInjector implements AndroidInjector {
        public RepoFileOptionDialogInjector(RepoFileOptionDialog dialog) {}

        @Override
        public void inject(Object instance) {
            ((RepoFileOptionDialog) instance).androidInjector = ActivityInjectorComponent.this.activityInjector();
        }
    }

    public final class RepoFileOptionDialogInjectorFactory implements AndroidInjector.Factory {
        public RepoFileOptionDialogInjectorFactory(ConstructorMarker marker) {}

        @Override
        public AndroidInjector create(Object instance) {
            RepoFileOptionDialog dialog = (RepoFileOptionDialog) instance;
            Objects.requireNonNull(dialog);
            return new RepoFileOptionDialogInjector(dialog);
        }
    }

    public final class FileCategoryDialogInjector implements AndroidInjector {
        public FileCategoryDialogInjector(FileCategoryDialog dialog) {}

        @Override
        public void inject(Object instance) {
            ((FileCategoryDialog) instance).androidInjector = ActivityInjectorComponent.this.activityInjector();
        }
    }

    public final class FileCategoryDialogInjectorFactory implements AndroidInjector.Factory {
        public FileCategoryDialogInjectorFactory(ConstructorMarker marker) {}

        @Override
        public AndroidInjector create(Object instance) {
            FileCategoryDialog dialog = (FileCategoryDialog) instance;
            Objects.requireNonNull(dialog);
            return new FileCategoryDialogInjector(dialog);
        }
    }

    /**
     * Sets the android injector and view model factory on the preview video fragment. The record
     * video fragment gets the same pair.
     */
    public final class PreviewVideoFragmentInjector implements AndroidInjector {
        public PreviewVideoFragmentInjector(PreviewVideoFragment fragment) {}

        @Override
        public void inject(Object instance) {
            PreviewVideoFragment fragment = (PreviewVideoFragment) instance;
            fragment.androidInjector = ActivityInjectorComponent.this.activityInjector();
            fragment.viewModelFactory = ActivityInjectorComponent.provideViewModelFactory(ActivityInjectorComponent.this);
        }
    }

    public final class PreviewVideoFragmentInjectorFactory implements AndroidInjector.Factory {
        public PreviewVideoFragmentInjectorFactory(ConstructorMarker marker) {}

        @Override
        public AndroidInjector create(Object instance) {
            PreviewVideoFragment fragment = (PreviewVideoFragment) instance;
            Objects.requireNonNull(fragment);
            return new PreviewVideoFragmentInjector(fragment);
        }
    }

    public final class TelsaNiaFragmentInjectorFactory implements AndroidInjector.Factory {
        public TelsaNiaFragmentInjectorFactory(ConstructorMarker marker) {}

        @Override
        public AndroidInjector create(Object instance) {
            TelsaNiaFragment fragment = (TelsaNiaFragment) instance;
            Objects.requireNonNull(fragment);
            return new TelsaNiaFragmentInjector(fragment);
        }
    }

    /**
     * The settings fragment receives the android injector and view model factory.
     */
    public final class SettingsFragmentInjector implements AndroidInjector {
        public SettingsFragmentInjector(SettingsFragment fragment) {}

        @Override
        public void inject(Object instance) {
            SettingsFragment fragment = (SettingsFragment) instance;
            fragment.androidInjector = ActivityInjectorComponent.this.activityInjector();
            fragment.viewModelFactory = ActivityInjectorComponent.provideViewModelFactory(ActivityInjectorComponent.this);
        }
    }

    public final class SettingsFragmentInjectorFactory implements AndroidInjector.Factory {
        public SettingsFragmentInjectorFactory(ConstructorMarker marker) {}

        @Override
        public AndroidInjector create(Object instance) {
            SettingsFragment fragment = (SettingsFragment) instance;
            Objects.requireNonNull(fragment);
            return new SettingsFragmentInjector(fragment);
        }
    }

    /**
     * The style selection fragment receives the android injector and view model factory.
     */
    public final class StyleSelectionFragmentInjector implements AndroidInjector {
        public StyleSelectionFragmentInjector(StyleSelectionFragment fragment) {}

        @Override
        public void inject(Object instance) {
            StyleSelectionFragment fragment = (StyleSelectionFragment) instance;
            fragment.androidInjector = ActivityInjectorComponent.this.activityInjector();
            fragment.viewModelFactory = ActivityInjectorComponent.provideViewModelFactory(ActivityInjectorComponent.this);
        }
    }

    public final class StyleSelectionFragmentInjectorFactory implements AndroidInjector.Factory {
        public StyleSelectionFragmentInjectorFactory(ConstructorMarker marker) {}

        @Override
        public AndroidInjector create(Object instance) {
            StyleSelectionFragment fragment = (StyleSelectionFragment) instance;
            Objects.requireNonNull(fragment);
            return new StyleSelectionFragmentInjector(fragment);
        }
    }

    /**
     * Mirrors RepositoryViewerFragmentInjector. Both viewer fragments receive the same two fields.
     */
    public final class RepositoryViewerFragment2Injector implements AndroidInjector {
        public RepositoryViewerFragment2Injector(RepositoryViewerFragment2 fragment) {}

        @Override
        public void inject(Object instance) {
            RepositoryViewerFragment2 fragment = (RepositoryViewerFragment2) instance;
            fragment.androidInjector = ActivityInjectorComponent.this.activityInjector();
            fragment.viewModelFactory = ActivityInjectorComponent.provideViewModelFactory(ActivityInjectorComponent.this);
        }
    }

    public final class RepositoryViewerFragment2InjectorFactory implements AndroidInjector.Factory {
        public RepositoryViewerFragment2InjectorFactory(ConstructorMarker marker) {}

        @Override
        public AndroidInjector create(Object instance) {
            RepositoryViewerFragment2 fragment = (RepositoryViewerFragment2) instance;
            Objects.requireNonNull(fragment);
            return new RepositoryViewerFragment2Injector(fragment);
        }
    }

    public final class RecordVideoFragmentInjector implements AndroidInjector {
        public RecordVideoFragmentInjector(RecordVideoFragment fragment) {}

        @Override
        public void inject(Object instance) {
            RecordVideoFragment fragment = (RecordVideoFragment) instance;
            fragment.androidInjector = ActivityInjectorComponent.this.activityInjector();
            fragment.viewModelFactory = ActivityInjectorComponent.provideViewModelFactory(ActivityInjectorComponent.this);
        }
    }

    public final class RecordVideoFragmentInjectorFactory implements AndroidInjector.Factory {
        public RecordVideoFragmentInjectorFactory(ConstructorMarker marker) {}

        @Override
        public AndroidInjector create(Object instance) {
            RecordVideoFragment fragment = (RecordVideoFragment) instance;
            Objects.requireNonNull(fragment);
            return new RecordVideoFragmentInjector(fragment);
        }
    }

    public final class RepositoryViewerFragmentInjector implements AndroidInjector {
        public RepositoryViewerFragmentInjector(RepositoryViewerFragment fragment) {}

        @Override
        public void inject(Object instance) {
            RepositoryViewerFragment fragment = (RepositoryViewerFragment) instance;
            fragment.androidInjector = ActivityInjectorComponent.this.activityInjector();
            fragment.viewModelFactory = ActivityInjectorComponent.provideViewModelFactory(ActivityInjectorComponent.this);
        }
    }

    public final class RepositoryViewerFragmentInjectorFactory implements AndroidInjector.Factory {
        public RepositoryViewerFragmentInjectorFactory(ConstructorMarker marker) {}

        @Override
        public AndroidInjector create(Object instance) {
            RepositoryViewerFragment fragment = (RepositoryViewerFragment) instance;
            Objects.requireNonNull(fragment);
            return new RepositoryViewerFragmentInjector(fragment);
        }
    }

    /**
     * The control list fragment and control fragment receive the same two fields.
     */
    public final class ControlListFragmentInjector implements AndroidInjector {
        public ControlListFragmentInjector(ControlListFragment fragment) {}

        @Override
        public void inject(Object instance) {
            ControlListFragment fragment = (ControlListFragment) instance;
            fragment.androidInjector = ActivityInjectorComponent.this.activityInjector();
            fragment.viewModelFactory = ActivityInjectorComponent.provideViewModelFactory(ActivityInjectorComponent.this);
        }
    }

    public final class ControlListFragmentInjectorFactory implements AndroidInjector.Factory {
        public ControlListFragmentInjectorFactory(ConstructorMarker marker) {}

        @Override
        public AndroidInjector create(Object instance) {
            ControlListFragment fragment = (ControlListFragment) instance;
            Objects.requireNonNull(fragment);
            return new ControlListFragmentInjector(fragment);
        }
    }

    public final class ControlFragmentInjector implements AndroidInjector {
        public ControlFragmentInjector(ControlFragment fragment) {}

        @Override
        public void inject(Object instance) {
            ControlFragment fragment = (ControlFragment) instance;
            fragment.androidInjector = ActivityInjectorComponent.this.activityInjector();
            fragment.viewModelFactory = ActivityInjectorComponent.provideViewModelFactory(ActivityInjectorComponent.this);
        }
    }

    public final class ControlFragmentInjectorFactory implements AndroidInjector.Factory {
        public ControlFragmentInjectorFactory(ConstructorMarker marker) {}

        @Override
        public AndroidInjector create(Object instance) {
            ControlFragment fragment = (ControlFragment) instance;
            Objects.requireNonNull(fragment);
            return new ControlFragmentInjector(fragment);
        }
    }

    /**
     * The barcode scanner fragment receives the android injector and view model factory.
     */
    public final class BarCodeScannerFragmentInjector implements AndroidInjector {
        public BarCodeScannerFragmentInjector(BarCodeScannerFragment fragment) {}

        @Override
        public void inject(Object instance) {
            BarCodeScannerFragment fragment = (BarCodeScannerFragment) instance;
            fragment.androidInjector = ActivityInjectorComponent.this.activityInjector();
            fragment.viewModelFactory = ActivityInjectorComponent.provideViewModelFactory(ActivityInjectorComponent.this);
        }
    }

    public final class BarCodeScannerFragmentInjectorFactory implements AndroidInjector.Factory {
        public BarCodeScannerFragmentInjectorFactory(ConstructorMarker marker) {}

        @Override
        public AndroidInjector create(Object instance) {
            BarCodeScannerFragment fragment = (BarCodeScannerFragment) instance;
            Objects.requireNonNull(fragment);
            return new BarCodeScannerFragmentInjector(fragment);
        }
    }

    public final class FingerprintLinkFragmentInjector implements AndroidInjector {
        public FingerprintLinkFragmentInjector(FingerprintLinkFragment fragment) {}

        @Override
        public void inject(Object instance) {
            FingerprintLinkFragment fragment = (FingerprintLinkFragment) instance;
            fragment.androidInjector = ActivityInjectorComponent.this.activityInjector();
            fragment.factory = ActivityInjectorComponent.provideViewModelFactory(ActivityInjectorComponent.this);
        }
    }

    public final class FingerprintLinkFragmentInjectorFactory implements AndroidInjector.Factory {
        public FingerprintLinkFragmentInjectorFactory(ConstructorMarker marker) {}

        @Override
        public AndroidInjector create(Object instance) {
            FingerprintLinkFragment fragment = (FingerprintLinkFragment) instance;
            Objects.requireNonNull(fragment);
            return new FingerprintLinkFragmentInjector(fragment);
        }
    }

    /**
     * Group, image, entity link, pivot link, face link and fingerprint link fragments all receive
     * the same two fields.
     */
    public final class GroupFragmentInjector implements AndroidInjector {
        public GroupFragmentInjector(GroupFragment fragment) {}

        @Override
        public void inject(Object instance) {
            GroupFragment fragment = (GroupFragment) instance;
            fragment.androidInjector = ActivityInjectorComponent.this.activityInjector();
            fragment.factory = ActivityInjectorComponent.provideViewModelFactory(ActivityInjectorComponent.this);
        }
    }

    public final class GroupFragmentInjectorFactory implements AndroidInjector.Factory {
        public GroupFragmentInjectorFactory(ConstructorMarker marker) {}

        @Override
        public AndroidInjector create(Object instance) {
            GroupFragment fragment = (GroupFragment) instance;
            Objects.requireNonNull(fragment);
            return new GroupFragmentInjector(fragment);
        }
    }

    public final class EntityImageFragmentInjector implements AndroidInjector {
        public EntityImageFragmentInjector(EntityImageFragment fragment) {}

        @Override
        public void inject(Object instance) {
            EntityImageFragment fragment = (EntityImageFragment) instance;
            fragment.androidInjector = ActivityInjectorComponent.this.activityInjector();
            fragment.factory = ActivityInjectorComponent.provideViewModelFactory(ActivityInjectorComponent.this);
        }
    }

    public final class EntityImageFragmentInjectorFactory implements AndroidInjector.Factory {
        public EntityImageFragmentInjectorFactory(ConstructorMarker marker) {}

        @Override
        public AndroidInjector create(Object instance) {
            EntityImageFragment fragment = (EntityImageFragment) instance;
            Objects.requireNonNull(fragment);
            return new EntityImageFragmentInjector(fragment);
        }
    }

    public final class EntityLinkFragmentInjector implements AndroidInjector {
        public EntityLinkFragmentInjector(EntityLinkFragment fragment) {}

        @Override
        public void inject(Object instance) {
            EntityLinkFragment fragment = (EntityLinkFragment) instance;
            fragment.androidInjector = ActivityInjectorComponent.this.activityInjector();
            fragment.factory = ActivityInjectorComponent.provideViewModelFactory(ActivityInjectorComponent.this);
        }
    }

    public final class EntityLinkFragmentInjectorFactory implements AndroidInjector.Factory {
        public EntityLinkFragmentInjectorFactory(ConstructorMarker marker) {}

        @Override
        public AndroidInjector create(Object instance) {
            EntityLinkFragment fragment = (EntityLinkFragment) instance;
            Objects.requireNonNull(fragment);
            return new EntityLinkFragmentInjector(fragment);
        }
    }

    public final class PivotLinkFragmentInjector implements AndroidInjector {
        public PivotLinkFragmentInjector(PivotLinkFragment fragment) {}

        @Override
        public void inject(Object instance) {
            PivotLinkFragment fragment = (PivotLinkFragment) instance;
            fragment.androidInjector = ActivityInjectorComponent.this.activityInjector();
            fragment.factory = ActivityInjectorComponent.provideViewModelFactory(ActivityInjectorComponent.this);
        }
    }

    public final class PivotLinkFragmentInjectorFactory implements AndroidInjector.Factory {
        public PivotLinkFragmentInjectorFactory(ConstructorMarker marker) {}

        @Override
        public AndroidInjector create(Object instance) {
            PivotLinkFragment fragment = (PivotLinkFragment) instance;
            Objects.requireNonNull(fragment);
            return new PivotLinkFragmentInjector(fragment);
        }
    }

    public final class AutoSaveFragmentInjector implements AndroidInjector {
        public AutoSaveFragmentInjector(AutoSaveFragment fragment) {}

        @Override
        public void inject(Object instance) {
            AutoSaveFragment fragment = (AutoSaveFragment) instance;
            fragment.androidInjector = ActivityInjectorComponent.this.activityInjector();
            fragment.viewModelFactory = ActivityInjectorComponent.provideViewModelFactory(ActivityInjectorComponent.this);
        }
    }

    public final class AutoSaveFragmentInjectorFactory implements AndroidInjector.Factory {
        public AutoSaveFragmentInjectorFactory(ConstructorMarker marker) {}

        @Override
        public AndroidInjector create(Object instance) {
            AutoSaveFragment fragment = (AutoSaveFragment) instance;
            Objects.requireNonNull(fragment);
            return new AutoSaveFragmentInjector(fragment);
        }
    }

    public final class FaceLinkFragmentInjector implements AndroidInjector {
        public FaceLinkFragmentInjector(FaceLinkFragment fragment) {}

        @Override
        public void inject(Object instance) {
            FaceLinkFragment fragment = (FaceLinkFragment) instance;
            fragment.androidInjector = ActivityInjectorComponent.this.activityInjector();
            fragment.factory = ActivityInjectorComponent.provideViewModelFactory(ActivityInjectorComponent.this);
        }
    }

    public final class FaceLinkFragmentInjectorFactory implements AndroidInjector.Factory {
        public FaceLinkFragmentInjectorFactory(ConstructorMarker marker) {}

        @Override
        public AndroidInjector create(Object instance) {
            FaceLinkFragment fragment = (FaceLinkFragment) instance;
            Objects.requireNonNull(fragment);
            return new FaceLinkFragmentInjector(fragment);
        }
    }

    /**
     * The file property preview fragment receives the android injector and view model factory.
     */
    public final class FilePropertyPreviewFragmentInjector implements AndroidInjector {
        public FilePropertyPreviewFragmentInjector(FilePropertyPreviewFragment fragment) {}

        @Override
        public void inject(Object instance) {
            FilePropertyPreviewFragment fragment = (FilePropertyPreviewFragment) instance;
            fragment.androidInjector = ActivityInjectorComponent.this.activityInjector();
            fragment.viewModelProvider = ActivityInjectorComponent.provideViewModelFactory(ActivityInjectorComponent.this);
        }
    }

    public final class FilePropertyPreviewFragmentInjectorFactory implements AndroidInjector.Factory {
        public FilePropertyPreviewFragmentInjectorFactory(ConstructorMarker marker) {}

        @Override
        public AndroidInjector create(Object instance) {
            FilePropertyPreviewFragment fragment = (FilePropertyPreviewFragment) instance;
            Objects.requireNonNull(fragment);
            return new FilePropertyPreviewFragmentInjector(fragment);
        }
    }

    /**
     * The cloud file picker fragment receives the android injector and view model factory.
     */
    public final class CloudFilePickerFragmentInjector implements AndroidInjector {
        public CloudFilePickerFragmentInjector(CloudFilePickerFragment fragment) {}

        @Override
        public void inject(Object instance) {
            CloudFilePickerFragment fragment = (CloudFilePickerFragment) instance;
            fragment.androidInjector = ActivityInjectorComponent.this.activityInjector();
            fragment.viewModelFactory = ActivityInjectorComponent.provideViewModelFactory(ActivityInjectorComponent.this);
        }
    }

    public final class CloudFilePickerFragmentInjectorFactory implements AndroidInjector.Factory {
        public CloudFilePickerFragmentInjectorFactory(ConstructorMarker marker) {}

        @Override
        public AndroidInjector create(Object instance) {
            CloudFilePickerFragment fragment = (CloudFilePickerFragment) instance;
            Objects.requireNonNull(fragment);
            return new CloudFilePickerFragmentInjector(fragment);
        }
    }

    /**
     * The add user fragment receives the android injector and view model factory.
     */
    public final class AddUserFragmentInjector implements AndroidInjector {
        public AddUserFragmentInjector(AddUserFragment fragment) {}

        @Override
        public void inject(Object instance) {
            AddUserFragment fragment = (AddUserFragment) instance;
            fragment.androidInjector = ActivityInjectorComponent.this.activityInjector();
            fragment.viewModelFactory = ActivityInjectorComponent.provideViewModelFactory(ActivityInjectorComponent.this);
        }
    }

    public final class AddUserFragmentInjectorFactory implements AndroidInjector.Factory {
        public AddUserFragmentInjectorFactory(ConstructorMarker marker) {}

        @Override
        public AndroidInjector create(Object instance) {
            AddUserFragment fragment = (AddUserFragment) instance;
            Objects.requireNonNull(fragment);
            return new AddUserFragmentInjector(fragment);
        }
    }

    /**
     * Sets the base pair on PhotoTabFragment, then also assigns a directly constructed view model.
     */
    public final class PhotoTabFragmentInjector implements AndroidInjector {
        public PhotoTabFragmentInjector(PhotoTabFragment fragment) {}

        @Override
        public void inject(Object instance) {
            PhotoTabFragment fragment = (PhotoTabFragment) instance;
            fragment.androidInjector = ActivityInjectorComponent.this.activityInjector();
            fragment.viewModelFactory = ActivityInjectorComponent.provideViewModelFactory(ActivityInjectorComponent.this);
            // The outer component is held in a local only to reach its repository provider. Every
            // outer member below is reached through ActivityInjectorComponent.this, so these
            // injectors work only as inner instances of one component.
            ActivityInjectorComponent component = ActivityInjectorComponent.this;
            // The view model is built here, not by the factory: a new PhotoTabViewModel per
            // injection, wrapping a GetPhotos use case over the file repository from
            // fileRepositoryProvider and a fresh GetPhotoDetailsFabOptions. The fragment therefore
            // holds both a ready view model and a factory, and each call to inject replaces the
            // earlier view model.
            fragment.viewModel = new PhotoTabViewModel(new GetPhotos(component.fileRepositoryProvider.get()), new GetPhotoDetailsFabOptions());
            FileRepository repository = ActivityInjectorComponent.this.fileRepositoryProvider.get();
        }
    }

    /**
     * Creates a new PhotoTabFragmentInjector for each fragment, so every creation leads to a
     * separate view model when the injector is run.
     */
    public final class PhotoTabFragmentInjectorFactory implements AndroidInjector.Factory {
        public PhotoTabFragmentInjectorFactory(ConstructorMarker marker) {}

        @Override
        public AndroidInjector create(Object instance) {
            PhotoTabFragment fragment = (PhotoTabFragment) instance;
            Objects.requireNonNull(fragment);
            return new PhotoTabFragmentInjector(fragment);
        }
    }

    /**
     * Sets the base pair on AuditLogTabFragment and assigns a directly constructed view model. No
     * factory class for this injector appears in this component.
     */
    public final class AuditLogTabFragmentInjector implements AndroidInjector {
        public AuditLogTabFragmentInjector(AuditLogTabFragment fragment) {}

        @Override
        public void inject(Object instance) {
            AuditLogTabFragment fragment = (AuditLogTabFragment) instance;
            fragment.androidInjector = ActivityInjectorComponent.this.activityInjector();
            fragment.viewModelFactory = ActivityInjectorComponent.provideViewModelFactory(ActivityInjectorComponent.this);
            ActivityInjectorComponent component = ActivityInjectorComponent.this;
            // As with the photo tab, a new AuditLogTabViewModel is created on every inject call,
            // over a GetAuditLog use case built from the audit log repository. Calling inject
            // twice on one fragment swaps in a second view model instead of reusing the first.
            fragment.viewModel = new AuditLogTabViewModel(new GetAuditLog(component.auditLogRepositoryProvider.get()));
        }
    }

    // From piece ActivityInjectorComponent.7.java:
    // Screen injectors and their factories. Each factory creates the injector for one screen,
    // and each injector fills in that screen's fields from the shared providers.
    /**
     * Factory providers are typed as Object, so the caller that looks up a factory must cast it to
     * AndroidInjector.Factory itself; a wrong type only shows up as a ClassCastException there.
     */
    public Provider<Object> activityInjectorFactoryProvider;
    public Provider<Object> fragmentInjectorFactoryProvider;
    public Provider<Object> dialogInjectorFactoryProvider;
    public Provider<Object> serviceInjectorFactoryProvider;
    public Provider<Object> widgetInjectorFactoryProvider;
    /**
     * Read on every LinkedItemsInjector.inject call to build a fresh SearchRepository, so a change
     * to this provider affects only screens injected after the change.
     */
    public Provider<UrlProvider> urlProviderProvider;

    /**
     * Builds the editor injector for an TelsaNiaFragment. Like every factory here, it accepts
     * only one screen type and rejects null.
     */
    public final class EditorInjectorFactory implements AndroidInjector.Factory {
        public EditorInjectorFactory(di.AppComponent appComponent) {}

        @Override
        public AndroidInjector create(Object instance) {
            // The cast comes first: a wrong type fails here with ClassCastException, while null
            // passes the cast and is caught by the next line.
            TelsaNiaFragment fragment = (TelsaNiaFragment) instance;
            // Turns a null screen into a NullPointerException at creation time instead of a later
            // failure inside inject.
            Objects.requireNonNull(fragment);
            return new EditorInjector(fragment);
        }
    }

    public final class TelsaNiaBottomSheetInjectorFactory implements AndroidInjector.Factory {
        public TelsaNiaBottomSheetInjectorFactory(di.AppComponent appComponent) {}

        @Override
        public AndroidInjector create(Object instance) {
            TelsaNiaBottomSheetFragment fragment = (TelsaNiaBottomSheetFragment) instance;
            Objects.requireNonNull(fragment);
            return new TelsaNiaBottomSheetInjector(fragment);
        }
    }

    public final class AddFieldDialogInjector implements AndroidInjector {
        public AddFieldDialogInjector(AddFieldDialogFragment dialog) {}

        @Override
        public void inject(Object instance) {
            AddFieldDialogFragment dialog = (AddFieldDialogFragment) instance;
            dialog.androidInjector = ActivityInjectorComponent.this.activityInjector();
            dialog.viewModelFactory = ActivityInjectorComponent.viewModelFactory(ActivityInjectorComponent.this);
        }
    }

    /**
     * Injector for the audit log tab. Besides the two shared fields, it builds the tab's view
     * model directly instead of leaving that to the view model factory.
     */
    public final class AuditLogTabInjector implements AndroidInjector {
        public AuditLogTabInjector(AuditLogTabFragment fragment) {}

        @Override
        public void inject(Object instance) {
            AuditLogTabFragment fragment = (AuditLogTabFragment) instance;
            fragment.androidInjector = ActivityInjectorComponent.this.activityInjector();
            fragment.viewModelFactory = ActivityInjectorComponent.viewModelFactory(ActivityInjectorComponent.this);
            // A local alias for the outer component, used only to reach its providers in the next
            // line.
            ActivityInjectorComponent component = ActivityInjectorComponent.this;
            // A new AuditLogTabViewModel and GetAuditLog are created on every inject, so a
            // re-injected fragment loses any state held in its previous view model; only the
            // repository comes from a provider.
            fragment.viewModel = new AuditLogTabViewModel(new GetAuditLog(component.auditLogRepositoryProvider.get()));
        }
    }

    public final class FilterScheduleDialogInjectorFactory implements AndroidInjector.Factory {
        public FilterScheduleDialogInjectorFactory(di.AppComponent appComponent) {}

        @Override
        public AndroidInjector create(Object instance) {
            FilterScheduleDialogFragment dialog = (FilterScheduleDialogFragment) instance;
            Objects.requireNonNull(dialog);
            return new FilterScheduleDialogInjector(dialog);
        }
    }

    /**
     * Unlike the other factories, this one returns an AppSelectionFragmentSubcomponent rather than
     * an injector class from this file; it still casts first and rejects null.
     */
    public final class AppSelectionFragmentInjectorFactory implements AndroidInjector.Factory {
        public AppSelectionFragmentInjectorFactory(di.AppComponent appComponent) {}

        @Override
        public AndroidInjector create(Object instance) {
            AppSelectionFragment fragment = (AppSelectionFragment) instance;
            Objects.requireNonNull(fragment);
            return new AppSelectionFragmentSubcomponent(fragment);
        }
    }

    /**
     * The activity with the most dependencies here. The assignments are independent of each other,
     * so their order carries no meaning, but every provider read must be ready when inject runs.
     */
    public final class AddEditPlaceMarkerActivityInjector implements AndroidInjector {
        public AddEditPlaceMarkerActivityInjector(AddEditPlaceMarkerActivity activity) {}

        @Override
        public void inject(Object instance) {
            AddEditPlaceMarkerActivity activity = (AddEditPlaceMarkerActivity) instance;
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(activity, ActivityInjectorComponent.this.activityInjector());
            // The prefs store, auth manager and notification manager providers are each read once
            // per inject, so the activity holds what they returned at that moment.
            activity.prefManager = ActivityInjectorComponent.this.viewModelFactoryProvider.get();
            // The language settings repo and the notification queue manager come from static
            // helpers that take the component as an argument, like viewModelFactory.
            activity.languageSettingsRepo = ActivityInjectorComponent.languageSettingsRepo(ActivityInjectorComponent.this);
            activity.notificationQueueManager = ActivityInjectorComponent.provideNotificationQueueManager(ActivityInjectorComponent.this);
            // syncManager is an instance method of the component, not a provider field.
            activity.syncManager = ActivityInjectorComponent.this.syncManager();
            activity.viewModelFactory = ActivityInjectorComponent.viewModelFactory(ActivityInjectorComponent.this);
            activity.authManager = ActivityInjectorComponent.this.eventBusProvider2.get();
            activity.notificationManager = ActivityInjectorComponent.this.notificationManagerProvider.get();
        }
    }

    public final class AuditLogTabInjectorFactory implements AndroidInjector.Factory {
        public AuditLogTabInjectorFactory(di.AppComponent appComponent) {}

        @Override
        public AndroidInjector create(Object instance) {
            AuditLogTabFragment fragment = (AuditLogTabFragment) instance;
            Objects.requireNonNull(fragment);
            return new AuditLogTabInjector(fragment);
        }
    }

    /**
     * Injector for the linked items tab. It builds its view model chain directly, from repository
     * up to view model.
     */
    public final class LinkedItemsInjector implements AndroidInjector {
        public LinkedItemsInjector(LinkedItemsFragment fragment) {}

        @Override
        public void inject(Object instance) {
            LinkedItemsFragment fragment = (LinkedItemsFragment) instance;
            fragment.androidInjector = ActivityInjectorComponent.this.activityInjector();
            fragment.viewModelFactory = ActivityInjectorComponent.viewModelFactory(ActivityInjectorComponent.this);
            ActivityInjectorComponent component = ActivityInjectorComponent.this;
            // Each inject creates a new SearchRepository from the component's web service and the
            // current URL provider, so two linked items tabs never share a repository instance.
            fragment.viewModel = new LinkedItemTabViewModel(new GetLinkedItemsUseCase(new SearchRepository(component.webService(), component.urlProviderProvider.get())));
        }
    }

    public final class LinkedItemsInjectorFactory implements AndroidInjector.Factory {
        public LinkedItemsInjectorFactory(di.AppComponent appComponent) {}

        @Override
        public AndroidInjector create(Object instance) {
            LinkedItemsFragment fragment = (LinkedItemsFragment) instance;
            Objects.requireNonNull(fragment);
            return new LinkedItemsInjector(fragment);
        }
    }

    /**
     * Injector for the document tab. The view model is built here, with a use case for loading
     * documents and one for the floating action button options.
     */
    public final class DocumentTabInjector implements AndroidInjector {
        public DocumentTabInjector(DocumentTabFragment fragment) {}

        @Override
        public void inject(Object instance) {
            DocumentTabFragment fragment = (DocumentTabFragment) instance;
            fragment.androidInjector = ActivityInjectorComponent.this.activityInjector();
            fragment.viewModelFactory = ActivityInjectorComponent.viewModelFactory(ActivityInjectorComponent.this);
            ActivityInjectorComponent component = ActivityInjectorComponent.this;
            // DocumentDetailsFabOptionsUseCase takes no dependencies and is created anew each
            // time, along with the view model.
            fragment.viewModel = new DocumentTabViewModel(new GetDocumentsUseCase(component.fileRepositoryProvider.get()), new DocumentDetailsFabOptionsUseCase());
        }
    }

    public final class DocumentTabInjectorFactory implements AndroidInjector.Factory {
        public DocumentTabInjectorFactory(di.AppComponent appComponent) {}

        @Override
        public AndroidInjector create(Object instance) {
            DocumentTabFragment fragment = (DocumentTabFragment) instance;
            Objects.requireNonNull(fragment);
            return new DocumentTabInjector(fragment);
        }
    }

    public final class UrlSettingsListInjector implements AndroidInjector {
        public UrlSettingsListInjector(UrlSettingsListFragment fragment) {}

        @Override
        public void inject(Object instance) {
            UrlSettingsListFragment fragment = (UrlSettingsListFragment) instance;
            fragment.androidInjector = ActivityInjectorComponent.this.activityInjector();
            fragment.viewModelFactory = ActivityInjectorComponent.viewModelFactory(ActivityInjectorComponent.this);
        }
    }

    public final class UrlSettingsListInjectorFactory implements AndroidInjector.Factory {
        public UrlSettingsListInjectorFactory(di.AppComponent appComponent) {}

        @Override
        public AndroidInjector create(Object instance) {
            UrlSettingsListFragment fragment = (UrlSettingsListFragment) instance;
            Objects.requireNonNull(fragment);
            return new UrlSettingsListInjector(fragment);
        }
    }

    public final class AddUrlSettingsInjector implements AndroidInjector {
        public AddUrlSettingsInjector(AddUrlSettingsFragment fragment) {}

        @Override
        public void inject(Object instance) {
            AddUrlSettingsFragment fragment = (AddUrlSettingsFragment) instance;
            fragment.androidInjector = ActivityInjectorComponent.this.activityInjector();
            fragment.viewModelFactory = ActivityInjectorComponent.viewModelFactory(ActivityInjectorComponent.this);
        }
    }

    public final class AddUrlSettingsInjectorFactory implements AndroidInjector.Factory {
        public AddUrlSettingsInjectorFactory(di.AppComponent appComponent) {}

        @Override
        public AndroidInjector create(Object instance) {
            AddUrlSettingsFragment fragment = (AddUrlSettingsFragment) instance;
            Objects.requireNonNull(fragment);
            return new AddUrlSettingsInjector(fragment);
        }
    }

    /**
     * Sets the two shared fields on the details screen; it builds no view model, unlike the tab
     * screens.
     */
    public final class DetailsFragmentInjector implements AndroidInjector {
        public DetailsFragmentInjector(DetailsFragment fragment) {}

        @Override
        public void inject(Object instance) {
            DetailsFragment fragment = (DetailsFragment) instance;
            fragment.androidInjector = ActivityInjectorComponent.this.activityInjector();
            fragment.factory = ActivityInjectorComponent.viewModelFactory(ActivityInjectorComponent.this);
        }
    }

    /** The record details' pill tabs (the default details style): the view model factory. */
    public final class ChipTabDetailsFragmentInjectorFactory implements AndroidInjector.Factory {
        @Override
        public AndroidInjector create(Object instance) {
            app.ui.controls.ChipTabDetailsFragment fragment = Objects.requireNonNull((app.ui.controls.ChipTabDetailsFragment) instance);
            return injected -> {
                fragment.androidInjector = ActivityInjectorComponent.this.activityInjector();
                fragment.viewModelFactory = ActivityInjectorComponent.viewModelFactory(ActivityInjectorComponent.this);
            };
        }
    }

    public final class DetailsFragmentInjectorFactory implements AndroidInjector.Factory {
        public DetailsFragmentInjectorFactory(di.AppComponent appComponent) {}

        @Override
        public AndroidInjector create(Object instance) {
            DetailsFragment fragment = (DetailsFragment) instance;
            Objects.requireNonNull(fragment);
            return new DetailsFragmentInjector(fragment);
        }
    }

    /**
     * Only the activity injector is set; this fragment gets no view model factory.
     */
    public final class SubMenuFragmentInjector implements AndroidInjector {
        public SubMenuFragmentInjector(SubMenuFragment fragment) {}

        @Override
        public void inject(Object instance) {
            ((SubMenuFragment) instance).androidInjector = ActivityInjectorComponent.this.activityInjector();
        }
    }

    public final class SubMenuFragmentInjectorFactory implements AndroidInjector.Factory {
        public SubMenuFragmentInjectorFactory(di.AppComponent appComponent) {}

        @Override
        public AndroidInjector create(Object instance) {
            SubMenuFragment fragment = (SubMenuFragment) instance;
            Objects.requireNonNull(fragment);
            return new SubMenuFragmentInjector(fragment);
        }
    }

    /**
     * Injector for the layout map screen: the dispatching injector and the view model factory.
     */
    public final class LayoutMapFragmentInjector implements AndroidInjector {
        public LayoutMapFragmentInjector(LayoutMapFragment fragment) {}

        @Override
        public void inject(Object instance) {
            LayoutMapFragment fragment = (LayoutMapFragment) instance;
            fragment.androidInjector = ActivityInjectorComponent.this.activityInjector();
            fragment.factory = ActivityInjectorComponent.viewModelFactory(ActivityInjectorComponent.this);
        }
    }

    public final class LayoutMapFragmentInjectorFactory implements AndroidInjector.Factory {
        public LayoutMapFragmentInjectorFactory(di.AppComponent appComponent) {}

        @Override
        public AndroidInjector create(Object instance) {
            LayoutMapFragment fragment = (LayoutMapFragment) instance;
            Objects.requireNonNull(fragment);
            return new LayoutMapFragmentInjector(fragment);
        }
    }

    /**
     * Injector for entity search. It needs the broadcast manager in addition to the shared
     * fields and app directories (fileManager).
     */
    public final class EntitySearchFragmentInjector implements AndroidInjector {
        public EntitySearchFragmentInjector(EntitySearchFragment fragment) {}

        @Override
        public void inject(Object instance) {
            EntitySearchFragment fragment = (EntitySearchFragment) instance;
            fragment.androidInjector = ActivityInjectorComponent.this.activityInjector();
            // The broadcast manager wraps the application context, as localBroadcastManager(...)
            // does.
            fragment.broadcastManager = app.filter.FilterRepository.getInstance(ActivityInjectorComponent.this.applicationContext());
            fragment.factory = ActivityInjectorComponent.viewModelFactory(ActivityInjectorComponent.this);
            fragment.fileManager = ActivityInjectorComponent.this.appDirectoriesProvider.get();
        }
    }

    public final class EntitySearchFragmentInjectorFactory implements AndroidInjector.Factory {
        public EntitySearchFragmentInjectorFactory(di.AppComponent appComponent) {}

        @Override
        public AndroidInjector create(Object instance) {
            EntitySearchFragment fragment = (EntitySearchFragment) instance;
            Objects.requireNonNull(fragment);
            return new EntitySearchFragmentInjector(fragment);
        }
    }

    public final class QuickBookMenuInjector implements AndroidInjector {
        public QuickBookMenuInjector(QuickBookMenuFragment fragment) {}

        @Override
        public void inject(Object instance) {
            QuickBookMenuFragment fragment = (QuickBookMenuFragment) instance;
            fragment.androidInjector = ActivityInjectorComponent.this.activityInjector();
            fragment.viewModelFactory = ActivityInjectorComponent.viewModelFactory(ActivityInjectorComponent.this);
        }
    }

    public final class QuickBookMenuInjectorFactory implements AndroidInjector.Factory {
        public QuickBookMenuInjectorFactory(di.AppComponent appComponent) {}

        @Override
        public AndroidInjector create(Object instance) {
            QuickBookMenuFragment fragment = (QuickBookMenuFragment) instance;
            Objects.requireNonNull(fragment);
            return new QuickBookMenuInjector(fragment);
        }
    }

    public final class TabMenuInjector implements AndroidInjector {
        public TabMenuInjector(TabMenuFragment fragment) {}

        @Override
        public void inject(Object instance) {
            TabMenuFragment fragment = (TabMenuFragment) instance;
            fragment.androidInjector = ActivityInjectorComponent.this.activityInjector();
            fragment.viewModelFactory = ActivityInjectorComponent.viewModelFactory(ActivityInjectorComponent.this);
        }
    }

    public final class TabMenuInjectorFactory implements AndroidInjector.Factory {
        public TabMenuInjectorFactory(di.AppComponent appComponent) {}

        @Override
        public AndroidInjector create(Object instance) {
            TabMenuFragment fragment = (TabMenuFragment) instance;
            Objects.requireNonNull(fragment);
            return new TabMenuInjector(fragment);
        }
    }

    public final class QuickBookMenuTabInjector implements AndroidInjector {
        public QuickBookMenuTabInjector(QuickBookMenuTabFragment fragment) {}

        @Override
        public void inject(Object instance) {
            QuickBookMenuTabFragment fragment = (QuickBookMenuTabFragment) instance;
            fragment.androidInjector = ActivityInjectorComponent.this.activityInjector();
            fragment.viewModelFactory = ActivityInjectorComponent.viewModelFactory(ActivityInjectorComponent.this);
        }
    }

    public final class QuickBookMenuTabInjectorFactory implements AndroidInjector.Factory {
        public QuickBookMenuTabInjectorFactory(di.AppComponent appComponent) {}

        @Override
        public AndroidInjector create(Object instance) {
            QuickBookMenuTabFragment fragment = (QuickBookMenuTabFragment) instance;
            Objects.requireNonNull(fragment);
            return new QuickBookMenuTabInjector(fragment);
        }
    }

    public final class QuickBookDashboardInjector implements AndroidInjector {
        public QuickBookDashboardInjector(QuickBookDashboardFragment fragment) {}

        @Override
        public void inject(Object instance) {
            QuickBookDashboardFragment fragment = (QuickBookDashboardFragment) instance;
            fragment.androidInjector = ActivityInjectorComponent.this.activityInjector();
            fragment.viewModelFactory = ActivityInjectorComponent.viewModelFactory(ActivityInjectorComponent.this);
        }
    }

    public final class QuickBookDashboardInjectorFactory implements AndroidInjector.Factory {
        public QuickBookDashboardInjectorFactory(di.AppComponent appComponent) {}

        @Override
        public AndroidInjector create(Object instance) {
            QuickBookDashboardFragment fragment = (QuickBookDashboardFragment) instance;
            Objects.requireNonNull(fragment);
            return new QuickBookDashboardInjector(fragment);
        }
    }

    public final class MenuGridListInjector implements AndroidInjector {
        public MenuGridListInjector(MenuGridListFragment fragment) {}

        @Override
        public void inject(Object instance) {
            MenuGridListFragment fragment = (MenuGridListFragment) instance;
            fragment.androidInjector = ActivityInjectorComponent.this.activityInjector();
            fragment.viewModelFactory = ActivityInjectorComponent.viewModelFactory(ActivityInjectorComponent.this);
        }
    }

    public final class MenuGridListInjectorFactory implements AndroidInjector.Factory {
        public MenuGridListInjectorFactory(di.AppComponent appComponent) {}

        @Override
        public AndroidInjector create(Object instance) {
            MenuGridListFragment fragment = (MenuGridListFragment) instance;
            Objects.requireNonNull(fragment);
            return new MenuGridListInjector(fragment);
        }
    }

    public final class ConfigurationLoadInjector implements AndroidInjector {
        public ConfigurationLoadInjector(ConfigurationLoadFragment fragment) {}

        @Override
        public void inject(Object instance) {
            ConfigurationLoadFragment fragment = (ConfigurationLoadFragment) instance;
            fragment.androidInjector = ActivityInjectorComponent.this.activityInjector();
            fragment.viewModelFactory = ActivityInjectorComponent.viewModelFactory(ActivityInjectorComponent.this);
        }
    }

    public final class ConfigurationLoadInjectorFactory implements AndroidInjector.Factory {
        public ConfigurationLoadInjectorFactory(di.AppComponent appComponent) {}

        @Override
        public AndroidInjector create(Object instance) {
            ConfigurationLoadFragment fragment = (ConfigurationLoadFragment) instance;
            Objects.requireNonNull(fragment);
            return new ConfigurationLoadInjector(fragment);
        }
    }

    public final class ItemPickerDialogInjector implements AndroidInjector {
        public ItemPickerDialogInjector(ItemPickerDialog dialog) {}

        @Override
        public void inject(Object instance) {
            ItemPickerDialog dialog = (ItemPickerDialog) instance;
            dialog.androidInjector = ActivityInjectorComponent.this.activityInjector();
            dialog.viewModelFactory = ActivityInjectorComponent.viewModelFactory(ActivityInjectorComponent.this);
        }
    }

    public final class ItemPickerDialogInjectorFactory implements AndroidInjector.Factory {
        public ItemPickerDialogInjectorFactory(di.AppComponent appComponent) {}

        @Override
        public AndroidInjector create(Object instance) {
            ItemPickerDialog dialog = (ItemPickerDialog) instance;
            Objects.requireNonNull(dialog);
            return new ItemPickerDialogInjector(dialog);
        }
    }

    /**
     * Only the activity injector is set on selection dialogs.
     */
    public final class SelectionDialogInjector implements AndroidInjector {
        public SelectionDialogInjector(SelectionDialog dialog) {}

        @Override
        public void inject(Object instance) {
            ((SelectionDialog) instance).androidInjector = ActivityInjectorComponent.this.activityInjector();
        }
    }

    public final class SelectionDialogInjectorFactory implements AndroidInjector.Factory {
        public SelectionDialogInjectorFactory(di.AppComponent appComponent) {}

        @Override
        public AndroidInjector create(Object instance) {
            SelectionDialog dialog = (SelectionDialog) instance;
            Objects.requireNonNull(dialog);
            return new SelectionDialogInjector(dialog);
        }
    }

    /**
     * Only the activity injector is set; a null instance fails with NullPointerException on the
     * field write.
     */
    public final class PasteWeblinkInjector implements AndroidInjector {
        public PasteWeblinkInjector(PasteWeblinkFragment fragment) {}

        @Override
        public void inject(Object instance) {
            ((PasteWeblinkFragment) instance).androidInjector = ActivityInjectorComponent.this.activityInjector();
        }
    }

    public final class PasteWeblinkInjectorFactory implements AndroidInjector.Factory {
        public PasteWeblinkInjectorFactory(di.AppComponent appComponent) {}

        @Override
        public AndroidInjector create(Object instance) {
            PasteWeblinkFragment fragment = (PasteWeblinkFragment) instance;
            Objects.requireNonNull(fragment);
            return new PasteWeblinkInjector(fragment);
        }
    }

    public final class CategoryChooserDialogInjector implements AndroidInjector {
        public CategoryChooserDialogInjector(CategoryChooserDialog dialog) {}

        @Override
        public void inject(Object instance) {
            ((CategoryChooserDialog) instance).androidInjector = ActivityInjectorComponent.this.activityInjector();
        }
    }

    public final class CategoryChooserDialogInjectorFactory implements AndroidInjector.Factory {
        public CategoryChooserDialogInjectorFactory(di.AppComponent appComponent) {}

        @Override
        public AndroidInjector create(Object instance) {
            CategoryChooserDialog dialog = (CategoryChooserDialog) instance;
            Objects.requireNonNull(dialog);
            return new CategoryChooserDialogInjector(dialog);
        }
    }

    public final class ReviewSubmitDialogInjector implements AndroidInjector {
        public ReviewSubmitDialogInjector(ReviewSubmitDialog dialog) {}

        @Override
        public void inject(Object instance) {
            ((ReviewSubmitDialog) instance).androidInjector = ActivityInjectorComponent.this.activityInjector();
        }
    }

    public final class ReviewSubmitDialogInjectorFactory implements AndroidInjector.Factory {
        public ReviewSubmitDialogInjectorFactory(di.AppComponent appComponent) {}

        @Override
        public AndroidInjector create(Object instance) {
            ReviewSubmitDialog dialog = (ReviewSubmitDialog) instance;
            Objects.requireNonNull(dialog);
            return new ReviewSubmitDialogInjector(dialog);
        }
    }

    public final class NameSubmitDialogInjector implements AndroidInjector {
        public NameSubmitDialogInjector(NameSubmitDialogFragment dialog) {}

        @Override
        public void inject(Object instance) {
            ((NameSubmitDialogFragment) instance).androidInjector = ActivityInjectorComponent.this.activityInjector();
        }
    }

    public final class NameSubmitDialogInjectorFactory implements AndroidInjector.Factory {
        public NameSubmitDialogInjectorFactory(di.AppComponent appComponent) {}

        @Override
        public AndroidInjector create(Object instance) {
            NameSubmitDialogFragment dialog = (NameSubmitDialogFragment) instance;
            Objects.requireNonNull(dialog);
            return new NameSubmitDialogInjector(dialog);
        }
    }

    public final class MediaChooserDialogInjector implements AndroidInjector {
        public MediaChooserDialogInjector(MediaChooserDialog dialog) {}

        @Override
        public void inject(Object instance) {
            Objects.requireNonNull((MediaChooserDialog) instance);
        }
    }

    public final class MediaChooserDialogInjectorFactory implements AndroidInjector.Factory {
        public MediaChooserDialogInjectorFactory(di.AppComponent appComponent) {}

        @Override
        public AndroidInjector create(Object instance) {
            MediaChooserDialog dialog = (MediaChooserDialog) instance;
            Objects.requireNonNull(dialog);
            return new MediaChooserDialogInjector(dialog);
        }
    }

    public final class ChooseOptionBottomSheetInjector implements AndroidInjector {
        public ChooseOptionBottomSheetInjector(ChooseOptionBottomSheetDialog dialog) {}

        @Override
        public void inject(Object instance) {
            ((ChooseOptionBottomSheetDialog) instance).androidInjector = ActivityInjectorComponent.this.activityInjector();
        }
    }

    public final class ChooseOptionBottomSheetInjectorFactory implements AndroidInjector.Factory {
        public ChooseOptionBottomSheetInjectorFactory(di.AppComponent appComponent) {}

        @Override
        public AndroidInjector create(Object instance) {
            ChooseOptionBottomSheetDialog dialog = (ChooseOptionBottomSheetDialog) instance;
            Objects.requireNonNull(dialog);
            return new ChooseOptionBottomSheetInjector(dialog);
        }
    }

    public final class AutoSaveSearchDialogInjector implements AndroidInjector {
        public AutoSaveSearchDialogInjector(AutoSaveSearchDialog dialog) {}

        @Override
        public void inject(Object instance) {
            ((AutoSaveSearchDialog) instance).androidInjector = ActivityInjectorComponent.this.activityInjector();
            ((AutoSaveSearchDialog) instance).viewModelFactory = ActivityInjectorComponent.viewModelFactory(ActivityInjectorComponent.this);
        }
    }

    public final class AutoSaveSearchDialogInjectorFactory implements AndroidInjector.Factory {
        public AutoSaveSearchDialogInjectorFactory(di.AppComponent appComponent) {}

        @Override
        public AndroidInjector create(Object instance) {
            AutoSaveSearchDialog dialog = (AutoSaveSearchDialog) instance;
            Objects.requireNonNull(dialog);
            return new AutoSaveSearchDialogInjector(dialog);
        }
    }

    /**
     * Record data list dialogs receive only the activity injector: they use no view model,
     * like the other auto-save dialogs.
     */
    public final class RecordDataListDialogInjector implements AndroidInjector {
        public RecordDataListDialogInjector(RecordDataListDialog dialog) {}

        @Override
        public void inject(Object instance) {
            RecordDataListDialog dialog = (RecordDataListDialog) instance;
            dialog.androidInjector = ActivityInjectorComponent.this.activityInjector();
        }
    }

    public final class RecordDataListDialogInjectorFactory implements AndroidInjector.Factory {
        public RecordDataListDialogInjectorFactory(di.AppComponent appComponent) {}

        @Override
        public AndroidInjector create(Object instance) {
            RecordDataListDialog dialog = (RecordDataListDialog) instance;
            Objects.requireNonNull(dialog);
            return new RecordDataListDialogInjector(dialog);
        }
    }

    /**
     * Only the activity injector is set on constrained list dialogs.
     */
    public final class ConstrainedListDialogInjector implements AndroidInjector {
        public ConstrainedListDialogInjector(ConstrainedListDialog dialog) {}

        @Override
        public void inject(Object instance) {
            ((ConstrainedListDialog) instance).androidInjector = ActivityInjectorComponent.this.activityInjector();
        }
    }

    public final class ConstrainedListDialogInjectorFactory implements AndroidInjector.Factory {
        public ConstrainedListDialogInjectorFactory(di.AppComponent appComponent) {}

        @Override
        public AndroidInjector create(Object instance) {
            ConstrainedListDialog dialog = (ConstrainedListDialog) instance;
            Objects.requireNonNull(dialog);
            return new ConstrainedListDialogInjector(dialog);
        }
    }

    /**
     * Injector for the schedule list; it sets the two shared fields.
     */
    public final class ScheduleListInjector implements AndroidInjector {
        public ScheduleListInjector(ScheduleListFragment fragment) {}

        @Override
        public void inject(Object instance) {
            ScheduleListFragment fragment = (ScheduleListFragment) instance;
            fragment.androidInjector = ActivityInjectorComponent.this.activityInjector();
            fragment.viewModelFactory = ActivityInjectorComponent.viewModelFactory(ActivityInjectorComponent.this);
        }
    }

    public final class ScheduleListInjectorFactory implements AndroidInjector.Factory {
        public ScheduleListInjectorFactory(di.AppComponent appComponent) {}

        @Override
        public AndroidInjector create(Object instance) {
            ScheduleListFragment fragment = (ScheduleListFragment) instance;
            Objects.requireNonNull(fragment);
            return new ScheduleListInjector(fragment);
        }
    }

    /**
     * Injector for the reminder dialog; it sets only the activity injector: the dialog uses no
     * view model.
     */
    public final class ReminderDialogInjector implements AndroidInjector {
        public ReminderDialogInjector(ReminderDialogFragment dialog) {}

        @Override
        public void inject(Object instance) {
            ReminderDialogFragment dialog = (ReminderDialogFragment) instance;
            dialog.androidInjector = ActivityInjectorComponent.this.activityInjector();
        }
    }

    public final class ReminderDialogInjectorFactory implements AndroidInjector.Factory {
        public ReminderDialogInjectorFactory(di.AppComponent appComponent) {}

        @Override
        public AndroidInjector create(Object instance) {
            ReminderDialogFragment dialog = (ReminderDialogFragment) instance;
            Objects.requireNonNull(dialog);
            return new ReminderDialogInjector(dialog);
        }
    }

    // From piece ActivityInjectorComponent.8.java:
    /**
     * Implements AndroidInjector<CalteDor>, so the application instance is handed to this object for
     * injection. Each nested Factory/injector pair below serves one activity, fragment, dialog, widget
     * provider or service type. Every pair follows one shape: the Factory rejects a null target, and
     * the injector assigns that target's fields.
     */
    /**
     * Field names here don't match their provider types. This one yields DeepLinkHandler, and the
     * one below yields AppDirectories. Go by the declared type when wiring, not by the name.
     */
    public Provider<DeepLinkHandler> appSelectionSourceProvider;
    public Provider<AppDirectories> aboutPresenterProvider;

    public final DatabaseModule appScope;
    /**
     * Untyped providers held as Object. Nothing shown reads them, so their element types cannot be
     * checked at compile time here.
     */
    public Provider<Object> injectorFactoryProviderM;
    public Provider<Object> injectorFactoryProviderN;
    public Provider<Object> injectorFactoryProviderQ;
    public Provider<Object> injectorFactoryProviderR;
    public Provider<Object> injectorFactoryProviderU;
    public Provider<Object> injectorFactoryProviderZ;
    public Provider<Object> injectorFactoryProviderB;
    public Provider<Object> injectorFactoryProviderC;
    public Provider<Object> injectorFactoryProviderF;
    public Provider<Object> injectorFactoryProviderG;
    public Provider<Object> injectorFactoryProviderH;
    public Provider<Object> injectorFactoryProviderI;
    public Provider<Object> injectorFactoryProviderJ;
    public Provider<Object> injectorFactoryProviderMm;
    public Provider<Object> injectorFactoryProviderNn;
    public Provider<Object> injectorFactoryProviderD0;
    /**
     * Despite its name, this provider supplies PrefsStore. The injectors assign its result to
     * prefManager, and OAuthAuthorizerInjector also assigns it to prefAction.
     */
    public Provider<PrefsStore> viewModelFactoryProvider;
    /**
     * Despite its name, this provider supplies AuthManager. Every injector that has an authManager
     * field reads it from here.
     */
    public Provider<AuthManager> eventBusProvider2;

    /**
     * The constructor ignores its argument, so one instance can inject any number of widget
     * providers. The target is chosen only by the inject() call.
     */
    public final class AddMenuListWidgetInjector implements AndroidInjector<AddMenuListWidgetProvider> {

        public AddMenuListWidgetInjector(AddMenuListWidgetProvider addFormWidget) {
        }

        @Override
        public void inject(AddMenuListWidgetProvider addFormWidget) {
            // The widget provider gets only its launcher repository (the app session store) and
            // none of the shared activity fields.
            addFormWidget.launcherRepo = appSessionStoreProvider.get();
        }
    }

    /**
     * The FormRecord constructor argument is ignored, as in every factory here. Only create()
     * matters.
     */
    public final class AddMenuListWidgetServiceSubcomponentFactory implements AndroidInjector.Factory<AddMenuListWidgetService> {

        public AddMenuListWidgetServiceSubcomponentFactory(FormRecord instance) {
        }

        @Override
        public AndroidInjector<AddMenuListWidgetService> create(AddMenuListWidgetService instance) {
            // requireNonNull makes create(null) throw NullPointerException right away, instead of
            // failing later inside inject(). Every factory in this class does the same.
            return new AddMenuListWidgetServiceInjector(Objects.requireNonNull(instance));
        }
    }

    /**
     * The name does not match the target. This injects SelsaRioSelectionFragment, with only the
     * androidInjector and viewModelFactory fields.
     */
    public final class CalendarSubcomponent implements AndroidInjector<SelsaRioSelectionFragment> {

        public CalendarSubcomponent(SelsaRioSelectionFragment selsaRioSelectionFragment) {
        }

        @Override
        public void inject(SelsaRioSelectionFragment selsaRioSelectionFragment) {
            // The child injector is set first, so fragments hosted by this one can be injected
            // through it.
            selsaRioSelectionFragment.androidInjector = activityInjector();
            // appContext(...) is called with the outer instance on each injection. Whether it
            // returns a shared factory is decided by that method, not here.
            selsaRioSelectionFragment.viewModelFactory = viewModelFactory(ActivityInjectorComponent.this);
        }
    }

    public final class CalendarSubcomponentFactory implements AndroidInjector.Factory<SelsaRioSelectionFragment> {

        public CalendarSubcomponentFactory(FormRecord instance) {
        }

        @Override
        public AndroidInjector<SelsaRioSelectionFragment> create(SelsaRioSelectionFragment instance) {
            return new CalendarSubcomponent(Objects.requireNonNull(instance));
        }
    }

    /**
     * Targets ScheduleDetailDialog despite the name. Besides the usual pair, it also receives
     * appDirectories from aboutPresenterProvider, which yields AppDirectories.
     */
    public final class WidgetSettingsSubcomponent implements AndroidInjector<ScheduleDetailDialog> {

        public WidgetSettingsSubcomponent(ScheduleDetailDialog widgetDialog) {
        }

        @Override
        public void inject(ScheduleDetailDialog widgetDialog) {
            widgetDialog.androidInjector = activityInjector();
            widgetDialog.viewModelFactory = viewModelFactory(ActivityInjectorComponent.this);
            widgetDialog.appDirectories = aboutPresenterProvider.get();
        }
    }

    public final class WidgetSettingsSubcomponentFactory implements AndroidInjector.Factory<ScheduleDetailDialog> {

        public WidgetSettingsSubcomponentFactory(FormRecord instance) {
        }

        @Override
        public AndroidInjector<ScheduleDetailDialog> create(ScheduleDetailDialog instance) {
            return new WidgetSettingsSubcomponent(Objects.requireNonNull(instance));
        }
    }

    /**
     * Targets PeopleGroupDialog and sets only androidInjector. Any other injected field on that
     * dialog stays at its default value.
     */
    public final class ExportSubcomponent implements AndroidInjector<PeopleGroupDialog> {

        public ExportSubcomponent(PeopleGroupDialog exportDialog) {
        }

        @Override
        public void inject(PeopleGroupDialog exportDialog) {
            exportDialog.androidInjector = activityInjector();
        }
    }

    /**
     * Factory for PeopleGroupDialog. It follows the same null-check-then-wrap pattern as the other
     * factories.
     */
    public final class ExportSubcomponentFactory implements AndroidInjector.Factory<PeopleGroupDialog> {
        public ExportSubcomponentFactory(ConstructorMarker marker) {
        }

        @Override
        public AndroidInjector<PeopleGroupDialog> create(final PeopleGroupDialog arg0) {
            Objects.requireNonNull(arg0);
            return new ExportSubcomponent(arg0);
        }
    }

    /**
     * Targets AddFieldDescriptionDialog and sets only androidInjector.
     */
    public final class SyncSubcomponent implements AndroidInjector<AddFieldDescriptionDialog> {

        public SyncSubcomponent(AddFieldDescriptionDialog fragment) {
        }

        @Override
        public void inject(AddFieldDescriptionDialog fragment) {
            fragment.androidInjector = activityInjector();
        }
    }

    public final class SyncSubcomponentFactory implements AndroidInjector.Factory<AddFieldDescriptionDialog> {

        public SyncSubcomponentFactory(FormRecord instance) {
        }

        @Override
        public AndroidInjector<AddFieldDescriptionDialog> create(AddFieldDescriptionDialog instance) {
            return new SyncSubcomponent(Objects.requireNonNull(instance));
        }
    }

    /**
     * Targets ReminderDialogFragment and sets only androidInjector.
     */
    public final class FilterSubcomponent implements AndroidInjector<ReminderDialogFragment> {

        public FilterSubcomponent(ReminderDialogFragment filterDialogFragment) {
        }

        @Override
        public void inject(ReminderDialogFragment filterDialogFragment) {
            filterDialogFragment.androidInjector = activityInjector();
        }
    }

    public final class FilterSubcomponentFactory implements AndroidInjector.Factory<ReminderDialogFragment> {

        public FilterSubcomponentFactory(FormRecord instance) {
        }

        @Override
        public AndroidInjector<ReminderDialogFragment> create(ReminderDialogFragment instance) {
            return new FilterSubcomponent(Objects.requireNonNull(instance));
        }
    }

    /**
     * Targets AutoSaveInputDialog2. inject() assigns nothing, so even androidInjector stays unset,
     * and that dialog cannot inject child fragments through this path.
     */
    public final class NavigationSubcomponent implements AndroidInjector<AutoSaveInputDialog2> {

        public NavigationSubcomponent(AutoSaveInputDialog2 navigationDialog) {
        }

        @Override
        public void inject(AutoSaveInputDialog2 navigationDialog) {
        }
    }

    public final class NavigationSubcomponentFactory implements AndroidInjector.Factory<AutoSaveInputDialog2> {

        public NavigationSubcomponentFactory(FormRecord instance) {
        }

        @Override
        public AndroidInjector<AutoSaveInputDialog2> create(AutoSaveInputDialog2 instance) {
            return new NavigationSubcomponent(Objects.requireNonNull(instance));
        }
    }

    /**
     * Targets AutoSaveInputDialog and sets only androidInjector. The "2" variant above sets
     * nothing at all.
     */
    public final class ThemeSubcomponent implements AndroidInjector<AutoSaveInputDialog> {

        public ThemeSubcomponent(AutoSaveInputDialog themeDialog) {
        }

        @Override
        public void inject(AutoSaveInputDialog themeDialog) {
            themeDialog.androidInjector = activityInjector();
        }
    }

    public final class ThemeSubcomponentFactory implements AndroidInjector.Factory<AutoSaveInputDialog> {

        public ThemeSubcomponentFactory(FormRecord instance) {
        }

        @Override
        public AndroidInjector<AutoSaveInputDialog> create(AutoSaveInputDialog instance) {
            return new ThemeSubcomponent(Objects.requireNonNull(instance));
        }
    }

    /**
     * ProfileActivity gets only androidInjector and factory, not the shared activity set
     * used by the other activities.
     */
    public final class ProfileSubcomponent implements AndroidInjector<ProfileActivity> {

        public ProfileSubcomponent(ProfileActivity profileAct) {
        }

        @Override
        public void inject(ProfileActivity profileAct) {
            profileAct.androidInjector = activityInjector();
            profileAct.factory = viewModelFactory(ActivityInjectorComponent.this);
        }
    }

    public final class ProfileSubcomponentFactory implements AndroidInjector.Factory<ProfileActivity> {

        public ProfileSubcomponentFactory(FormRecord instance) {
        }

        @Override
        public AndroidInjector<ProfileActivity> create(ProfileActivity instance) {
            return new ProfileSubcomponent(Objects.requireNonNull(instance));
        }
    }

    /**
     * Targets EntityChooserDialog. The factory lands in a field named factory rather than
     * viewModelFactory.
     */
    public final class SearchSubcomponent implements AndroidInjector<EntityChooserDialog> {

        public SearchSubcomponent(EntityChooserDialog entityChooserDialog) {
        }

        @Override
        public void inject(EntityChooserDialog entityChooserDialog) {
            entityChooserDialog.androidInjector = activityInjector();
            entityChooserDialog.factory = viewModelFactory(ActivityInjectorComponent.this);
        }
    }

    public final class SearchSubcomponentFactory implements AndroidInjector.Factory<EntityChooserDialog> {

        public SearchSubcomponentFactory(FormRecord instance) {
        }

        @Override
        public AndroidInjector<EntityChooserDialog> create(EntityChooserDialog instance) {
            return new SearchSubcomponent(Objects.requireNonNull(instance));
        }
    }

    /**
     * Targets TemplateListFragment2. TemplateListFragment, a different class, has its own pair
     * below.
     */
    public final class MarketplaceSubcomponent implements AndroidInjector<TemplateListFragment2> {

        public MarketplaceSubcomponent(TemplateListFragment2 templatesAct) {
        }

        @Override
        public void inject(TemplateListFragment2 templatesAct) {
            templatesAct.androidInjector = activityInjector();
            templatesAct.viewModelFactory = viewModelFactory(ActivityInjectorComponent.this);
        }
    }

    public final class MarketplaceSubcomponentFactory implements AndroidInjector.Factory<TemplateListFragment2> {

        public MarketplaceSubcomponentFactory(FormRecord instance) {
        }

        @Override
        public AndroidInjector<TemplateListFragment2> create(TemplateListFragment2 instance) {
            return new MarketplaceSubcomponent(Objects.requireNonNull(instance));
        }
    }

    /**
     * Injector for AddFieldDialogFragment. As a fragment it gets androidInjector (its child fragment
     * injector), plus a viewModelFactory. The constructor argument is not kept; the
     * instance to fill arrives again in inject.
     */
    public final class BackupInjector2 implements AndroidInjector {
        public BackupInjector2(AddFieldDialogFragment addFieldDialogFragment) {
        }

        @Override // dagger.android.AndroidInjector
        public void inject(Object obj) {
            AddFieldDialogFragment addFieldDialogFragment = (AddFieldDialogFragment) obj;
            addFieldDialogFragment.androidInjector = ActivityInjectorComponent.this.activityInjector();
            // appContext(...) is called once for each factory field instead of being cached here.
            // Every injector that fills two factory fields calls it twice.
            addFieldDialogFragment.viewModelFactory = ActivityInjectorComponent.viewModelFactory(ActivityInjectorComponent.this);
        }
    }

    public final class BackupInjectorBuilder implements AndroidInjector.Factory<AddFieldDialogFragment> {

        public BackupInjectorBuilder(FormRecord instance) {
        }

        @Override
        public AndroidInjector<AddFieldDialogFragment> create(AddFieldDialogFragment instance) {
            return new BackupInjector2(Objects.requireNonNull(instance));
        }
    }

    /**
     * This is the marketplace TemplateListFragment. It sets the same two fields as
     * TemplateListFragment2.
     */
    public final class TemplateListFragmentSubcomponent implements AndroidInjector<TemplateListFragment> {

        public TemplateListFragmentSubcomponent(TemplateListFragment templateListFragment) {
        }

        @Override
        public void inject(TemplateListFragment templateListFragment) {
            templateListFragment.androidInjector = activityInjector();
            templateListFragment.viewModelFactory = viewModelFactory(ActivityInjectorComponent.this);
        }
    }

    public final class TemplateListFragmentSubcomponentFactory implements AndroidInjector.Factory<TemplateListFragment> {

        public TemplateListFragmentSubcomponentFactory(FormRecord instance) {
        }

        @Override
        public AndroidInjector<TemplateListFragment> create(TemplateListFragment instance) {
            return new TemplateListFragmentSubcomponent(Objects.requireNonNull(instance));
        }
    }

    public final class AppSelectionFragmentSubcomponent implements AndroidInjector<AppSelectionFragment> {

        public AppSelectionFragmentSubcomponent(AppSelectionFragment appSelectionFragment) {
        }

        @Override
        public void inject(AppSelectionFragment appSelectionFragment) {
            appSelectionFragment.androidInjector = activityInjector();
            appSelectionFragment.viewModelFactory = viewModelFactory(ActivityInjectorComponent.this);
        }
    }

    /**
     * This is the factory for AppSelectionFragment. Unlike most factories here, its name lacks the
     * "Subcomponent" suffix.
     */
    public final class AppSelectionFactory implements AndroidInjector.Factory<AppSelectionFragment> {

        public AppSelectionFactory(FormRecord instance) {
        }

        @Override
        public AndroidInjector<AppSelectionFragment> create(AppSelectionFragment instance) {
            return new AppSelectionFragmentSubcomponent(Objects.requireNonNull(instance));
        }
    }

    /**
     * DetailsOverviewActivity receives the full activity set, identical to TelsaNiaActivity.
     */
    public final class DetailsOverviewSubcomponent implements AndroidInjector<DetailsOverviewActivity> {

        public DetailsOverviewSubcomponent(DetailsOverviewActivity detailsAct) {
        }

        @Override
        public void inject(DetailsOverviewActivity detailsAct) {
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(detailsAct, activityInjector());
            detailsAct.prefManager = viewModelFactoryProvider.get();
            detailsAct.languageSettingsRepo = languageSettingsRepo(ActivityInjectorComponent.this);
            detailsAct.notificationQueueManager = provideNotificationQueueManager(ActivityInjectorComponent.this);
            detailsAct.syncManager = syncManager();
            detailsAct.viewModelFactory = viewModelFactory(ActivityInjectorComponent.this);

            detailsAct.authManager = eventBusProvider2.get();
            detailsAct.notificationManager = notificationManagerProvider.get();
        }
    }

    public final class DetailsOverviewSubcomponentFactory implements AndroidInjector.Factory<DetailsOverviewActivity> {

        public DetailsOverviewSubcomponentFactory(FormRecord instance) {
        }

        @Override
        public AndroidInjector<DetailsOverviewActivity> create(DetailsOverviewActivity instance) {
            return new DetailsOverviewSubcomponent(Objects.requireNonNull(instance));
        }
    }

    public final class NfcScanSubcomponent implements AndroidInjector<NFCScanActivity> {

        public NfcScanSubcomponent(NFCScanActivity nfcScanAct) {
        }

        @Override
        public void inject(NFCScanActivity nfcScanAct) {
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(nfcScanAct, activityInjector());
            nfcScanAct.prefManager = viewModelFactoryProvider.get();
            nfcScanAct.languageSettingsRepo = languageSettingsRepo(ActivityInjectorComponent.this);
            nfcScanAct.notificationQueueManager = provideNotificationQueueManager(ActivityInjectorComponent.this);
            nfcScanAct.syncManager = syncManager();
            nfcScanAct.viewModelFactory = viewModelFactory(ActivityInjectorComponent.this);

            nfcScanAct.authManager = eventBusProvider2.get();
            nfcScanAct.notificationManager = notificationManagerProvider.get();
        }
    }

    public final class NfcScanSubcomponentFactory implements AndroidInjector.Factory<NFCScanActivity> {

        /**
         * The parameter name differs from the other factories, but it is still ignored.
         */
        public NfcScanSubcomponentFactory(FormRecord formRecord) {
        }

        @Override
        public AndroidInjector<NFCScanActivity> create(NFCScanActivity instance) {
            return new NfcScanSubcomponent(Objects.requireNonNull(instance));
        }
    }

    public final class AuditLogSubcomponent implements AndroidInjector<AuditLogActivity> {

        public AuditLogSubcomponent(AuditLogActivity auditLogAct) {
        }

        @Override
        public void inject(AuditLogActivity auditLogAct) {
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(auditLogAct, activityInjector());
            auditLogAct.prefManager = viewModelFactoryProvider.get();
            auditLogAct.languageSettingsRepo = languageSettingsRepo(ActivityInjectorComponent.this);
            auditLogAct.notificationQueueManager = provideNotificationQueueManager(ActivityInjectorComponent.this);
            auditLogAct.syncManager = syncManager();
            auditLogAct.viewModelFactory = viewModelFactory(ActivityInjectorComponent.this);

            auditLogAct.authManager = eventBusProvider2.get();
            auditLogAct.notificationManager = notificationManagerProvider.get();
        }
    }

    /**
     * Returns AuditLogSubcomponent instead of a nested injector like the other factories. Its
     * inject rules live in that class, not in this file.
     */
    public final class AuditLogSubcomponentFactory implements AndroidInjector.Factory {
        public AuditLogSubcomponentFactory(ParentComponent parentComponent) {
        }

        @Override // dagger.android.AndroidInjector.Factory
        public AndroidInjector create(Object obj) {
            AuditLogActivity auditLogActivity = (AuditLogActivity) obj;
            // The cast on the line above lets null through unchanged, so this check is what
            // rejects a null instance. It throws NullPointerException before any injector is
            // created. Every factory below follows the same order: cast, null check, construct.
            Objects.requireNonNull(auditLogActivity);
            return new AuditLogSubcomponent(auditLogActivity);
        }
    }

    /**
     * WhiteboardActivity is registered but inject() assigns nothing. All of its injectable fields
     * keep their defaults after injection.
     */
    public final class WhiteboardSubcomponent implements AndroidInjector<WhiteboardActivity> {

        public WhiteboardSubcomponent(WhiteboardActivity whiteboardAct) {
        }

        @Override
        public void inject(WhiteboardActivity whiteboardAct) {
        }
    }

    public final class WhiteboardSubcomponentFactory implements AndroidInjector.Factory<WhiteboardActivity> {

        public WhiteboardSubcomponentFactory(FormRecord instance) {
        }

        @Override
        public AndroidInjector<WhiteboardActivity> create(WhiteboardActivity instance) {
            return new WhiteboardSubcomponent(Objects.requireNonNull(instance));
        }
    }

    public final class CompanyInformationSubcomponent implements AndroidInjector<EditCompanyInformationActivity> {

        public CompanyInformationSubcomponent(EditCompanyInformationActivity compInfoAct) {
        }

        @Override
        public void inject(EditCompanyInformationActivity compInfoAct) {
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(compInfoAct, activityInjector());
            compInfoAct.prefManager = viewModelFactoryProvider.get();
            compInfoAct.languageSettingsRepo = languageSettingsRepo(ActivityInjectorComponent.this);
            compInfoAct.notificationQueueManager = provideNotificationQueueManager(ActivityInjectorComponent.this);
            compInfoAct.syncManager = syncManager();
            compInfoAct.viewModelFactory = viewModelFactory(ActivityInjectorComponent.this);

            compInfoAct.authManager = eventBusProvider2.get();
            compInfoAct.notificationManager = notificationManagerProvider.get();
        }
    }

    public final class CompanyInformationSubcomponentFactory implements AndroidInjector.Factory<EditCompanyInformationActivity> {

        public CompanyInformationSubcomponentFactory(FormRecord instance) {
        }

        @Override
        public AndroidInjector<EditCompanyInformationActivity> create(EditCompanyInformationActivity instance) {
            return new CompanyInformationSubcomponent(Objects.requireNonNull(instance));
        }
    }

    /**
     * This is the full activity set plus a new PhotoEditViewModel.
     */
    public final class PhotoEditorSubcomponent implements AndroidInjector<SelectedImageListActivity> {

        public PhotoEditorSubcomponent(SelectedImageListActivity selectedImageListAct) {
        }

        @Override
        public void inject(SelectedImageListActivity selectedImageListAct) {
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(selectedImageListAct, activityInjector());
            selectedImageListAct.prefManager = viewModelFactoryProvider.get();
            selectedImageListAct.languageSettingsRepo = languageSettingsRepo(ActivityInjectorComponent.this);
            selectedImageListAct.notificationQueueManager = provideNotificationQueueManager(ActivityInjectorComponent.this);
            selectedImageListAct.syncManager = syncManager();
            selectedImageListAct.viewModelFactory = viewModelFactory(ActivityInjectorComponent.this);

            selectedImageListAct.authManager = eventBusProvider2.get();
            selectedImageListAct.notificationManager = notificationManagerProvider.get();

            // This is built with new, not taken from a provider, so every injection replaces the
            // activity's PhotoEditViewModel with a fresh instance. Re-injecting the same activity
            // would drop any state it held.
            selectedImageListAct.viewModel = new PhotoEditViewModel();
        }
    }

    public final class PhotoEditorSubcomponentFactory implements AndroidInjector.Factory<SelectedImageListActivity> {

        public PhotoEditorSubcomponentFactory(FormRecord instance) {
        }

        @Override
        public AndroidInjector<SelectedImageListActivity> create(SelectedImageListActivity instance) {
            return new PhotoEditorSubcomponent(Objects.requireNonNull(instance));
        }
    }

    /**
     * DeepLinkHandlerActivity uses a different set. It gets dataUpdateManager and deepLinkHandler
     * in place of notificationQueueManager, syncManager, authManager and notificationManager.
     */
    public final class DeepLinkSubcomponent implements AndroidInjector<DeepLinkHandlerActivity> {

        public DeepLinkSubcomponent(DeepLinkHandlerActivity deepLinkAct) {
        }

        @Override
        public void inject(DeepLinkHandlerActivity deepLinkAct) {
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(deepLinkAct, activityInjector());
            deepLinkAct.prefManager = viewModelFactoryProvider.get();
            deepLinkAct.languageSettingsRepo = languageSettingsRepo(ActivityInjectorComponent.this);
            deepLinkAct.dataUpdateManager = dataUpdateManager(ActivityInjectorComponent.this);
            // appSelectionSourceProvider yields the DeepLinkHandler, despite its name.
            deepLinkAct.deepLinkHandler = appSelectionSourceProvider.get();
            // viewModelFactory is set last here, after deepLinkHandler. No other field depends on
            // it within this method.
            deepLinkAct.viewModelFactory = viewModelFactory(ActivityInjectorComponent.this);
        }
    }

    public final class DeepLinkSubcomponentFactory implements AndroidInjector.Factory<DeepLinkHandlerActivity> {

        public DeepLinkSubcomponentFactory(FormRecord instance) {
        }

        @Override
        public AndroidInjector<DeepLinkHandlerActivity> create(DeepLinkHandlerActivity instance) {
            return new DeepLinkSubcomponent(Objects.requireNonNull(instance));
        }
    }

    public final class LayoutMapSubcomponent implements AndroidInjector<LayoutMapActivity> {

        public LayoutMapSubcomponent(LayoutMapActivity layoutMapAct) {
        }

        @Override
        public void inject(LayoutMapActivity layoutMapAct) {
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(layoutMapAct, activityInjector());
            layoutMapAct.prefManager = viewModelFactoryProvider.get();
            layoutMapAct.languageSettingsRepo = languageSettingsRepo(ActivityInjectorComponent.this);
            layoutMapAct.notificationQueueManager = provideNotificationQueueManager(ActivityInjectorComponent.this);
            layoutMapAct.syncManager = syncManager();
            layoutMapAct.viewModelFactory = viewModelFactory(ActivityInjectorComponent.this);

            layoutMapAct.authManager = eventBusProvider2.get();
            layoutMapAct.notificationManager = notificationManagerProvider.get();
        }
    }

    public final class LayoutMapSubcomponentFactory implements AndroidInjector.Factory<LayoutMapActivity> {

        public LayoutMapSubcomponentFactory(FormRecord instance) {
        }

        @Override
        public AndroidInjector<LayoutMapActivity> create(LayoutMapActivity instance) {
            return new LayoutMapSubcomponent(Objects.requireNonNull(instance));
        }
    }

    public final class ViewPlaceMarkerSubcomponent implements AndroidInjector<ViewPlaceMarkerActivity> {

        public ViewPlaceMarkerSubcomponent(ViewPlaceMarkerActivity viewPlaceMarkerAct) {
        }

        @Override
        public void inject(ViewPlaceMarkerActivity viewPlaceMarkerAct) {
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(viewPlaceMarkerAct, activityInjector());
            viewPlaceMarkerAct.prefManager = viewModelFactoryProvider.get();
            viewPlaceMarkerAct.languageSettingsRepo = languageSettingsRepo(ActivityInjectorComponent.this);
            viewPlaceMarkerAct.notificationQueueManager = provideNotificationQueueManager(ActivityInjectorComponent.this);
            viewPlaceMarkerAct.syncManager = syncManager();
            viewPlaceMarkerAct.viewModelFactory = viewModelFactory(ActivityInjectorComponent.this);

            viewPlaceMarkerAct.authManager = eventBusProvider2.get();
            viewPlaceMarkerAct.notificationManager = notificationManagerProvider.get();
        }
    }

    public final class ViewPlaceMarkerSubcomponentFactory implements AndroidInjector.Factory<ViewPlaceMarkerActivity> {

        public ViewPlaceMarkerSubcomponentFactory(FormRecord instance) {
        }

        @Override
        public AndroidInjector<ViewPlaceMarkerActivity> create(ViewPlaceMarkerActivity instance) {
            return new ViewPlaceMarkerSubcomponent(Objects.requireNonNull(instance));
        }
    }

    public final class AddEditPlaceMarkerInjector implements AndroidInjector<AddEditPlaceMarkerActivity> {

        public AddEditPlaceMarkerInjector(AddEditPlaceMarkerActivity addEditAct) {
        }

        @Override
        public void inject(AddEditPlaceMarkerActivity addEditAct) {
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(addEditAct, activityInjector());
            addEditAct.prefManager = viewModelFactoryProvider.get();
            addEditAct.languageSettingsRepo = languageSettingsRepo(ActivityInjectorComponent.this);
            addEditAct.notificationQueueManager = provideNotificationQueueManager(ActivityInjectorComponent.this);
            addEditAct.syncManager = syncManager();
            addEditAct.viewModelFactory = viewModelFactory(ActivityInjectorComponent.this);

            addEditAct.authManager = eventBusProvider2.get();
            addEditAct.notificationManager = notificationManagerProvider.get();
        }
    }

    public final class AddEditPlaceMarkerActivityBuilder implements AndroidInjector.Factory<AddEditPlaceMarkerActivity> {

        public AddEditPlaceMarkerActivityBuilder(FormRecord instance) {
        }

        @Override
        public AndroidInjector<AddEditPlaceMarkerActivity> create(AddEditPlaceMarkerActivity instance) {
            return new AddEditPlaceMarkerInjector(Objects.requireNonNull(instance));
        }
    }

    public final class FormViewSubcomponent implements AndroidInjector<FormViewActivity> {

        public FormViewSubcomponent(FormViewActivity formViewAct) {
        }

        @Override
        public void inject(FormViewActivity formViewAct) {
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(formViewAct, activityInjector());
            formViewAct.prefManager = viewModelFactoryProvider.get();
            formViewAct.languageSettingsRepo = languageSettingsRepo(ActivityInjectorComponent.this);
            formViewAct.notificationQueueManager = provideNotificationQueueManager(ActivityInjectorComponent.this);
            formViewAct.syncManager = syncManager();
            formViewAct.viewModelFactory = viewModelFactory(ActivityInjectorComponent.this);

            formViewAct.authManager = eventBusProvider2.get();
            formViewAct.notificationManager = notificationManagerProvider.get();
        }
    }

    public final class FormViewSubcomponentFactory implements AndroidInjector.Factory<FormViewActivity> {

        public FormViewSubcomponentFactory(FormRecord instance) {
        }

        @Override
        public AndroidInjector<FormViewActivity> create(FormViewActivity instance) {
            return new FormViewSubcomponent(Objects.requireNonNull(instance));
        }
    }

    /**
     * NotificationActivity receives the full activity set. No factory is declared for it in this
     * class, unlike the other pairs.
     */
    public final class NotificationSubcomponent implements AndroidInjector<NotificationActivity> {

        public NotificationSubcomponent(NotificationActivity notificationAct) {
        }

        @Override
        public void inject(NotificationActivity notificationAct) {
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(notificationAct, activityInjector());
            notificationAct.prefManager = viewModelFactoryProvider.get();
            notificationAct.languageSettingsRepo = languageSettingsRepo(ActivityInjectorComponent.this);
            notificationAct.notificationQueueManager = provideNotificationQueueManager(ActivityInjectorComponent.this);
            notificationAct.syncManager = syncManager();
            notificationAct.viewModelFactory = viewModelFactory(ActivityInjectorComponent.this);

            notificationAct.authManager = eventBusProvider2.get();
            notificationAct.notificationManager = notificationManagerProvider.get();
        }
    }

    // From piece ActivityInjectorComponent.9.java:
    /**
     * Dagger-Android member injection for the activities and dialog fragments listed in the imports.
     * Each screen has two nested classes: a Factory that checks the instance for null and builds an
     * injector, and an injector whose inject(Object) casts the instance and assigns its fields. A
     * Factory is resolved by the concrete class of the instance, so passing any other type to create
     * or inject throws ClassCastException at the cast.
     */
    public Provider<Object> activityInjectorFactory;
    public Provider<Object> activityInjectorProvider;
    public Provider<Object> analyticsProvider;
    public Provider<Object> dispatchingInjector;
    public Provider<Object> viewModelFactory;
    public Provider<Object> analyticsTracker;
    public Provider<Object> cacheStore;
    public Provider<Object> eventBus;
    public Provider<Object> notificationManager;
    public Provider<Object> accountProvider;
    public Provider<Object> dataFilterProvider;
    public Provider<Object> photoEditorProcessor;
    /**
     * Despite its name, this provider supplies FileRepository. The repository-viewer and
     * cloud-file-picker injectors call get() on it once for each collaborator they build.
     */
    public Provider<FileRepository> databaseProvider;

    /**
     * Injector for FormEditFragment. It fills the same two fields as BackupInjector2, because both
     * targets are fragments with the same injected members.
     */
    public final class PreferenceMembersInjector implements AndroidInjector {
        public PreferenceMembersInjector(FormEditFragment formEditFragment) {
        }

        @Override // dagger.android.AndroidInjector
        public void inject(Object obj) {
            FormEditFragment formEditFragment = (FormEditFragment) obj;
            formEditFragment.androidInjector = ActivityInjectorComponent.this.activityInjector();
            formEditFragment.viewModelFactory = ActivityInjectorComponent.viewModelFactory(ActivityInjectorComponent.this);
        }
    }

    /**
     * Injector for NotificationActivity. It fills the full activity field set:
     * dispatchingInjector, prefManager, languageSettingsRepo, notificationQueueManager, syncManager,
     * viewModelFactory, authManager and notificationManager. The dashboard, scanner, marketplace,
     * review, template, sync, picker and repository injectors repeat this set. A field added to
     * the shared activity base must be added to each of them.
     */
    public final class NotificationInjector implements AndroidInjector {
        public NotificationInjector(NotificationActivity notificationActivity) {
        }

        @Override // dagger.android.AndroidInjector
        public void inject(Object obj) {
            NotificationActivity notificationActivity = (NotificationActivity) obj;
            // dispatchingInjector is assigned first, so the activity can inject its own fragments
            // through this component's activityInjector().
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(notificationActivity, ActivityInjectorComponent.this.activityInjector());
            notificationActivity.prefManager = ActivityInjectorComponent.this.viewModelFactoryProvider.get();
            // languageSettingsRepo and notificationQueueManager come from static helpers that take
            // this component. They are built on each inject, not read from a Provider field.
            notificationActivity.languageSettingsRepo = ActivityInjectorComponent.languageSettingsRepo(ActivityInjectorComponent.this);
            notificationActivity.notificationQueueManager = ActivityInjectorComponent.provideNotificationQueueManager(ActivityInjectorComponent.this);
            // syncManager() is called for each inject. The manager is therefore tied to that
            // call, not held by the component.
            notificationActivity.syncManager = ActivityInjectorComponent.this.syncManager();
            notificationActivity.viewModelFactory = ActivityInjectorComponent.viewModelFactory(ActivityInjectorComponent.this);
            notificationActivity.authManager = ActivityInjectorComponent.this.eventBusProvider2.get();
            // notificationManagerProvider yields android.app.NotificationManager, the platform
            // service type, not an app class.
            notificationActivity.notificationManager = ActivityInjectorComponent.this.notificationManagerProvider.get();
        }
    }

    /**
     * Factory for NotificationInjector. Like every factory here, it takes ParentComponent in its
     * constructor but does not keep it.
     */
    public final class NotificationSubcomponentFactory implements AndroidInjector.Factory {
        public NotificationSubcomponentFactory(ParentComponent parentComponent) {
        }

        @Override // dagger.android.AndroidInjector.Factory
        public AndroidInjector create(Object obj) {
            NotificationActivity notificationActivity = (NotificationActivity) obj;
            Objects.requireNonNull(notificationActivity);
            return new NotificationInjector(notificationActivity);
        }
    }

    /**
     * Returns AddScheduleActivityInjector, whose field list is defined elsewhere.
     */
    public final class AddScheduleActivityInjectorFactory implements AndroidInjector.Factory {
        public AddScheduleActivityInjectorFactory(ParentComponent parentComponent) {
        }

        @Override // dagger.android.AndroidInjector.Factory
        public AndroidInjector create(Object obj) {
            AddScheduleActivity addScheduleActivity = (AddScheduleActivity) obj;
            Objects.requireNonNull(addScheduleActivity);
            return new AddScheduleActivityInjector(addScheduleActivity);
        }
    }

    /**
     * Returns TelsaNiaActivityInjector, whose field list is defined elsewhere.
     */
    public final class TelsaNiaActivityBuilder implements AndroidInjector.Factory {
        public TelsaNiaActivityBuilder(ParentComponent parentComponent) {
        }

        @Override // dagger.android.AndroidInjector.Factory
        public AndroidInjector create(Object obj) {
            TelsaNiaActivity telsaNiaActivity = (TelsaNiaActivity) obj;
            Objects.requireNonNull(telsaNiaActivity);
            return new TelsaNiaActivityInjector(telsaNiaActivity);
        }
    }

    /**
     * RecordVideoActivity gets the base set plus viewModelFactory, but not authManager or
     * notificationManager.
     */
    public final class RecordVideoInjector implements AndroidInjector {
        public RecordVideoInjector(RecordVideoActivity recordVideoActivity) {
        }

        @Override // dagger.android.AndroidInjector
        public void inject(Object obj) {
            RecordVideoActivity recordVideoActivity = (RecordVideoActivity) obj;
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(recordVideoActivity, ActivityInjectorComponent.this.activityInjector());
            recordVideoActivity.prefManager = ActivityInjectorComponent.this.viewModelFactoryProvider.get();
            recordVideoActivity.languageSettingsRepo = ActivityInjectorComponent.languageSettingsRepo(ActivityInjectorComponent.this);
            recordVideoActivity.notificationQueueManager = ActivityInjectorComponent.provideNotificationQueueManager(ActivityInjectorComponent.this);
            recordVideoActivity.syncManager = ActivityInjectorComponent.this.syncManager();
            recordVideoActivity.viewModelFactory = ActivityInjectorComponent.viewModelFactory(ActivityInjectorComponent.this);
        }
    }

    public final class RecordVideoSubcomponentFactory implements AndroidInjector.Factory {
        public RecordVideoSubcomponentFactory(ParentComponent parentComponent) {
        }

        @Override // dagger.android.AndroidInjector.Factory
        public AndroidInjector create(Object obj) {
            RecordVideoActivity recordVideoActivity = (RecordVideoActivity) obj;
            Objects.requireNonNull(recordVideoActivity);
            return new RecordVideoInjector(recordVideoActivity);
        }
    }

    /**
     * Injector for RecordAudioDialog. It is a fragment, so it receives androidInjector and
     * factory only.
     */
    public final class CryptoMembersInjector implements AndroidInjector {
        public CryptoMembersInjector(RecordAudioDialog recordAudioDialog) {
        }

        @Override // dagger.android.AndroidInjector
        public void inject(Object obj) {
            RecordAudioDialog recordAudioDialog = (RecordAudioDialog) obj;
            recordAudioDialog.androidInjector = ActivityInjectorComponent.this.activityInjector();
            recordAudioDialog.factory = ActivityInjectorComponent.viewModelFactory(ActivityInjectorComponent.this);
        }
    }

    public final class CryptoSubcomponentFactory implements AndroidInjector.Factory {
        public CryptoSubcomponentFactory(ParentComponent parentComponent) {
        }

        @Override // dagger.android.AndroidInjector.Factory
        public AndroidInjector create(Object obj) {
            RecordAudioDialog recordAudioDialog = (RecordAudioDialog) obj;
            Objects.requireNonNull(recordAudioDialog);
            return new CryptoMembersInjector(recordAudioDialog);
        }
    }

    /**
     * UrlSettingsActivity gets only dispatchingInjector, prefManager, languageSettingsRepo and
     * viewModelFactory. It gets no notificationQueueManager or syncManager, so any code in it that
     * uses those fields will see them unset.
     */
    public final class UrlSettingsInjector implements AndroidInjector {
        public UrlSettingsInjector(UrlSettingsActivity urlSettingsActivity) {
        }

        @Override // dagger.android.AndroidInjector
        public void inject(Object obj) {
            UrlSettingsActivity urlSettingsActivity = (UrlSettingsActivity) obj;
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(urlSettingsActivity, ActivityInjectorComponent.this.activityInjector());
            urlSettingsActivity.prefManager = ActivityInjectorComponent.this.viewModelFactoryProvider.get();
            urlSettingsActivity.languageSettingsRepo = ActivityInjectorComponent.languageSettingsRepo(ActivityInjectorComponent.this);
            urlSettingsActivity.viewModelFactory = ActivityInjectorComponent.viewModelFactory(ActivityInjectorComponent.this);
        }
    }

    public final class UrlSettingsSubcomponentFactory implements AndroidInjector.Factory {
        public UrlSettingsSubcomponentFactory(ParentComponent parentComponent) {
        }

        @Override // dagger.android.AndroidInjector.Factory
        public AndroidInjector create(Object obj) {
            UrlSettingsActivity urlSettingsActivity = (UrlSettingsActivity) obj;
            Objects.requireNonNull(urlSettingsActivity);
            return new UrlSettingsInjector(urlSettingsActivity);
        }
    }

    /**
     * Injector for DashboardActivity, with the full activity field set.
     */
    public final class DashboardInjector implements AndroidInjector {
        public DashboardInjector(DashboardActivity dashboardActivity) {
        }

        @Override // dagger.android.AndroidInjector
        public void inject(Object obj) {
            DashboardActivity dashboardActivity = (DashboardActivity) obj;
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(dashboardActivity, ActivityInjectorComponent.this.activityInjector());
            dashboardActivity.prefManager = ActivityInjectorComponent.this.viewModelFactoryProvider.get();
            dashboardActivity.languageSettingsRepo = ActivityInjectorComponent.languageSettingsRepo(ActivityInjectorComponent.this);
            dashboardActivity.notificationQueueManager = ActivityInjectorComponent.provideNotificationQueueManager(ActivityInjectorComponent.this);
            dashboardActivity.syncManager = ActivityInjectorComponent.this.syncManager();
            dashboardActivity.viewModelFactory = ActivityInjectorComponent.viewModelFactory(ActivityInjectorComponent.this);
            dashboardActivity.authManager = ActivityInjectorComponent.this.eventBusProvider2.get();
            dashboardActivity.notificationManager = ActivityInjectorComponent.this.notificationManagerProvider.get();
        }
    }

    public final class DashboardSubcomponentFactory implements AndroidInjector.Factory {
        public DashboardSubcomponentFactory(ParentComponent parentComponent) {
        }

        @Override // dagger.android.AndroidInjector.Factory
        public AndroidInjector create(Object obj) {
            DashboardActivity dashboardActivity = (DashboardActivity) obj;
            Objects.requireNonNull(dashboardActivity);
            return new DashboardInjector(dashboardActivity);
        }
    }

    /**
     * Injector for BarCodeScannerActivity, with the full activity field set.
     */
    public final class BarCodeScannerInjector implements AndroidInjector {
        public BarCodeScannerInjector(BarCodeScannerActivity barCodeScannerActivity) {
        }

        @Override // dagger.android.AndroidInjector
        public void inject(Object obj) {
            BarCodeScannerActivity barCodeScannerActivity = (BarCodeScannerActivity) obj;
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(barCodeScannerActivity, ActivityInjectorComponent.this.activityInjector());
            barCodeScannerActivity.prefManager = ActivityInjectorComponent.this.viewModelFactoryProvider.get();
            barCodeScannerActivity.languageSettingsRepo = ActivityInjectorComponent.languageSettingsRepo(ActivityInjectorComponent.this);
            barCodeScannerActivity.notificationQueueManager = ActivityInjectorComponent.provideNotificationQueueManager(ActivityInjectorComponent.this);
            barCodeScannerActivity.syncManager = ActivityInjectorComponent.this.syncManager();
            barCodeScannerActivity.viewModelFactory = ActivityInjectorComponent.viewModelFactory(ActivityInjectorComponent.this);
            barCodeScannerActivity.authManager = ActivityInjectorComponent.this.eventBusProvider2.get();
            barCodeScannerActivity.notificationManager = ActivityInjectorComponent.this.notificationManagerProvider.get();
        }
    }

    public final class BarCodeScannerSubcomponentFactory implements AndroidInjector.Factory {
        public BarCodeScannerSubcomponentFactory(ParentComponent parentComponent) {
        }

        @Override // dagger.android.AndroidInjector.Factory
        public AndroidInjector create(Object obj) {
            BarCodeScannerActivity barCodeScannerActivity = (BarCodeScannerActivity) obj;
            Objects.requireNonNull(barCodeScannerActivity);
            return new BarCodeScannerInjector(barCodeScannerActivity);
        }
    }

    public final class WebViewerInjector implements AndroidInjector {
        public WebViewerInjector(WebViewerActivity webViewerActivity) {
        }

        @Override // dagger.android.AndroidInjector
        public void inject(Object obj) {
            WebViewerActivity webViewerActivity = (WebViewerActivity) obj;
        }
    }

    public final class WebViewerSubcomponentFactory implements AndroidInjector.Factory {
        public WebViewerSubcomponentFactory(ParentComponent parentComponent) {
        }

        @Override // dagger.android.AndroidInjector.Factory
        public AndroidInjector create(Object obj) {
            WebViewerActivity webViewerActivity = (WebViewerActivity) obj;
            Objects.requireNonNull(webViewerActivity);
            return new WebViewerInjector(webViewerActivity);
        }
    }

    /**
     * Injector for UpdateBiometricActivity. It fills the full set plus a second factory field,
     * factory.
     */
    public final class UpdateBiometricInjector implements AndroidInjector {
        public UpdateBiometricInjector(UpdateBiometricActivity updateBiometricActivity) {
        }

        @Override // dagger.android.AndroidInjector
        public void inject(Object obj) {
            UpdateBiometricActivity updateBiometricActivity = (UpdateBiometricActivity) obj;
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(updateBiometricActivity, ActivityInjectorComponent.this.activityInjector());
            updateBiometricActivity.prefManager = ActivityInjectorComponent.this.viewModelFactoryProvider.get();
            updateBiometricActivity.languageSettingsRepo = ActivityInjectorComponent.languageSettingsRepo(ActivityInjectorComponent.this);
            updateBiometricActivity.notificationQueueManager = ActivityInjectorComponent.provideNotificationQueueManager(ActivityInjectorComponent.this);
            updateBiometricActivity.syncManager = ActivityInjectorComponent.this.syncManager();
            updateBiometricActivity.viewModelFactory = ActivityInjectorComponent.viewModelFactory(ActivityInjectorComponent.this);
            updateBiometricActivity.authManager = ActivityInjectorComponent.this.eventBusProvider2.get();
            updateBiometricActivity.notificationManager = ActivityInjectorComponent.this.notificationManagerProvider.get();
            // factory is filled by a separate appContext(...) call from viewModelFactory three
            // lines above. Whether the two are the same object depends on appContext.
            updateBiometricActivity.factory = ActivityInjectorComponent.viewModelFactory(ActivityInjectorComponent.this);
        }
    }

    public final class UpdateBiometricSubcomponentFactory implements AndroidInjector.Factory {
        public UpdateBiometricSubcomponentFactory(ParentComponent parentComponent) {
        }

        @Override // dagger.android.AndroidInjector.Factory
        public AndroidInjector create(Object obj) {
            UpdateBiometricActivity updateBiometricActivity = (UpdateBiometricActivity) obj;
            Objects.requireNonNull(updateBiometricActivity);
            return new UpdateBiometricInjector(updateBiometricActivity);
        }
    }

    /**
     * Injector for UpdatePictureActivity. It fills the full set plus viewModelFactory5.
     */
    public final class UpdatePictureInjector implements AndroidInjector {
        public UpdatePictureInjector(UpdatePictureActivity updatePictureActivity) {
        }

        @Override // dagger.android.AndroidInjector
        public void inject(Object obj) {
            UpdatePictureActivity updatePictureActivity = (UpdatePictureActivity) obj;
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(updatePictureActivity, ActivityInjectorComponent.this.activityInjector());
            updatePictureActivity.prefManager = ActivityInjectorComponent.this.viewModelFactoryProvider.get();
            updatePictureActivity.languageSettingsRepo = ActivityInjectorComponent.languageSettingsRepo(ActivityInjectorComponent.this);
            updatePictureActivity.notificationQueueManager = ActivityInjectorComponent.provideNotificationQueueManager(ActivityInjectorComponent.this);
            updatePictureActivity.syncManager = ActivityInjectorComponent.this.syncManager();
            updatePictureActivity.viewModelFactory = ActivityInjectorComponent.viewModelFactory(ActivityInjectorComponent.this);
            updatePictureActivity.authManager = ActivityInjectorComponent.this.eventBusProvider2.get();
            updatePictureActivity.notificationManager = ActivityInjectorComponent.this.notificationManagerProvider.get();
            // Filled by its own appContext(...) call, separate from viewModelFactory.
            updatePictureActivity.factory = ActivityInjectorComponent.viewModelFactory(ActivityInjectorComponent.this);
        }
    }

    public final class UpdatePictureSubcomponentFactory implements AndroidInjector.Factory {
        public UpdatePictureSubcomponentFactory(ParentComponent parentComponent) {
        }

        @Override // dagger.android.AndroidInjector.Factory
        public AndroidInjector create(Object obj) {
            UpdatePictureActivity updatePictureActivity = (UpdatePictureActivity) obj;
            Objects.requireNonNull(updatePictureActivity);
            return new UpdatePictureInjector(updatePictureActivity);
        }
    }

    /**
     * OAuthAuthorizerActivity gets a reduced set: dispatchingInjector, prefManager,
     * languageSettingsRepo and prefAction.
     */
    public final class OAuthAuthorizerInjector implements AndroidInjector {
        public OAuthAuthorizerInjector(OAuthAuthorizerActivity oAuthAuthorizerActivity) {
        }

        @Override // dagger.android.AndroidInjector
        public void inject(Object obj) {
            OAuthAuthorizerActivity oAuthAuthorizerActivity = (OAuthAuthorizerActivity) obj;
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(oAuthAuthorizerActivity, ActivityInjectorComponent.this.activityInjector());
            oAuthAuthorizerActivity.prefManager = ActivityInjectorComponent.this.viewModelFactoryProvider.get();
            oAuthAuthorizerActivity.languageSettingsRepo = ActivityInjectorComponent.languageSettingsRepo(ActivityInjectorComponent.this);
            // This is a second get() on the provider that filled prefManager. The two fields hold
            // the same instance only if that provider is scoped.
            oAuthAuthorizerActivity.prefAction = ActivityInjectorComponent.this.viewModelFactoryProvider.get();
        }
    }

    public final class OAuthAuthorizerSubcomponentFactory implements AndroidInjector.Factory {
        public OAuthAuthorizerSubcomponentFactory(ParentComponent parentComponent) {
        }

        @Override // dagger.android.AndroidInjector.Factory
        public AndroidInjector create(Object obj) {
            OAuthAuthorizerActivity oAuthAuthorizerActivity = (OAuthAuthorizerActivity) obj;
            Objects.requireNonNull(oAuthAuthorizerActivity);
            return new OAuthAuthorizerInjector(oAuthAuthorizerActivity);
        }
    }

    /**
     * Injector for TestActivity. It fills the full activity field set.
     */
    public final class TestActivityInjector implements AndroidInjector {
        public TestActivityInjector(TestActivity testActivity) {
        }

        @Override // dagger.android.AndroidInjector
        public void inject(Object obj) {
            TestActivity testActivity = (TestActivity) obj;
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(testActivity, ActivityInjectorComponent.this.activityInjector());
            testActivity.prefManager = ActivityInjectorComponent.this.viewModelFactoryProvider.get();
            testActivity.languageSettingsRepo = ActivityInjectorComponent.languageSettingsRepo(ActivityInjectorComponent.this);
            testActivity.notificationQueueManager = ActivityInjectorComponent.provideNotificationQueueManager(ActivityInjectorComponent.this);
            testActivity.syncManager = ActivityInjectorComponent.this.syncManager();
            testActivity.viewModelFactory = ActivityInjectorComponent.viewModelFactory(ActivityInjectorComponent.this);
            testActivity.authManager = ActivityInjectorComponent.this.eventBusProvider2.get();
            testActivity.notificationManager = ActivityInjectorComponent.this.notificationManagerProvider.get();
            ActivityInjectorComponent.this.createMediaRepo();
            ActivityInjectorComponent.this.createAnalyticsRepo();
        }
    }

    public final class TestActivitySubcomponentFactory implements AndroidInjector.Factory {
        public TestActivitySubcomponentFactory(ParentComponent parentComponent) {
        }

        @Override // dagger.android.AndroidInjector.Factory
        public AndroidInjector create(Object obj) {
            TestActivity testActivity = (TestActivity) obj;
            Objects.requireNonNull(testActivity);
            return new TestActivityInjector(testActivity);
        }
    }

    /**
     * Injector for ReviewListActivity, with the full activity field set.
     */
    public final class ReviewListInjector implements AndroidInjector {
        public ReviewListInjector(ReviewListActivity reviewListActivity) {
        }

        @Override // dagger.android.AndroidInjector
        public void inject(Object obj) {
            ReviewListActivity reviewListActivity = (ReviewListActivity) obj;
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(reviewListActivity, ActivityInjectorComponent.this.activityInjector());
            reviewListActivity.prefManager = ActivityInjectorComponent.this.viewModelFactoryProvider.get();
            reviewListActivity.languageSettingsRepo = ActivityInjectorComponent.languageSettingsRepo(ActivityInjectorComponent.this);
            reviewListActivity.notificationQueueManager = ActivityInjectorComponent.provideNotificationQueueManager(ActivityInjectorComponent.this);
            reviewListActivity.syncManager = ActivityInjectorComponent.this.syncManager();
            reviewListActivity.viewModelFactory = ActivityInjectorComponent.viewModelFactory(ActivityInjectorComponent.this);
            reviewListActivity.authManager = ActivityInjectorComponent.this.eventBusProvider2.get();
            reviewListActivity.notificationManager = ActivityInjectorComponent.this.notificationManagerProvider.get();
        }
    }

    public final class ReviewListSubcomponentFactory implements AndroidInjector.Factory {
        public ReviewListSubcomponentFactory(ParentComponent parentComponent) {
        }

        @Override // dagger.android.AndroidInjector.Factory
        public AndroidInjector create(Object obj) {
            ReviewListActivity reviewListActivity = (ReviewListActivity) obj;
            Objects.requireNonNull(reviewListActivity);
            return new ReviewListInjector(reviewListActivity);
        }
    }

    /**
     * Injector for TemplateDetailsActivity, with the full activity field set.
     */
    public final class TemplateDetailsInjector implements AndroidInjector {
        public TemplateDetailsInjector(TemplateDetailsActivity templateDetailsActivity) {
        }

        @Override // dagger.android.AndroidInjector
        public void inject(Object obj) {
            TemplateDetailsActivity templateDetailsActivity = (TemplateDetailsActivity) obj;
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(templateDetailsActivity, ActivityInjectorComponent.this.activityInjector());
            templateDetailsActivity.prefManager = ActivityInjectorComponent.this.viewModelFactoryProvider.get();
            templateDetailsActivity.languageSettingsRepo = ActivityInjectorComponent.languageSettingsRepo(ActivityInjectorComponent.this);
            templateDetailsActivity.notificationQueueManager = ActivityInjectorComponent.provideNotificationQueueManager(ActivityInjectorComponent.this);
            templateDetailsActivity.syncManager = ActivityInjectorComponent.this.syncManager();
            templateDetailsActivity.viewModelFactory = ActivityInjectorComponent.viewModelFactory(ActivityInjectorComponent.this);
            templateDetailsActivity.authManager = ActivityInjectorComponent.this.eventBusProvider2.get();
            templateDetailsActivity.notificationManager = ActivityInjectorComponent.this.notificationManagerProvider.get();
        }
    }

    public final class TemplateDetailsSubcomponentFactory implements AndroidInjector.Factory {
        public TemplateDetailsSubcomponentFactory(ParentComponent parentComponent) {
        }

        @Override // dagger.android.AndroidInjector.Factory
        public AndroidInjector create(Object obj) {
            TemplateDetailsActivity templateDetailsActivity = (TemplateDetailsActivity) obj;
            Objects.requireNonNull(templateDetailsActivity);
            return new TemplateDetailsInjector(templateDetailsActivity);
        }
    }

    /**
     * Injector for AppMarketPlaceActivity, with the full activity field set.
     */
    public final class AppMarketPlaceInjector implements AndroidInjector {
        public AppMarketPlaceInjector(AppMarketPlaceActivity appMarketPlaceActivity) {
        }

        @Override // dagger.android.AndroidInjector
        public void inject(Object obj) {
            AppMarketPlaceActivity appMarketPlaceActivity = (AppMarketPlaceActivity) obj;
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(appMarketPlaceActivity, ActivityInjectorComponent.this.activityInjector());
            appMarketPlaceActivity.prefManager = ActivityInjectorComponent.this.viewModelFactoryProvider.get();
            appMarketPlaceActivity.languageSettingsRepo = ActivityInjectorComponent.languageSettingsRepo(ActivityInjectorComponent.this);
            appMarketPlaceActivity.notificationQueueManager = ActivityInjectorComponent.provideNotificationQueueManager(ActivityInjectorComponent.this);
            appMarketPlaceActivity.syncManager = ActivityInjectorComponent.this.syncManager();
            appMarketPlaceActivity.viewModelFactory = ActivityInjectorComponent.viewModelFactory(ActivityInjectorComponent.this);
            appMarketPlaceActivity.authManager = ActivityInjectorComponent.this.eventBusProvider2.get();
            appMarketPlaceActivity.notificationManager = ActivityInjectorComponent.this.notificationManagerProvider.get();
        }
    }

    public final class AppMarketPlaceActivityBuilder implements AndroidInjector.Factory {
        public AppMarketPlaceActivityBuilder(ParentComponent parentComponent) {
        }

        @Override // dagger.android.AndroidInjector.Factory
        public AndroidInjector create(Object obj) {
            AppMarketPlaceActivity appMarketPlaceActivity = (AppMarketPlaceActivity) obj;
            Objects.requireNonNull(appMarketPlaceActivity);
            return new AppMarketPlaceInjector(appMarketPlaceActivity);
        }
    }

    /**
     * Injector for AppSelectionActivity. It fills the full set plus factory and
     * deepLinkManager.
     */
    public final class AppSelectionActivitySubcomponent implements AndroidInjector {
        public AppSelectionActivitySubcomponent(AppSelectionActivity appSelectionActivity) {
        }

        @Override // dagger.android.AndroidInjector
        public void inject(Object obj) {
            AppSelectionActivity appSelectionActivity = (AppSelectionActivity) obj;
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(appSelectionActivity, ActivityInjectorComponent.this.activityInjector());
            appSelectionActivity.prefManager = ActivityInjectorComponent.this.viewModelFactoryProvider.get();
            appSelectionActivity.languageSettingsRepo = ActivityInjectorComponent.languageSettingsRepo(ActivityInjectorComponent.this);
            appSelectionActivity.notificationQueueManager = ActivityInjectorComponent.provideNotificationQueueManager(ActivityInjectorComponent.this);
            appSelectionActivity.syncManager = ActivityInjectorComponent.this.syncManager();
            appSelectionActivity.viewModelFactory = ActivityInjectorComponent.viewModelFactory(ActivityInjectorComponent.this);
            appSelectionActivity.authManager = ActivityInjectorComponent.this.eventBusProvider2.get();
            appSelectionActivity.notificationManager = ActivityInjectorComponent.this.notificationManagerProvider.get();
            // factory comes from its own appContext(...) call, separate from
            // viewModelFactory.
            appSelectionActivity.factory = ActivityInjectorComponent.viewModelFactory(ActivityInjectorComponent.this);
            // The deep-link handler is assigned last. Anything in the activity that reads it must
            // run after injection has finished.
            appSelectionActivity.deepLinkManager = ActivityInjectorComponent.this.appSelectionSourceProvider.get();
        }
    }

    public final class AppSelectionActivityBuilder implements AndroidInjector.Factory {
        public AppSelectionActivityBuilder(ParentComponent parentComponent) {
        }

        @Override // dagger.android.AndroidInjector.Factory
        public AndroidInjector create(Object obj) {
            AppSelectionActivity appSelectionActivity = (AppSelectionActivity) obj;
            Objects.requireNonNull(appSelectionActivity);
            return new AppSelectionActivitySubcomponent(appSelectionActivity);
        }
    }

    /**
     * Injector for SyncPreviewActivity. It fills the full set plus factory.
     */
    public final class SyncPreviewInjector implements AndroidInjector {
        public SyncPreviewInjector(SyncPreviewActivity syncPreviewActivity) {
        }

        @Override // dagger.android.AndroidInjector
        public void inject(Object obj) {
            SyncPreviewActivity syncPreviewActivity = (SyncPreviewActivity) obj;
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(syncPreviewActivity, ActivityInjectorComponent.this.activityInjector());
            syncPreviewActivity.prefManager = ActivityInjectorComponent.this.viewModelFactoryProvider.get();
            syncPreviewActivity.languageSettingsRepo = ActivityInjectorComponent.languageSettingsRepo(ActivityInjectorComponent.this);
            syncPreviewActivity.notificationQueueManager = ActivityInjectorComponent.provideNotificationQueueManager(ActivityInjectorComponent.this);
            syncPreviewActivity.syncManager = ActivityInjectorComponent.this.syncManager();
            syncPreviewActivity.viewModelFactory = ActivityInjectorComponent.viewModelFactory(ActivityInjectorComponent.this);
            syncPreviewActivity.authManager = ActivityInjectorComponent.this.eventBusProvider2.get();
            syncPreviewActivity.notificationManager = ActivityInjectorComponent.this.notificationManagerProvider.get();
            // factory is filled by a second appContext(...) call.
            syncPreviewActivity.factory = ActivityInjectorComponent.viewModelFactory(ActivityInjectorComponent.this);
        }
    }

    public final class SyncPreviewSubcomponentFactory implements AndroidInjector.Factory {
        public SyncPreviewSubcomponentFactory(ParentComponent parentComponent) {
        }

        @Override // dagger.android.AndroidInjector.Factory
        public AndroidInjector create(Object obj) {
            SyncPreviewActivity syncPreviewActivity = (SyncPreviewActivity) obj;
            Objects.requireNonNull(syncPreviewActivity);
            return new SyncPreviewInjector(syncPreviewActivity);
        }
    }

    /**
     * Injector for FilePickerActivity. It fills the full set plus viewModelFactory6.
     */
    public final class FilePickerInjector implements AndroidInjector {
        public FilePickerInjector(FilePickerActivity filePickerActivity) {
        }

        @Override // dagger.android.AndroidInjector
        public void inject(Object obj) {
            FilePickerActivity filePickerActivity = (FilePickerActivity) obj;
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(filePickerActivity, ActivityInjectorComponent.this.activityInjector());
            filePickerActivity.prefManager = ActivityInjectorComponent.this.viewModelFactoryProvider.get();
            filePickerActivity.languageSettingsRepo = ActivityInjectorComponent.languageSettingsRepo(ActivityInjectorComponent.this);
            filePickerActivity.notificationQueueManager = ActivityInjectorComponent.provideNotificationQueueManager(ActivityInjectorComponent.this);
            filePickerActivity.syncManager = ActivityInjectorComponent.this.syncManager();
            filePickerActivity.viewModelFactory = ActivityInjectorComponent.viewModelFactory(ActivityInjectorComponent.this);
            filePickerActivity.authManager = ActivityInjectorComponent.this.eventBusProvider2.get();
            filePickerActivity.notificationManager = ActivityInjectorComponent.this.notificationManagerProvider.get();
            // viewModelProvider is filled by its own appContext(...) call.
            filePickerActivity.viewModelProvider = ActivityInjectorComponent.viewModelFactory(ActivityInjectorComponent.this);
        }
    }

    public final class FilePickerSubcomponentFactory implements AndroidInjector.Factory {
        public FilePickerSubcomponentFactory(ParentComponent parentComponent) {
        }

        @Override // dagger.android.AndroidInjector.Factory
        public AndroidInjector create(Object obj) {
            FilePickerActivity filePickerActivity = (FilePickerActivity) obj;
            Objects.requireNonNull(filePickerActivity);
            return new FilePickerInjector(filePickerActivity);
        }
    }

    /**
     * Injector for CloudFilePickerActivity. It fills the full activity field set.
     */
    public final class CloudFilePickerInjector implements AndroidInjector {
        public CloudFilePickerInjector(CloudFilePickerActivity cloudFilePickerActivity) {
        }

        @Override // dagger.android.AndroidInjector
        public void inject(Object obj) {
            CloudFilePickerActivity cloudFilePickerActivity = (CloudFilePickerActivity) obj;
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(cloudFilePickerActivity, ActivityInjectorComponent.this.activityInjector());
            cloudFilePickerActivity.prefManager = ActivityInjectorComponent.this.viewModelFactoryProvider.get();
            cloudFilePickerActivity.languageSettingsRepo = ActivityInjectorComponent.languageSettingsRepo(ActivityInjectorComponent.this);
            cloudFilePickerActivity.notificationQueueManager = ActivityInjectorComponent.provideNotificationQueueManager(ActivityInjectorComponent.this);
            cloudFilePickerActivity.syncManager = ActivityInjectorComponent.this.syncManager();
            cloudFilePickerActivity.viewModelFactory = ActivityInjectorComponent.viewModelFactory(ActivityInjectorComponent.this);
            cloudFilePickerActivity.authManager = ActivityInjectorComponent.this.eventBusProvider2.get();
            cloudFilePickerActivity.notificationManager = ActivityInjectorComponent.this.notificationManagerProvider.get();
            ActivityInjectorComponent.viewModelFactory(ActivityInjectorComponent.this);
            new CloudFilePickerViewModel(new RepositoryFiles(ActivityInjectorComponent.this.databaseProvider.get()));
        }
    }

    public final class CloudFilePickerSubcomponentFactory implements AndroidInjector.Factory {
        public CloudFilePickerSubcomponentFactory(ParentComponent parentComponent) {
        }

        @Override // dagger.android.AndroidInjector.Factory
        public AndroidInjector create(Object obj) {
            CloudFilePickerActivity cloudFilePickerActivity = (CloudFilePickerActivity) obj;
            Objects.requireNonNull(cloudFilePickerActivity);
            return new CloudFilePickerInjector(cloudFilePickerActivity);
        }
    }

    /**
     * Injector for RepositoryViewerActivity. It fills the full set, then builds the screen's view
     * model by hand.
     */
    public final class RepositoryViewerInjector implements AndroidInjector {
        public RepositoryViewerInjector(RepositoryViewerActivity repositoryViewerActivity) {
        }

        @Override // dagger.android.AndroidInjector
        public void inject(Object obj) {
            RepositoryViewerActivity repositoryViewerActivity = (RepositoryViewerActivity) obj;
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(repositoryViewerActivity, ActivityInjectorComponent.this.activityInjector());
            repositoryViewerActivity.prefManager = ActivityInjectorComponent.this.viewModelFactoryProvider.get();
            repositoryViewerActivity.languageSettingsRepo = ActivityInjectorComponent.languageSettingsRepo(ActivityInjectorComponent.this);
            repositoryViewerActivity.notificationQueueManager = ActivityInjectorComponent.provideNotificationQueueManager(ActivityInjectorComponent.this);
            repositoryViewerActivity.syncManager = ActivityInjectorComponent.this.syncManager();
            repositoryViewerActivity.viewModelFactory = ActivityInjectorComponent.viewModelFactory(ActivityInjectorComponent.this);
            repositoryViewerActivity.authManager = ActivityInjectorComponent.this.eventBusProvider2.get();
            repositoryViewerActivity.notificationManager = ActivityInjectorComponent.this.notificationManagerProvider.get();
            // A new RepositoryViewerViewModel is built on every inject, so a recreated activity
            // gets a fresh one. databaseProvider.get() is called four times, once each for
            // RepositoryFiles, FileRepositoryHolder, UploadCloudFile and DeleteCloudFile. They
            // share one FileRepository only if that provider is scoped. UploadCloudFile gets its
            // own syncManager() call, separate from the one assigned to syncManager above.
            repositoryViewerActivity.viewModel = new RepositoryViewerViewModel(new RepositoryFiles(ActivityInjectorComponent.this.databaseProvider.get()), new FileRepositoryHolder(ActivityInjectorComponent.this.databaseProvider.get()), new GetFabOptions(), new UploadCloudFile(ActivityInjectorComponent.this.databaseProvider.get(), ActivityInjectorComponent.this.syncManager()), new DeleteCloudFile(ActivityInjectorComponent.this.databaseProvider.get()));
        }
    }

    /**
     * Factory for RepositoryViewerInjector. A null activity fails in the null check before the
     * view model is built.
     */
    public final class RepositoryViewerSubcomponentFactory implements AndroidInjector.Factory {
        public RepositoryViewerSubcomponentFactory(ParentComponent parentComponent) {
        }

        @Override // dagger.android.AndroidInjector.Factory
        public AndroidInjector create(Object obj) {
            RepositoryViewerActivity repositoryViewerActivity = (RepositoryViewerActivity) obj;
            Objects.requireNonNull(repositoryViewerActivity);
            return new RepositoryViewerInjector(repositoryViewerActivity);
        }
    }

    // From piece ActivityInjectorComponent.10.java:
    // Application component: holds the per-activity injector factories and the injectors they create.


    /**
     * Providers are read with get() at injection time, not when the component is created. A
     * provider still unset at that point makes every injector that reads it throw
     * NullPointerException.
     */
    // The other providers this piece listed are declared once, above.
    public uo.a_2<Object> activityInjector;

    public uo.a_2<Object> remoteConfig, crashlytics, filterRepository;
    public uo.a_2<com.google.firebase.remoteconfig.FirebaseRemoteConfig> remoteConfigProvider;
    public uo.a_2<FirebaseCrashlytics> crashlyticsProvider;

    /**
     * Factory for FormEditFragment. Like every factory here, it rejects a null instance in create,
     * so a missing target fails with a NullPointerException when the injector is built, not later
     * when inject writes fields into it.
     */
    public final class ProfileInjectorBuilder implements AndroidInjector.Factory<FormEditFragment> {
        /**
         * The marker argument is never read. It only fixes the constructor signature.
         */
        public ProfileInjectorBuilder(ConstructorMarker marker) {
        }

        @Override
        public AndroidInjector<FormEditFragment> create(final FormEditFragment arg0) {
            // A null fragment throws here, before any injector object exists.
            Objects.requireNonNull(arg0);
            return new PreferenceMembersInjector(arg0);
        }
    }

    /**
     * Injector for WorkerComponent. The constructor ignores its argument. The target comes only
     * through inject, so one injector could be applied to any WorkerComponent.
     */
    public final class WorkerComponentInjector implements AndroidInjector {
        public WorkerComponentInjector(WorkerComponent instance) {
        }

        /**
         * The Object argument must be a WorkerComponent. Any other type throws ClassCastException
         * on the cast, before a field is written.
         */
        @Override
        public void inject(Object Fragment) {
            WorkerComponent instance = (WorkerComponent) Fragment;
            // Only the child fragment injector is set. A fragment nested in this component
            // resolves its own injector through this field, so it must be assigned before any
            // child fragment is attached.
            instance.androidInjector = activityInjector();
        }
    }

    /**
     * Injector for TelsaNiaFragment. Besides the child injector, it also receives the view
     * model factory from appContext.
     */
    public final class ItemInjector implements AndroidInjector {
        public ItemInjector(TelsaNiaFragment instance) {
        }

        /**
         * The argument must be an TelsaNiaFragment, or the cast throws ClassCastException.
         */
        @Override
        public void inject(Object Fragment) {
            TelsaNiaFragment instance = (TelsaNiaFragment) Fragment;
            instance.androidInjector = activityInjector();
            // The outer component is passed explicitly because appContext takes the component as a
            // parameter rather than reading it from this inner class.
            instance.viewModelFactory = viewModelFactory(ActivityInjectorComponent.this);
        }
    }

    /**
     * Injector for AddScheduleActivity. It writes the same eight fields as
     * TelsaNiaActivityInjector.
     */
    public final class AddScheduleActivityInjector implements AndroidInjector {
        public AddScheduleActivityInjector(AddScheduleActivity instance) {
        }

        @Override
        public void inject(Object Activity) {
            AddScheduleActivity instance = (AddScheduleActivity) Activity;
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, activityInjector());
            instance.prefManager = viewModelFactoryProvider.get();
            instance.languageSettingsRepo = languageSettingsRepo(ActivityInjectorComponent.this);
            instance.notificationQueueManager = provideNotificationQueueManager(ActivityInjectorComponent.this);
            instance.syncManager = syncManager();
            instance.viewModelFactory = viewModelFactory(ActivityInjectorComponent.this);
            instance.authManager = eventBusProvider2.get();
            instance.notificationManager = notificationManagerProvider.get();
        }
    }

    public final class GlobalScheduleListActivityInjectorFactory implements AndroidInjector.Factory<GlobalScheduleListActivity> {
        public GlobalScheduleListActivityInjectorFactory(ConstructorMarker marker) {
        }

        @Override
        public AndroidInjector create(GlobalScheduleListActivity arg0) {
            Objects.requireNonNull(arg0);
            return new GlobalScheduleListActivityInjector(arg0);
        }
    }

    /**
     * Injector for GlobalScheduleListActivity. It writes the same eight fields as the other full
     * activity injectors.
     */
    public final class GlobalScheduleListActivityInjector implements AndroidInjector {
        public GlobalScheduleListActivityInjector(GlobalScheduleListActivity instance) {
        }

        @Override
        public void inject(Object Activity) {
            GlobalScheduleListActivity instance = (GlobalScheduleListActivity) Activity;
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, activityInjector());
            instance.prefManager = viewModelFactoryProvider.get();
            instance.languageSettingsRepo = languageSettingsRepo(ActivityInjectorComponent.this);
            instance.notificationQueueManager = provideNotificationQueueManager(ActivityInjectorComponent.this);
            instance.syncManager = syncManager();
            instance.viewModelFactory = viewModelFactory(ActivityInjectorComponent.this);
            instance.authManager = eventBusProvider2.get();
            instance.notificationManager = notificationManagerProvider.get();
        }
    }

    public final class ScheduleListActivityInjectorFactory implements AndroidInjector.Factory<ScheduleListActivity> {
        public ScheduleListActivityInjectorFactory(ConstructorMarker marker) {
        }

        @Override
        public AndroidInjector create(ScheduleListActivity arg0) {
            Objects.requireNonNull(arg0);
            return new ScheduleListActivityInjector(arg0);
        }
    }

    /**
     * Injector for ScheduleListActivity. It writes the same eight-field set.
     */
    public final class ScheduleListActivityInjector implements AndroidInjector {
        public ScheduleListActivityInjector(ScheduleListActivity instance) {
        }

        @Override
        public void inject(Object Activity) {
            ScheduleListActivity instance = (ScheduleListActivity) Activity;
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, activityInjector());
            instance.prefManager = viewModelFactoryProvider.get();
            instance.languageSettingsRepo = languageSettingsRepo(ActivityInjectorComponent.this);
            instance.notificationQueueManager = provideNotificationQueueManager(ActivityInjectorComponent.this);
            instance.syncManager = syncManager();
            instance.viewModelFactory = viewModelFactory(ActivityInjectorComponent.this);
            instance.authManager = eventBusProvider2.get();
            instance.notificationManager = notificationManagerProvider.get();
        }
    }

    public final class GalleryActivityInjectorFactory implements AndroidInjector.Factory<GalleryActivity> {
        public GalleryActivityInjectorFactory(ConstructorMarker marker) {
        }

        @Override
        public AndroidInjector create(GalleryActivity arg0) {
            Objects.requireNonNull(arg0);
            return new GalleryActivityInjector(arg0);
        }
    }

    /**
     * Injector for GalleryActivity. It writes the same eight-field set.
     */
    public final class GalleryActivityInjector implements AndroidInjector {
        public GalleryActivityInjector(GalleryActivity instance) {
        }

        @Override
        public void inject(Object Activity) {
            GalleryActivity instance = (GalleryActivity) Activity;
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, activityInjector());
            instance.prefManager = viewModelFactoryProvider.get();
            instance.languageSettingsRepo = languageSettingsRepo(ActivityInjectorComponent.this);
            instance.notificationQueueManager = provideNotificationQueueManager(ActivityInjectorComponent.this);
            instance.syncManager = syncManager();
            instance.viewModelFactory = viewModelFactory(ActivityInjectorComponent.this);
            instance.authManager = eventBusProvider2.get();
            instance.notificationManager = notificationManagerProvider.get();
        }
    }

    public final class OptionMenuActivityInjectorFactory implements AndroidInjector.Factory<OptionMenuActivity> {
        public OptionMenuActivityInjectorFactory(ConstructorMarker marker) {
        }

        @Override
        public AndroidInjector create(OptionMenuActivity arg0) {
            Objects.requireNonNull(arg0);
            return new OptionMenuActivityInjector(arg0);
        }
    }

    /**
     * Injector for OptionMenuActivity. It writes the shared eight fields, then the activity
     * factory (vieModelFactory); the activity builds its own menu view model from it.
     */
    public final class OptionMenuActivityInjector implements AndroidInjector {
        public OptionMenuActivityInjector(OptionMenuActivity instance) {
        }

        @Override
        public void inject(Object Activity) {
            OptionMenuActivity instance = (OptionMenuActivity) Activity;
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, activityInjector());
            instance.prefManager = viewModelFactoryProvider.get();
            instance.languageSettingsRepo = languageSettingsRepo(ActivityInjectorComponent.this);
            instance.notificationQueueManager = provideNotificationQueueManager(ActivityInjectorComponent.this);
            instance.syncManager = syncManager();
            instance.viewModelFactory = viewModelFactory(ActivityInjectorComponent.this);
            instance.authManager = eventBusProvider2.get();
            instance.notificationManager = notificationManagerProvider.get();

            // vieModelFactory is filled from the same appContext call as viewModelFactory, but
            // through a separate call, so the two fields are set independently.
            instance.vieModelFactory = viewModelFactory(ActivityInjectorComponent.this);
        }
    }

    public final class PhotoPreviewActivityInjectorFactory implements AndroidInjector.Factory<PhotoPreviewActivity> {
        public PhotoPreviewActivityInjectorFactory(ConstructorMarker marker) {
        }

        @Override
        public AndroidInjector create(PhotoPreviewActivity arg0) {
            Objects.requireNonNull(arg0);
            return new PhotoPreviewActivityInjector(arg0);
        }
    }

    /**
     * Injector for PhotoPreviewActivity. It writes the shared eight-field set.
     */
    public final class PhotoPreviewActivityInjector implements AndroidInjector {
        public PhotoPreviewActivityInjector(PhotoPreviewActivity instance) {
        }

        @Override
        public void inject(Object Activity) {
            PhotoPreviewActivity instance = (PhotoPreviewActivity) Activity;
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, activityInjector());
            instance.prefManager = viewModelFactoryProvider.get();
            instance.languageSettingsRepo = languageSettingsRepo(ActivityInjectorComponent.this);
            instance.notificationQueueManager = provideNotificationQueueManager(ActivityInjectorComponent.this);
            instance.syncManager = syncManager();
            instance.viewModelFactory = viewModelFactory(ActivityInjectorComponent.this);
            instance.authManager = eventBusProvider2.get();
            instance.notificationManager = notificationManagerProvider.get();
        }
    }

    public final class PhotoListPreviewActivityInjectorFactory implements AndroidInjector.Factory<PhotoListPreviewActivity> {
        public PhotoListPreviewActivityInjectorFactory(ConstructorMarker marker) {
        }

        @Override
        public AndroidInjector create(PhotoListPreviewActivity arg0) {
            Objects.requireNonNull(arg0);
            return new PhotoListPreviewActivityInjector(arg0);
        }
    }

    /**
     * Injector for PhotoListPreviewActivity. It writes the shared eight-field set.
     */
    public final class PhotoListPreviewActivityInjector implements AndroidInjector {
        public PhotoListPreviewActivityInjector(PhotoListPreviewActivity instance) {
        }

        @Override
        public void inject(Object Activity) {
            PhotoListPreviewActivity instance = (PhotoListPreviewActivity) Activity;
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, activityInjector());
            instance.prefManager = viewModelFactoryProvider.get();
            instance.languageSettingsRepo = languageSettingsRepo(ActivityInjectorComponent.this);
            instance.notificationQueueManager = provideNotificationQueueManager(ActivityInjectorComponent.this);
            instance.syncManager = syncManager();
            instance.viewModelFactory = viewModelFactory(ActivityInjectorComponent.this);
            instance.authManager = eventBusProvider2.get();
            instance.notificationManager = notificationManagerProvider.get();
        }
    }

    public final class SplashActivityInjectorFactory implements AndroidInjector.Factory<SplashActivity> {
        public SplashActivityInjectorFactory(ConstructorMarker marker) {
        }

        @Override
        public AndroidInjector create(SplashActivity arg0) {
            Objects.requireNonNull(arg0);
            return new SplashActivityInjector(arg0);
        }
    }

    /**
     * Injector for SplashActivity. It uses a different set from the other screens: no notification
     * queue, sync manager, auth manager or NotificationManager. Instead it gets a data update
     * manager, the app context, Remote Config and Crashlytics.
     */
    public final class SplashActivityInjector implements AndroidInjector {
        public SplashActivityInjector(SplashActivity instance) {
        }

        @Override
        public void inject(Object Activity) {
            SplashActivity instance = (SplashActivity) Activity;
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, activityInjector());
            instance.prefManager = viewModelFactoryProvider.get();
            instance.languageSettingsRepo = languageSettingsRepo(ActivityInjectorComponent.this);
            instance.dataUpdateManager = dataUpdateManager(ActivityInjectorComponent.this);
            instance.viewModelFactory = viewModelFactory(ActivityInjectorComponent.this);
            // Remote Config and Crashlytics come from their own providers. Those providers are
            // used only by this injector.
            instance.firebaseRemoteConfig = remoteConfigProvider.get();
            instance.crashlytics = crashlyticsProvider.get();
        }
    }

    public final class OAuthLoginActivityInjectorFactory implements AndroidInjector.Factory<OAuthLoginActivity> {
        public OAuthLoginActivityInjectorFactory(ConstructorMarker marker) {
        }

        @Override
        public AndroidInjector create(OAuthLoginActivity arg0) {
            Objects.requireNonNull(arg0);
            return new OAuthLoginActivityInjector(arg0);
        }
    }

    /**
     * Injector for OAuthLoginActivity. It sets only the login-screen subset: dispatching injector,
     * prefs store, language settings, auth manager and app context.
     */
    public final class OAuthLoginActivityInjector implements AndroidInjector {
        public OAuthLoginActivityInjector(OAuthLoginActivity instance) {
        }

        @Override
        public void inject(Object Activity) {
            OAuthLoginActivity instance = (OAuthLoginActivity) Activity;
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, activityInjector());
            instance.prefManager = viewModelFactoryProvider.get();
            instance.languageSettingsRepo = languageSettingsRepo(ActivityInjectorComponent.this);
            instance.authManager = eventBusProvider2.get();
            instance.appContext = viewModelFactory(ActivityInjectorComponent.this);
        }
    }

    public final class CreateClientActivityInjectorFactory implements AndroidInjector.Factory<CreateClientActivity> {
        public CreateClientActivityInjectorFactory(ConstructorMarker marker) {
        }

        @Override
        public AndroidInjector create(CreateClientActivity arg0) {
            Objects.requireNonNull(arg0);
            return new CreateClientActivityInjector(arg0);
        }
    }

    /**
     * Injector for CreateClientActivity. It uses the same five-field login subset as
     * OAuthLoginActivityInjector.
     */
    public final class CreateClientActivityInjector implements AndroidInjector {
        public CreateClientActivityInjector(CreateClientActivity instance) {
        }

        @Override
        public void inject(Object Activity) {
            CreateClientActivity instance = (CreateClientActivity) Activity;
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, activityInjector());
            instance.prefManager = viewModelFactoryProvider.get();
            instance.languageSettingsRepo = languageSettingsRepo(ActivityInjectorComponent.this);
            instance.authManager = eventBusProvider2.get();
            instance.viewModelFactory = viewModelFactory(ActivityInjectorComponent.this);
        }
    }

    public final class SubscriptionActivityInjectorFactory implements AndroidInjector.Factory<SubscriptionActivity> {
        public SubscriptionActivityInjectorFactory(ConstructorMarker marker) {
        }

        @Override
        public AndroidInjector create(SubscriptionActivity arg0) {
            Objects.requireNonNull(arg0);
            return new SubscriptionActivityInjector(arg0);
        }
    }

    /**
     * Injector for SubscriptionActivity. It uses the same five-field login subset.
     */
    public final class SubscriptionActivityInjector implements AndroidInjector {
        public SubscriptionActivityInjector(SubscriptionActivity instance) {
        }

        @Override
        public void inject(Object Activity) {
            SubscriptionActivity instance = (SubscriptionActivity) Activity;
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, activityInjector());
            instance.prefManager = viewModelFactoryProvider.get();
            instance.languageSettingsRepo = languageSettingsRepo(ActivityInjectorComponent.this);
            instance.authManager = eventBusProvider2.get();
            instance.viewModelFactory = viewModelFactory(ActivityInjectorComponent.this);
        }
    }

    public final class SearchActivityInjectorFactory implements AndroidInjector.Factory<SearchActivity> {
        public SearchActivityInjectorFactory(ConstructorMarker marker) {
        }

        @Override
        public AndroidInjector create(SearchActivity arg0) {
            Objects.requireNonNull(arg0);
            return new SearchActivityInjector(arg0);
        }
    }

    /**
     * Injector for SearchActivity. It writes the shared eight fields plus viewModelFactory4.
     */
    public final class SearchActivityInjector implements AndroidInjector {
        public SearchActivityInjector(SearchActivity instance) {
        }

        @Override
        public void inject(Object Activity) {
            SearchActivity instance = (SearchActivity) Activity;
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, activityInjector());
            instance.prefManager = viewModelFactoryProvider.get();
            instance.languageSettingsRepo = languageSettingsRepo(ActivityInjectorComponent.this);
            instance.notificationQueueManager = provideNotificationQueueManager(ActivityInjectorComponent.this);
            instance.syncManager = syncManager();
            instance.viewModelFactory = viewModelFactory(ActivityInjectorComponent.this);
            instance.authManager = eventBusProvider2.get();
            instance.notificationManager = notificationManagerProvider.get();
            // factory comes from its own appContext call, separate from the one that set
            // viewModelFactory.
            instance.factory = viewModelFactory(ActivityInjectorComponent.this);
        }
    }

    public final class SettingsActivityInjectorFactory implements AndroidInjector.Factory<SettingsActivity> {
        public SettingsActivityInjectorFactory(ConstructorMarker marker) {
        }

        @Override
        public AndroidInjector create(SettingsActivity arg0) {
            Objects.requireNonNull(arg0);
            return new SettingsActivityInjector(arg0);
        }
    }

    /**
     * Injector for SettingsActivity. It writes the shared eight-field set.
     */
    public final class SettingsActivityInjector implements AndroidInjector {
        public SettingsActivityInjector(SettingsActivity instance) {
        }

        @Override
        public void inject(Object Activity) {
            SettingsActivity instance = (SettingsActivity) Activity;
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, activityInjector());
            instance.prefManager = viewModelFactoryProvider.get();
            instance.languageSettingsRepo = languageSettingsRepo(ActivityInjectorComponent.this);
            instance.notificationQueueManager = provideNotificationQueueManager(ActivityInjectorComponent.this);
            instance.syncManager = syncManager();
            instance.viewModelFactory = viewModelFactory(ActivityInjectorComponent.this);
            instance.authManager = eventBusProvider2.get();
            instance.notificationManager = notificationManagerProvider.get();
        }
    }

    public final class NotificationRouterActivityInjectorFactory implements AndroidInjector.Factory<NotificationRouterActivity> {
        public NotificationRouterActivityInjectorFactory(ConstructorMarker marker) {
        }

        @Override
        public AndroidInjector create(NotificationRouterActivity arg0) {
            Objects.requireNonNull(arg0);
            return new NotificationRouterActivityInjector(arg0);
        }
    }

    /**
     * Injector for NotificationRouterActivity. It stops after viewModelFactory, so authManager and
     * notificationManager are not set by this injector.
     */
    public final class NotificationRouterActivityInjector implements AndroidInjector {
        public NotificationRouterActivityInjector(NotificationRouterActivity instance) {
        }

        @Override
        public void inject(Object Activity) {
            NotificationRouterActivity instance = (NotificationRouterActivity) Activity;
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, activityInjector());
            instance.prefManager = viewModelFactoryProvider.get();
            instance.languageSettingsRepo = languageSettingsRepo(ActivityInjectorComponent.this);
            instance.notificationQueueManager = provideNotificationQueueManager(ActivityInjectorComponent.this);
            instance.syncManager = syncManager();
            instance.viewModelFactory = viewModelFactory(ActivityInjectorComponent.this);
        }
    }

    public final class MainActivityInjectorFactory implements AndroidInjector.Factory<MainActivity> {
        public MainActivityInjectorFactory(ConstructorMarker marker) {
        }

        @Override
        public AndroidInjector create(MainActivity arg0) {
            Objects.requireNonNull(arg0);
            return new MainActivityInjector(arg0);
        }
    }

    /**
     * Injector for MainActivity. It writes the shared eight-field set.
     */
    public final class MainActivityInjector implements AndroidInjector {
        public MainActivityInjector(MainActivity instance) {
        }

        @Override
        public void inject(Object Activity) {
            MainActivity instance = (MainActivity) Activity;
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, activityInjector());
            instance.prefManager = viewModelFactoryProvider.get();
            instance.languageSettingsRepo = languageSettingsRepo(ActivityInjectorComponent.this);
            instance.notificationQueueManager = provideNotificationQueueManager(ActivityInjectorComponent.this);
            instance.syncManager = syncManager();
            instance.viewModelFactory = viewModelFactory(ActivityInjectorComponent.this);
            instance.authManager = eventBusProvider2.get();
            instance.notificationManager = notificationManagerProvider.get();
        }
    }

    public final class MultiSelectorItemDetailsActivityInjectorFactory implements AndroidInjector.Factory<MultiSelectorItemDetailsActivity> {
        public MultiSelectorItemDetailsActivityInjectorFactory(ConstructorMarker marker) {
        }

        @Override
        public AndroidInjector create(MultiSelectorItemDetailsActivity arg0) {
            Objects.requireNonNull(arg0);
            return new MultiSelectorItemDetailsActivityInjector(arg0);
        }
    }

    /**
     * Injector for MultiSelectorItemDetailsActivity. It writes the shared eight-field set.
     */
    public final class MultiSelectorItemDetailsActivityInjector implements AndroidInjector {
        public MultiSelectorItemDetailsActivityInjector(MultiSelectorItemDetailsActivity instance) {
        }

        @Override
        public void inject(Object Activity) {
            MultiSelectorItemDetailsActivity instance = (MultiSelectorItemDetailsActivity) Activity;
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, activityInjector());
            instance.prefManager = viewModelFactoryProvider.get();
            instance.languageSettingsRepo = languageSettingsRepo(ActivityInjectorComponent.this);
            instance.notificationQueueManager = provideNotificationQueueManager(ActivityInjectorComponent.this);
            instance.syncManager = syncManager();
            instance.viewModelFactory = viewModelFactory(ActivityInjectorComponent.this);
            instance.authManager = eventBusProvider2.get();
            instance.notificationManager = notificationManagerProvider.get();
        }
    }

    public final class ViewDetailsActivityInjectorFactory implements AndroidInjector.Factory<ViewDetailsActivity> {
        public ViewDetailsActivityInjectorFactory(ConstructorMarker marker) {
        }

        @Override
        public AndroidInjector create(ViewDetailsActivity arg0) {
            Objects.requireNonNull(arg0);
            return new ViewDetailsActivityInjector(arg0);
        }
    }

    /**
     * Injector for ViewDetailsActivity. It writes the shared eight fields plus broadcastManager.
     */
    public final class ViewDetailsActivityInjector implements AndroidInjector {
        public ViewDetailsActivityInjector(ViewDetailsActivity instance) {
        }

        @Override
        public void inject(Object Activity) {
            ViewDetailsActivity instance = (ViewDetailsActivity) Activity;
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, activityInjector());
            instance.prefManager = viewModelFactoryProvider.get();
            instance.languageSettingsRepo = languageSettingsRepo(ActivityInjectorComponent.this);
            instance.notificationQueueManager = provideNotificationQueueManager(ActivityInjectorComponent.this);
            instance.syncManager = syncManager();
            instance.viewModelFactory = viewModelFactory(ActivityInjectorComponent.this);
            instance.authManager = eventBusProvider2.get();
            instance.notificationManager = notificationManagerProvider.get();
            // broadcastManager wraps the application context, as localBroadcastManager(...) does;
            // EntitySearchFragment gets its own the same way.
            instance.broadcastManager = app.filter.FilterRepository.getInstance(applicationContext());
        }
    }

    /**
     * Static nested application holder. Unlike the inner injectors, it holds no reference to an
     * enclosing component, and its application field is left for other code to assign.
     */
    public static final class CalteDorInjector extends BaseCalteDorApp {

        public CalteDor application;

        public CalteDorInjector() {
        }

        /**
         * A null application fails here before the field is set or any module is built.
         */
        @Override
        public void seedInstance(CalteDor instance) {
            application = Objects.requireNonNull(instance);
        }

        /**
         * The application is passed as a constructor argument next to the modules; the final
         * argument is null.
         */
        @Override
        public AndroidInjector<CalteDor> build() {
            return new ActivityInjectorComponent(
                    new ApplicationModule(),
                    new modules.AppModule2(),
                    new EmptyPlaceholderA(),
                    new DatabaseModule(),
                    new NetworkModule(),
                    new modules.SyncModule(),
                    new AnalyticsModule(),
                    new app.di2.UserApiModule(),
                    new modules.DialogModule(),
                    new modules.ItemClickModule(),
                    new NetworkModule2(),
                    new app.di2.UserModule(),
                    new modules.MenuTreeModule(),
                    new modules.BackClickModule(),
                    new modules.AppModule(),
                    new EmptyPlaceholderB(),
                    new modules.LiveDataModule(),
                    new modules.AutoSaveModule(),
                    new modules.SaveRecordModule(),
                    new modules.ExtraModule(),
                    application,
                    null
            );
        }
    }

    public uo.a_2<launch.viewmodel.SplashViewModel> splashViewModelProvider;
    public uo.a_2<app.selection.AppSelectionViewModel> appSelectionViewModelProvider;
    public uo.a_2<app.base.AppBaseViewModel> appBaseViewModelProvider;
    public uo.a_2<companyinfo.viewmodel.EditCompanyInformationViewModel> editCompanyInformationViewModelProvider;
    public uo.a_2<app.recording.viewmodel.RecordAudioViewModel> recordAudioViewModelProvider;
    public Provider<app.schedule.listeners.ScheduleSettingsViewModel> scheduleSettingsViewModelProvider;
    public Provider<app.formview.FormViewViewModel> formViewViewModelProvider;

    /** A binding the component has none for: asking it fails as an absent map entry would. */
    static <T> uo.a_2<T> unbound(Class<?> type) {
        return () -> {
            throw new IllegalArgumentException("No binding for " + type.getName());
        };
    }

    /**
     * Keeps the modules the component reads and sets up the providers the application and
     * SplashActivity injectors read.
     */
    public ActivityInjectorComponent(ApplicationModule applicationModule, modules.AppModule2 appModule2,
            EmptyPlaceholderA placeholderA, DatabaseModule databaseModule, NetworkModule networkModule,
            modules.SyncModule syncModule, AnalyticsModule analyticsModule, app.di2.UserApiModule userApiModule,
            modules.DialogModule dialogModule, modules.ItemClickModule itemClickModule, NetworkModule2 networkModule2,
            app.di2.UserModule userModule, modules.MenuTreeModule menuTreeModule, modules.BackClickModule backClickModule,
            modules.AppModule module4, EmptyPlaceholderB placeholderB, modules.LiveDataModule liveDataModule,
            modules.AutoSaveModule autoSaveModule, modules.SaveRecordModule saveRecordModule, modules.ExtraModule extraModule,
            CalteDor calteDor, Object unused) {
        this.applicationModule = applicationModule;
        this.appModule = new AppModule();
        this.databaseModule = databaseModule;
        this.appScope = databaseModule;
        this.networkModule = networkModule;
        this.networkModule2 = networkModule2;
        this.analyticsModule = analyticsModule;
        this.userApiModule = userApiModule;
        this.userModule = userModule;
        this.unmappedModule = new modules.UnmappedModule();
        this.module = new modules.RepositoryModule();
        this.module4 = module4;
        this.module2 = new modules.UserRoutingModule();
        this.calteDor = calteDor;
        this.application = calteDor;
        this.liveDataModule = liveDataModule;
        splashActivityInjector = () -> new SplashActivityInjectorFactory(null);
        // The start path: the application and its context and preferences, then what the
        // SplashActivity injector and SplashViewModel are built from.
        calteDorProvider = new ln.d_2<>(calteDor);
        contextProvider = this::applicationContext;
        prefsManagerProvider = new ln.c_2<>(() -> new app.workflow.SharedPrefsStore(calteDor));
        viewModelFactoryProvider = prefsManagerProvider;
        prefsStoreProvider = prefsManagerProvider;
        keyStoreProvider = new ln.c_2<>(() -> new app.auth.SharedPrefsAuthStore(calteDor));
        appDatabaseProvider = new ln.c_2<>(this::appDatabase);
        userAppDaoProvider = this::appDao;
        appRepoProvider = userAppDaoProvider::get;
        uo.a_2<app.session.PreferencesStore> preferencesStore =
                () -> applicationModule.providePreferencesStore(applicationContext());
        provideSyncAccountNameProvider = preferencesStore;
        appSessionStoreProvider = () -> new AppSessionStore(preferencesStore.get(), appDao());
        getSessionIdProvider = () -> new app.domain.user.GetSessionId(preferencesStore.get());
        // The routing repository as pushMessageHandler builds it.
        uo.a_2<app.routing.repository.UserRoutingDetailsRepo> routingRepo =
                () -> new app.routing.repository.UserRoutingDetailsRepoImpl(authApiService(), appDatabase().getContactDao(),
                        new app.routing.mapper.UserRoutingDetailsMapper(app.di2.UserRoutingDetailsServerToLocalMapper.INSTANCE,
                                modules.RoutingDetailsEntityMapping.INSTANCE));
        retrieveUserRoutingDetailsProvider = () -> new app.domain.user.RetrieveUserRoutingDetails(routingRepo.get());
        userRoutingDetailsRepositoryProvider = routingRepo;
        featureFlagsProvider = new ln.c_2<>(() -> new api.requests.UrlProviderImpl(routingRepo.get(), appDao()));
        urlProviderProvider = featureFlagsProvider;
        uo.a_2 loginUserPreparer = () -> new launch.LoginUserPreparer(appSessionStoreProvider.get());
        uo.a_2 workManager = new app.di2.WorkManagerProvider(liveDataModule, contextProvider, 1)::get;
        splashViewModelProvider = new app.delete.DependencyFactory(loginUserPreparer, getSessionIdProvider,
                urlProviderProvider::get, retrieveUserRoutingDetailsProvider, workManager, 10);
        // The injector factories activityInjector() maps each screen to.
        oAuthLoginActivityInjector = () -> new OAuthLoginActivityInjectorFactory(null);
        createClientActivityInjector = () -> new CreateClientActivityInjectorFactory(null);
        subscriptionActivityInjector = () -> new SubscriptionActivityInjectorFactory(null);
        settingsActivityInjector = () -> new SettingsActivityInjectorFactory(null);
        mainActivityInjector = () -> new MainActivityInjectorFactory(null);
        notificationRouterActivityInjector = () -> new NotificationRouterActivityInjectorFactory(null);
        aboutActivityInjector = () -> new AboutActivityInjectorFactory(null);
        searchActivityInjector = () -> new SearchActivityInjectorFactory(null);
        viewDetailsActivityInjector = () -> new ViewDetailsActivityInjectorFactory(null);
        multiSelectorItemDetailsActivityInjector = () -> new MultiSelectorItemDetailsActivityInjectorFactory(null);
        telsaNiaActivityInjector = () -> new TelsaNiaActivityInjectorFactory(null);
        addScheduleActivityInjector = () -> new AddScheduleActivityInjectorFactory(null);
        globalScheduleListActivityInjector = () -> new GlobalScheduleListActivityInjectorFactory(null);
        scheduleListActivityInjector = () -> new ScheduleListActivityInjectorFactory(null);
        galleryActivityInjector = () -> new GalleryActivityInjectorFactory(null);
        optionMenuActivityInjector = () -> new OptionMenuActivityInjectorFactory(null);
        photoPreviewActivityInjector = () -> new PhotoPreviewActivityInjectorFactory(null);
        photoListPreviewActivityInjector = () -> new PhotoListPreviewActivityInjectorFactory(null);
        repositoryViewerActivityInjector = () -> new RepositoryViewerSubcomponentFactory(null);
        cloudFilePickerActivityInjector = () -> new CloudFilePickerSubcomponentFactory(null);
        filePickerActivityInjector = () -> new FilePickerSubcomponentFactory(null);
        syncPreviewActivityInjector = () -> new SyncPreviewSubcomponentFactory(null);
        appSelectionActivityInjector = () -> new AppSelectionActivityInjectorFactory(null);
        appMarketPlaceActivityInjector = () -> new AppMarketPlaceActivityInjectorFactory(null);
        templateDetailsActivityInjector = () -> new TemplateDetailsSubcomponentFactory(null);
        reviewListActivityInjector = () -> new ReviewListSubcomponentFactory(null);
        testActivityInjector = () -> new TestActivitySubcomponentFactory(null);
        oAuthAuthorizerActivityInjector = () -> new OAuthAuthorizerSubcomponentFactory(null);
        updatePictureActivityInjector = () -> new UpdatePictureSubcomponentFactory(null);
        updateBiometricActivityInjector = () -> new UpdateBiometricSubcomponentFactory(null);
        webViewerActivityInjector = () -> new WebViewerSubcomponentFactory(null);
        barCodeScannerActivityInjector = () -> new BarCodeScannerSubcomponentFactory(null);
        dashboardActivityInjector = () -> new DashboardSubcomponentFactory(null);
        urlSettingsActivityInjector = () -> new UrlSettingsSubcomponentFactory(null);
        recordAudioDialogInjector = () -> new CryptoSubcomponentFactory(null);
        recordVideoActivityInjector = () -> new RecordVideoSubcomponentFactory(null);
        notificationActivityInjector = () -> new NotificationSubcomponentFactory(null);
        formViewActivityInjector = () -> new FormViewSubcomponentFactory(null);
        addEditPlaceMarkerActivityInjector = () -> new AddEditPlaceMarkerActivityInjectorFactory(null);
        viewPlaceMarkerActivityInjector = () -> new ViewPlaceMarkerSubcomponentFactory(null);
        layoutMapActivityInjector = () -> new LayoutMapSubcomponentFactory(null);
        deepLinkHandlerActivityInjector = () -> new DeepLinkSubcomponentFactory(null);
        selectedImageListActivityInjector = () -> new PhotoEditorSubcomponentFactory(null);
        editCompanyInformationActivityInjector = () -> new CompanyInformationSubcomponentFactory(null);
        whiteboardActivityInjector = () -> new WhiteboardSubcomponentFactory(null);
        auditLogActivityInjector = () -> new AuditLogSubcomponentFactory(null);
        nfcScanActivityInjector = () -> new NfcScanSubcomponentFactory(null);
        detailsOverviewActivityInjector = () -> new DetailsOverviewSubcomponentFactory(null);
        appSelectionFragmentInjector = () -> new AppSelectionFragmentInjectorFactory(null);
        templateListFragmentInjector = () -> new TemplateListFragmentSubcomponentFactory(null);
        templateListFragment2Injector = () -> new MarketplaceSubcomponentFactory(null);
        selsaRioSelectionFragmentInjector = () -> new CalendarSubcomponentFactory(null);
        entityChooserDialogInjector = () -> new SearchSubcomponentFactory(null);
        profileActivityInjector = () -> new ProfileSubcomponentFactory(null);
        autoSaveInputDialogInjector = () -> new ThemeSubcomponentFactory(null);
        autoSaveInputDialog2Injector = () -> new NavigationSubcomponentFactory(null);
        peopleGroupDialogInjector = () -> new PeopleGroupDialogInjectorFactory(null);
        addFieldDescriptionDialogInjector = () -> new AddFieldDescriptionDialogInjectorFactory(null);
        reminderDialogFragmentInjector = () -> new ReminderDialogInjectorFactory(null);
        scheduleDetailDialogInjector = () -> new WidgetSettingsSubcomponentFactory(null);
        filterScheduleDialogFragmentInjector = () -> new FilterScheduleDialogInjectorFactory(null);
        scheduleListFragmentInjector = () -> new ScheduleListInjectorFactory(null);
        constrainedListDialogInjector = () -> new ConstrainedListDialogInjectorFactory(null);
        layoutMapFragmentInjector = () -> new LayoutMapFragmentInjectorFactory(null);
        recordDataListDialogInjector = () -> new RecordDataListDialogInjectorFactory(null);
        chooseOptionBottomSheetDialogInjector = () -> new ChooseOptionBottomSheetDialogInjectorFactory(null);
        categoryChooserDialogInjector = () -> new CategoryChooserDialogInjectorFactory(null);
        reviewSubmitDialogInjector = () -> new ReviewSubmitDialogInjectorFactory(null);
        nameSubmitDialogFragmentInjector = () -> new NameSubmitDialogFragmentInjectorFactory(null);
        mediaChooserDialogInjector = () -> new MediaChooserDialogInjectorFactory(null);
        pasteWeblinkFragmentInjector = () -> new PasteWeblinkInjectorFactory(null);
        confirmDialogInjector = () -> new ConfirmDialogInjectorFactory(null);
        configurationLoadFragmentInjector = () -> new ConfigurationLoadInjectorFactory(null);
        menuGridListFragmentInjector = () -> new MenuGridListInjectorFactory(null);
        tabMenuFragmentInjector = () -> new TabMenuInjectorFactory(null);
        quickBookMenuFragmentInjector = () -> new QuickBookMenuInjectorFactory(null);
        quickBookMenuTabFragmentInjector = () -> new QuickBookMenuTabInjectorFactory(null);
        quickBookDashboardFragmentInjector = () -> new QuickBookDashboardInjectorFactory(null);
        entitySearchFragmentInjector = () -> new EntitySearchFragmentInjectorFactory(null);
        autoSaveSearchDialogInjector = () -> new AutoSaveSearchDialogInjectorFactory(null);
        subMenuFragmentInjector = () -> new SubMenuFragmentInjectorFactory(null);
        detailsFragmentInjector = () -> new DetailsFragmentInjectorFactory(null);
        addUrlSettingsFragmentInjector = () -> new AddUrlSettingsInjectorFactory(null);
        urlSettingsListFragmentInjector = () -> new UrlSettingsListInjectorFactory(null);
        documentTabFragmentInjector = () -> new DocumentTabInjectorFactory(null);
        linkedItemsFragmentInjector = () -> new LinkedItemsInjectorFactory(null);
        auditLogTabFragmentInjector = () -> new AuditLogTabInjectorFactory(null);
        groupFragmentInjector = () -> new GroupFragmentInjectorFactory(null);
        cloudFilePickerFragmentInjector = () -> new CloudFilePickerFragmentInjectorFactory(null);
        filePropertyPreviewFragmentInjector = () -> new FilePropertyPreviewFragmentInjectorFactory(null);
        entityLinkFragmentInjector = () -> new EntityLinkFragmentInjectorFactory(null);
        autoSaveFragmentInjector = () -> new AutoSaveFragmentInjectorFactory(null);
        pivotLinkFragmentInjector = () -> new PivotLinkFragmentInjectorFactory(null);
        entityImageFragmentInjector = () -> new EntityImageFragmentInjectorFactory(null);
        addUserFragmentInjector = () -> new AddUserFragmentInjectorFactory(null);
        fingerprintLinkFragmentInjector = () -> new FingerprintLinkFragmentInjectorFactory(null);
        faceLinkFragmentInjector = () -> new FaceLinkFragmentInjectorFactory(null);
        barCodeScannerFragmentInjector = () -> new BarCodeScannerFragmentInjectorFactory(null);
        previewVideoFragmentInjector = () -> new PreviewVideoFragmentInjectorFactory(null);
        recordVideoFragmentInjector = () -> new RecordVideoFragmentInjectorFactory(null);
        repositoryViewerFragmentInjector = () -> new RepositoryViewerFragmentInjectorFactory(null);
        controlFragmentInjector = () -> new ControlFragmentInjectorFactory(null);
        repositoryViewerFragment2Injector = () -> new RepositoryViewerFragment2InjectorFactory(null);
        settingsFragmentInjector = () -> new SettingsFragmentInjectorFactory(null);
        styleSelectionFragmentInjector = () -> new StyleSelectionFragmentInjectorFactory(null);
        telsaNiaFragmentInjector = () -> new TelsaNiaFragmentInjectorFactory(null);
        repoFileOptionDialogInjector = () -> new RepoFileOptionDialogInjectorFactory(null);
        fileCategoryDialogInjector = () -> new FileCategoryDialogInjectorFactory(null);
        placeMarkerDetailsDialogInjector = () -> new PlaceMarkerDetailsDialogInjectorFactory(null);
        iconListDialogInjector = () -> new IconListDialogInjectorFactory(null);
        dashboardFragmentInjector = () -> new DashboardFragmentInjectorFactory(null);
        chartsDashboardFragmentInjector = () -> new ChartsDashboardFragmentInjectorFactory(null);
        quickBookSearchMenuFragmentInjector = () -> new QuickBookSearchMenuFragmentInjectorFactory(null);
        formViewListFragmentInjector = () -> new FormViewListFragmentInjectorFactory(null);
        languageSelectionFragmentInjector = () -> new LanguageSelectionFragmentInjectorFactory(null);
        formEditFragmentInjector = () -> new FormEditFragmentInjectorFactory(null);
        sortingCriteriaDialogFragmentInjector = () -> new SortingCriteriaDialogFragmentInjectorFactory(null);
        filterCriteriaDialogInjector = () -> new FilterCriteriaDialogInjectorFactory(null);
        // Screens the component has no injector for, and view model map keys it has no binding for.
        choiceDialogInjector = unbound(ChoiceDialog.class);
        workerComponentInjector = unbound(WorkerComponent.class);
        cloudFilesFragmentInjector = unbound(CloudFilesFragment.class);
        pinDialogInjector = unbound(PinDialog.class);
        controlDialogInjector = unbound(ControlDialog.class);
        placeMarkerFragmentInjector = unbound(PlaceMarkerFragment.class);
        loginFragmentInjector = unbound(LoginFragment.class);
        chooseOptionInjector = unbound(app.ui.autocomplete.ChooseOptionBottomSheetDialog.class);
        imageDialogInjector = unbound(ImageDialog.class);
        imageDialogFragmentInjector = unbound(ImageDialogFragment.class);
        layoutMapHierarchyInjector = unbound(LayoutMapHierarchyDialogViewModel.class);
        entryViewModelProvider = unbound(entry.EntryViewModel.class);
        templateDetailsViewModelProvider = unbound(marketplace.viewmodel.TemplateDetailsViewModel.class);
        chartViewModelProvider = unbound(charts.ChartViewModel.class);
        formParserProvider = unbound(forms.FormParser.class);
        fieldsHelperProvider = unbound(fields.FieldsHelper.class);
        fieldsConditionsHelperProvider = unbound(fields.FieldsConditionsHelper.class);
        calteDorQBActivityViewModelProvider = unbound(home.CalteDorQBActivityViewModel.class);
        recordsViewModelProvider = unbound(records.RecordsViewModel.class);
        webContentViewModelProvider = unbound(web.WebContentViewModel.class);
        workflowViewModelProvider = unbound(workflow.WorkflowViewModel.class);
        dbManagerViewModelProvider = unbound(database.DbManagerViewModel.class);
        databaseSyncViewModelProvider = unbound(database.DatabaseSyncViewModel.class);
        contentServiceProvider = unbound(content.ContentService.class);
        downloadRenderableResponseHandlerProvider = unbound(database.DownloadRenderableResponseHandler.class);
        downloadRenderableResponseHelperProvider = unbound(database.DownloadRenderableResponseHelper.class);
        appLocalDbProvider = unbound(database.AppLocalDb.class);
        appDependentPreferencesProvider = unbound(preferences.AppDependentPreferences.class);
        fileLoggingTreeProvider = unbound(app.factory.FileTree.class);
        accountPreferencesProvider = unbound(preferences.AccountPreferences.class);
        userViewModelProvider = unbound(users.UserViewModel.class);
        profileViewModelProvider = unbound(profile.ProfileViewModel.class);
        userRepositoryProvider = unbound(users.UserRepository.class);
        calteDorHttpClientProvider = unbound(http.CalteDorHttpClient.class);
        providesNoOpAnalyticsProvider = unbound(analytics.NoOpAnalytics.class);
        helpViewModelProvider = unbound(help.HelpViewModel.class);
        activityFeedViewModelProvider = unbound(activityfeed.ActivityFeedViewModel.class);
        inAppMessageUtilProvider = unbound(messages.InAppMessageUtil.class);
        pdfHandlerProvider = unbound(pdf.PdfHandler.class);
        csrHandlerProvider = unbound(certificates.CsrHandler.class);
        scriptViewModelProvider = unbound(scripts.ScriptViewModel.class);
        billingViewModelProvider = unbound(billing.BillingViewModel.class);
        lookupViewModelProvider = unbound(lookup.LookupViewModel.class);
        dbPurchaseUtilProvider = unbound(billing.DbPurchaseUtil.class);
        alertViewModelProvider = unbound(alerts.AlertViewModel.class);
        formBuilderProvider = unbound(forms.FormBuilder.class);
        backupPresenterProvider = unbound(backup.BackupPresenter.class);
        pollingManagerProvider = unbound(content.PollingManager.class);
        appTermsProvider = unbound(terms.AppTerms.class);
        crashlyticsProvider = () -> (FirebaseCrashlytics) new app.di2.SingletonProvider(appModule, 0).get();
        firebaseCrashlyticsProvider = crashlyticsProvider;
        remoteConfigProvider = () -> (com.google.firebase.remoteconfig.FirebaseRemoteConfig)
                new app.di2.FirebaseFactory(appModule, new app.di2.SingletonProvider(appModule, 1), 1).get();
        // The HTTP client initializeProviders' Retrofit is built on: header, logging and alert interceptors.
        notificationManagerProvider = () -> applicationModule.provideNotificationManager(applicationContext());
        languageSettingsRepoProvider = () -> languageSettingsRepo(this);
        urlSettingsRepositoryProvider = () -> new app.urlsettings.UrlSettingsRepositoryImpl(new app.urlsettings.UrlSettingsLocalDataSourceImpl(
                appDatabaseProvider.get().getFilterDao(), preferencesStore.get()));
        urlSettingsProvider = (Provider) new app.di2.UrlSettingsFactory(module2, urlSettingsRepositoryProvider, 0);
        getUrlSettingsListProvider = new app.di.factory.ProviderFactory(urlSettingsRepositoryProvider, 12);
        updateUrlSettingsProvider = new app.di.factory.ProviderFactory(urlSettingsRepositoryProvider, 10);
        addUrlSettingsProvider = new app.di.factory.ProviderFactory(urlSettingsRepositoryProvider, 11);
        deleteUrlSettingsProvider = new app.di.factory.ProviderFactory(urlSettingsRepositoryProvider, 14);
        urlSettingsViewModelProvider = new app.delete.DependencyFactory(getUrlSettingsListProvider::get, deleteUrlSettingsProvider::get,
                updateUrlSettingsProvider::get, addUrlSettingsProvider::get, urlSettingsRepositoryProvider::get, 15);
        authManagerProvider = new app.di2.AuthProviderFactory(new app.di2.AuthModule(), contextProvider, keyStoreProvider, urlSettingsProvider);
        eventBusProvider2 = authManagerProvider;
        headerInterceptorProvider = new app.di2.RetrofitFactory(databaseModule, authManagerProvider, languageSettingsRepoProvider, 1);
        loggingInterceptorProvider = (Provider) new app.di2.ApiServiceFactory2(databaseModule, 1);
        uo.a_2 alertInterceptor = () -> new app.workflow.AlertInterceptor(applicationContext(),
                () -> new app.repository.AlertSenderImp(syncManager()), remoteConfigProvider.get(), urlProviderProvider::get);
        httpClientProvider = new ln.c_2<>(new app.di2.HttpClientFactory(databaseModule, headerInterceptorProvider,
                loggingInterceptorProvider, alertInterceptor, 1));
        // What the worker factory (inject(CalteDor)) and SplashActivity's data update manager are built from.
        calteDorApiProvider = this::coreApiService;
        syncDaoProvider = () -> appDatabaseProvider.get().getNotificationDao();
        couchRepositoryProvider = new app.factory.SwitchingProvider(contextProvider, 4);
        fileRepositoryProvider = () -> new FileRepository(calteDorApiProvider.get(), appDatabaseProvider.get().getApiCacheDao(),
                urlProviderProvider.get());
        appNotificationsRepoProvider = () -> applicationModule.provideNotificationRepository(new app.repository.NotificationRepoImpl(
                preferencesStore.get(), appDatabaseProvider.get().getModuleDao(), (NotificationApi) ServiceFactory.create(networkModule,
                retrofitProvider.get(), "client", NotificationApi.class, "client.create(NotificationApi::class.java)"), urlProviderProvider.get()));
        syncScheduleDataRepositoryImplProvider = appNotificationsRepoProvider;
        // The notification use cases initializeProviders builds (unread count, device registration) read this one.
        notificationRepositoryProvider = (uo.a_2) appNotificationsRepoProvider;
        removeSoftUserProvider = this::removeLocalNotification;
        mainRepositoryImplProvider = mainRepositoryProvider;
        userRepositoryImplProvider = this::loginRepository;
        formViewResolverProvider = app.workflow.FormViewFactory::new;
        formRepositoryImplProvider = this::sessionRepository;
        updateStatusStoreProvider = loginUserPreparer;
        connectivityCheckerProvider = syncManagerProvider;
        getSettingsRepoStoreImplProvider = appSessionStoreProvider::get;
        // What initializeProviders builds the settings screen's view model from.
        languageSettingsRepositoryProvider = languageSettingsRepoProvider::get;
        templateServiceProvider = () -> new app.repository.MarketPlaceRepoImp((api.MarketplaceApi) ServiceFactory.create(networkModule,
                retrofitProvider.get(), "client", api.MarketplaceApi.class, "client.create(MarketplaceApi::class.java)"), coreApiService(), urlProviderProvider.get());
        loadAllAppListProvider = () -> new app.main.LoadAllAppList(mainRepositoryImpl());
        saveUserPreferenceWorksProvider = () -> new app.settings2.SaveUserPreferenceWorks(mainRepositoryImpl(), connectivityChecker());
        removeUserPreferenceWorksProvider = () -> new app.settings2.RemoveUserPreferenceWorks(mainRepositoryImpl(), connectivityChecker());
        scheduleRepositoryProvider = () -> new app.repository.ScheduleRepository(appDatabaseProvider.get().getUserDao(),
                appDatabaseProvider.get().getSettingsDao(), appDatabaseProvider.get().getReportDao(), calteDorService(), urlProviderProvider.get());
        retrieveSchedulesUseCaseProvider = () -> new app.schedule.RetrieveSchedulesUseCase(applicationContext(), preferencesStore.get(), appDao(),
                scheduleRepositoryProvider.get());
        retrieveScheduleEventsProvider = () -> new app.schedule.RetrieveScheduleEvents(applicationContext(), preferencesStore.get(),
                scheduleRepositoryProvider.get());
        chartRepositoryProvider = () -> new app.repository.AnalyticsRepoImpl(applicationContext(), (api.ChartApi) ServiceFactory.create(networkModule,
                retrofitProvider.get(), "client", api.ChartApi.class, "client.create(ChartApi::class.java)"), appDatabaseProvider.get().getActivityLogDao(),
                urlProviderProvider.get(), new app.chartsettings.ChartSettingsMapper(app.chartsettings.ChartSettingsServerToLocalMapper.INSTANCE,
                app.chartsettings.ChartSettingsLocalToDomainMapper.INSTANCE));
        mainDataLoaderProvider = (uo.a_2) new app.main.SwitchingProviderFactory(contextProvider, mainRepositoryProvider, this::userInfoRepository,
                retrieveSchedulesUseCaseProvider, retrieveScheduleEventsProvider, new app.factory.SwitchingProvider(chartRepositoryProvider, 5),
                new app.factory.SwitchingProvider(formRepositoryImplProvider, 23), () -> new app.main.LoadLocalAppConfiguration(mainRepositoryImpl()),
                () -> new app.main.LoadStorageSettings(mainRepositoryImpl()), app.main.SetupGlobalCache::new, formRepositoryImplProvider,
                prefsStoreProvider, preferencesStore, 0)::get;
        reloadGlobalCacheProvider = () -> new ReloadGlobalCache(appDao(), updateStatusStore(), mainDataLoaderProvider.get());
        findBasicUserByIdProvider = new app.base.ComponentFactory(new app.di.factory.ProviderFactory(this::userInfoRepository, 18),
                routingRepo, featureFlagsProvider, userRepositoryImplProvider::get, 3);
        saveUserProvider = () -> new app.domain.user.SaveUserViewModel(userRepositoryImpl());
        logoutAppProvider = () -> new app.domain.user.LogoutApp(applicationContext(), new app.domain.usecase.DeRegisterDevice(appNotificationsRepo()),
                appDao(), preferencesStore.get(), couchRepositoryProvider.get(), notificationManagerProvider.get(), featureFlagsProvider.get());
        notificationQueueManagerProvider = new ln.c_2<>(() -> pushMessageHandler(this));
        uo.a_2 addNotificationQueue = () -> new app.domain.usecase.AddNotificationQueue(notificationQueueManagerProvider.get());
        uo.a_2 getSearchNotification = () -> new app.domain.usecase.GetSearchNotification(preferencesStore.get(), appDao(),
                new app.domain.usecase.SearchNotifications(appNotificationsRepo()), (app.domain.usecase.AddNotificationQueue) addNotificationQueue.get());
        notificationStoreProvider = getSearchNotification;
        // AppSelectionViewModel: app list, user, client details and logout, built the way pushMessageHandler builds them.
        uo.a_2 clientDataSource = () -> new app.repository.ClientRepoImpl(appDatabase().getAggregationDao(), appDatabase().getAddressDao(),
                (api.ClientApi) ServiceFactory.create(networkModule, retrofitProvider.get(), "client", api.ClientApi.class, "client.create(ClientApi::class.java)"),
                new app.client.mapping.ClientDetailsMappers(app.di2.ClientDetailsServerToLocalMapper.INSTANCE, app.di2.ClientDetailsServerToModelMapper.INSTANCE,
                app.di2.ClientDetailsToServerMapper.INSTANCE, app.di2.ClientDetailsToLocalMapper.INSTANCE, app.di2.ClientDetailsLocalToModelMapper.INSTANCE),
                urlProviderProvider.get());
        uo.a_2 clearNotificationHandler = () -> new app.domain.usecase.ClearNotificationHandler(notificationQueueManagerProvider.get());
        uo.a_2 logoutApp = () -> new app.domain.user.LogoutApp(applicationContext(), new app.domain.usecase.DeRegisterDevice(appNotificationsRepo()),
                appDao(), preferencesStore.get(), couchRepositoryProvider.get(), notificationManagerProvider.get(), urlProviderProvider.get());
        appSelectionViewModelProvider = new app.selection.SwitchingProvider(
                () -> new app.domain.usecase.GetAllUnreadNotifications(appNotificationsRepo()),
                () -> new app.main.LoadAllAppList(mainRepositoryImpl()), this::executeAppsCommand,
                () -> new app.main.DeleteAppById(mainRepositoryImpl()),
                () -> new app.domain.user.FindBasicUserById(new app.user.RetrieveLoginUserBasicInfo(userInfoRepository()), routingRepo.get(),
                        urlProviderProvider.get(), userRepositoryImpl()),
                () -> new app.domain.user.SaveUserViewModel(userRepositoryImpl()), mainDataLoaderProvider,
                () -> new app.main.GetUserViewModel(mainRepositoryImpl()), app.main.GetBasicUserData::new,
                new app.factory.SwitchingProvider(clientDataSource, 2), () -> saveClientSelectionProvider.get(),
                () -> saveAppSelectionUseCaseProvider.get(),
                () -> new app.domain.usecase.RegisterDevice(appNotificationsRepo(), appDao(), preferencesStore.get(), getSessionIdProvider.get()),
                getSearchNotification, clearNotificationHandler, preferencesStore, logoutApp,
                urlProviderProvider::get, mainRepositoryProvider, routingRepo, 0);
        appBaseViewModelProvider = new app.base.ComponentFactory(clearNotificationHandler, logoutApp, mainRepositoryProvider, userAppDaoProvider::get, 0);
        // The company information screen: the client's details from the server, else as stored locally.
        editCompanyInformationViewModelProvider = new app.delete.DependencyFactory(app.main.GetBasicUserData::new,
                new app.factory.SwitchingProvider(clientDataSource, 3)::get,
                () -> new app.clientdetails2.UpdateClientDetails(applicationContext(), (app.repository.ClientDataSource) clientDataSource.get(), fileRepositoryProvider.get()),
                new app.factory.SwitchingProvider(clientDataSource, 2)::get, new app.factory.SwitchingProvider(() -> new app.repository.LocationInformationRepoImpl(
                (api.LocationApi) new app.di2.ApiServiceFactory2(databaseModule, 5).get(), preferencesStore.get()), 29)::get, 9);
        // The marketplace: templates from the marketplace API.
        appMarketplaceViewModelProvider = (uo.a_2) new api.requests.ProviderFactory(() -> new marketplace.GetAllPagedTemplatesByUser(templateServiceProvider.get()),
                () -> new marketplace.GetAllTemplatesBySeller(templateServiceProvider.get()), 4)::get;
        appSelectionSourceProvider = (Provider) new ln.c_2<>(app.deeplink.FactorySupplier.InstanceHolder.INSTANCE);
        uo.a_2 uploadVideo = new app.di.factory.ProviderFactory(new app.di.factory.ProviderFactory(
                new app.di2.ModuleProvider(new app.di2.VimeoUploadRepoModule()), 22), 9);
        uo.a_2 updateSubscriptions = () -> new app.domain.user.UpdateSubscriptions(appDao(), localBroadcastManager(this));
        uo.a_2 getLocationInformation = () -> new location.check.GetLocationInformationUseCase(
                new app.repository.LocationInformationRepoImpl((api.LocationApi) new app.di2.ApiServiceFactory2(
                databaseModule, 5).get(), preferencesStore.get()));
        workerFactoryProvider = new ln.c_2<>(new app.di.factory.ProviderFactory(new app.main.SwitchingProviderFactory(preferencesStore,
                getSearchNotification, retrieveSchedulesUseCaseProvider, retrieveScheduleEventsProvider, addNotificationQueue,
                notificationQueueManagerProvider, syncManagerProvider, fileRepositoryProvider, couchRepositoryProvider, uploadVideo,
                updateSubscriptions, getLocationInformation, new app.di.factory.ProviderFactory(remoteConfigProvider, 3), 1), 23));
        // What the search, add/edit, details, schedule and form view screens read.
        recordSearchServiceProvider = couchRepositoryProvider::get;
        formRepositoryProvider = formRepositoryImplProvider;
        appDirectoriesProvider = () -> AppDirectories.getInstance(applicationContext());
        databaseRepositoryProvider = fileRepositoryProvider::get;
        databaseProvider = fileRepositoryProvider::get;
        fileUploadManagerProvider = uploadVideo;
        initializeProviders(analyticsModule, new modules.FirebaseModule(), databaseModule, new modules.LocationModule(),
                new modules.ThumbnailModule(), new modules.UpdateModule());
        mainTabsViewModelProvider = (uo.a_2) mainViewModelProvider;
        // dashboardViewModelProvider's factory (kind 12) builds the QuickBook tab view model.
        quickbookViewModelProvider = (uo.a_2) dashboardViewModelProvider;
        // The schedule screens' view model: schedule use cases on the schedule repository.
        scheduleSettingsViewModelProvider = new app.schedule.listeners.ScheduleViewModelFactory(contextProvider, syncManagerProvider,
                loadRecordDetailsUseCaseProvider, () -> new app.user.GetAllUser(userInfoRepository()),
                () -> new app.schedule.MarkCompleteLogUseCase(scheduleRepositoryProvider.get()),
                () -> new app.schedule.MarkIncompleteLogUseCase(scheduleRepositoryProvider.get()),
                () -> new app.schedule.DeleteScheduleUseCase(scheduleRepositoryProvider.get()),
                () -> new app.schedule.CreateScheduleDataUseCase(scheduleRepositoryProvider.get()),
                () -> new app.schedule.UpdateScheduleDataUseCase(scheduleRepositoryProvider.get()),
                () -> new app.schedule.GetLocalScheduleById(scheduleRepositoryProvider.get()),
                () -> new app.schedule.GetLocalScheduleEventDataModel(scheduleRepositoryProvider.get()),
                () -> new app.schedule.GetGlobalScheduleEventsByDateRange(scheduleRepositoryProvider.get()),
                () -> new app.schedule.ChildScheduleEventsUseCase(scheduleRepositoryProvider.get()),
                app.details.OverviewHeaderLoader::new, retrieveSchedulesUseCaseProvider, retrieveScheduleEventsProvider,
                () -> new app.schedule.SearchScheduleByIdUseCase(scheduleRepositoryProvider.get()),
                () -> new app.schedule.ScheduleSearchUseCase(scheduleRepositoryProvider.get()),
                () -> new app.schedule.SearchScheduleAndEventsDeltaByScheduleIdUseCase(scheduleRepositoryProvider.get()),
                fingerprintCheckProvider, faceCheckProvider, prefsStoreProvider);
        // The saved views screen's view model: form views of the form repository.
        formViewViewModelProvider = () -> new app.formview.FormViewViewModel(new app.formview3.FormViewListPageUseCase(applicationContext(),
                (app.formview3.GetAllFormViewsUseCase) new app.factory.SwitchingProvider(formRepositoryImplProvider, 20).get()),
                new app.formview3.FormViewSelected(appDao(), syncManager()),
                (app.formview3.DeleteFormView) new app.factory.SwitchingProvider(formRepositoryImplProvider, 18).get());
        authorizedRetrofitProvider = new ln.c_2<>(new app.di2.HttpClientFactory(databaseModule, urlSettingsProvider, converterFactoryProvider,
                httpClientProvider, 0));
        // What the test and record-audio screens read.
        mediaRepoProvider = fileRepositoryProvider::get;
        analyticsRepoProvider = analytics.AnalyticsRepository::new;
        recordAudioViewModelProvider = new app.tabs.ServiceProvider(contextProvider, 1);
    }
}
