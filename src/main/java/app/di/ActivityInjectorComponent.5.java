package app.di;

import android.app.NotificationManager;
import android.content.Context;

import com.caltedor.android.CalteDor;
import com.caltedor.android.notification.FcmService;
import com.caltedor.android.view.about.AboutActivity;
import com.caltedor.android.view.telsaNia.TelsaNiaActivity;
import com.caltedor.android.view.main.fragments.QuickBookSearchMenuFragment;
import com.caltedor.android.view.widget.AddMenuListWidgetProvider;
import com.caltedor.android.view.widget.AddMenuListWidgetService;

import java.util.Objects;

import javax.inject.Provider;

import app.addedit.TelsaNiaFragment;
import addentity.TelsaNiaBottomSheetFragment;
import api.AlertApiService;
import api.CoreApiService;
import api.MarketPlaceApiService;
import api.NotificationApiService;
import app.appselection.AppOptionChooserDialog;
import autocomplete.ChooseOptionBottomSheetDialog;
import autosave.MandatoryFieldDialog;
import app.main.ReloadGlobalCache;
import app.menu.ChartsDashboardFragment;
import chooser.ChooseOptionDialog;
import app.clientdetails.CompanyInformationFragment;
import app.clientdetails.EditAddressDetailsFragment;
import app.clientdetails.EditBasicInformationFragment;
import sydalio.AddFieldDialogFragment;
import app.couch.CouchRepository;
import dagger.android.AndroidInjector;
import app.dashboard.DashboardFragment;
import deeplink.DeepLinkHandler;
import app.details.GetRecordDetailNotification;
import dialogs.ConfirmDialog;
import dialogs.InfoDialog;
import app.fielddesc.dialog.PeopleGroupDialog;
import app.formview.FilterCriteriaDialog;
import app.formview.FormEditFragment;
import app.formview.FormViewDetailsDialog;
import app.formview.FormViewListFragment;
import app.formview.SaveFormViewDialogFragment;
import app.formview.SortingCriteriaDialogFragment;
import language.LanguageSelectionFragment;
import login.LoginFragment;
import app.marketplace2.NameSubmitDialogFragment;
import app.di2.AppModule;
import app.di2.DatabaseModule;
import module.NetworkModule;
import app.domain.usecase.GetAppNotifications;
import notifications.NotificationPresenter;
import app.domain.usecase.RemoveLocalNotification;
import notifications.StoreRemoteNotification;
import notifications.SyncNotificationPresenter;
import app.domain.usecase.UpdateLocalNotification;
import details.DetailsOverviewFragment;
import app.photoedit.PhotoEditFragment;
import repository.AppNotificationsRepo;
import app.repository.FileRepository;
import app.repository.LoginRepository;
import repository.MenuRepository;
import retrofit2.Retrofit;
import app.schedule.SyncScheduleNotificationUseCase;
import scheduler.SyncScheduler;
import app.repository.AppSessionStore;
import app.sync.SyncDao;
import app.sync.SyncManager;
import app.sync.SyncRepository;
import syncsettings.SyncProgressFragment;
import syncsettings.SyncSettingsFragment;
import app.upload2.CheckMaximumFileSizeExceeded;
import usecase.UpdateClientDetailsUseCase;

/**
 * Component that hands out one AndroidInjector per Android type and builds each graph by hand from
 * the providers below. Every nested injector reads fields of this instance, so it must be created
 * from a fully set-up component.
 */
public final class ActivityInjectorComponent implements AndroidInjector {
    /**
     * Provider fields are not final and are assigned after construction; reading one before it is
     * set throws a NullPointerException when an injector runs.
     */
    public Provider<DeepLinkHandler> deepLinkHandlerProvider;
    public Provider<UpdateClientDetailsUseCase> updateClientDetailsUseCaseProvider;
    public Provider<CheckMaximumFileSizeExceeded> checkMaximumFileSizeExceededProvider;
    public final AppModule appModule;
    public final CalteDor application;
    public final NetworkModule networkModule;
    public final DatabaseModule databaseModule;
    /**
     * Injector-factory providers are typed as Object, so the map that uses them must cast each one
     * back to an AndroidInjector.Factory.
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
    public Provider<SyncDao> syncDaoProvider;
    public Provider<CouchRepository> couchRepositoryProvider;
    public Provider<Retrofit> retrofitProvider;
    public Provider<ReloadGlobalCache> reloadGlobalCacheProvider;
    public Provider<FileRepository> fileRepositoryProvider;
    public Provider<NotificationManager> notificationManagerProvider;
    public Provider<MenuRepository> menuRepositoryProvider;
    public Provider<SyncScheduler> syncSchedulerProvider;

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
            fragment.androidInjector = ActivityInjectorComponent.this.dispatchingAndroidInjector();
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
            activity.androidInjector = ActivityInjectorComponent.this.dispatchingAndroidInjector();
            // The same prefsStore provider result is used for every injected AboutActivity, so
            // instances share whatever the provider hands out.
            activity.prefsStore = ActivityInjectorComponent.this.prefsStoreProvider.get();
            activity.languageSettingsRepo = ActivityInjectorComponent.provideLanguageSettings(ActivityInjectorComponent.this);
            activity.notificationQueueManager = ActivityInjectorComponent.provideNotificationQueueManager(ActivityInjectorComponent.this);
            // Each injection builds a new SyncManager graph, because syncManager() constructs its
            // repository and presenters anew on every call.
            activity.syncManager = ActivityInjectorComponent.this.syncManager();
        }
    }

    public final class AboutActivityInjectorFactory implements AndroidInjector.Factory {
        public AboutActivityInjectorFactory(SubcomponentAccess access) {}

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
        CoreApiService coreApiService = coreApiService();
        // Each API service is built from the current Retrofit instance; calling
        // retrofitProvider.get() separately for each service means they share one client only if
        // that provider returns one.
        AlertApiService alertApiService = (AlertApiService) ServiceFactory.create(networkModule, retrofitProvider.get(), "client", AlertApiService.class, "client.create(AlertApiService::class.java)");
        MarketPlaceApiService marketPlaceApiService = (MarketPlaceApiService) ServiceFactory.create(networkModule, retrofitProvider.get(), "client", MarketPlaceApiService.class,
                "client.create(MarketPlaceApiService::class.java)");
        LoginRepository loginRepository = loginRepository();
        NotificationApiService notificationApiService = (NotificationApiService) ServiceFactory.create(networkModule, retrofitProvider.get(), "client", NotificationApiService.class,
                "client.create(NotificationApiService::class.java)");
        // appNotificationsRepo() is called four times in this method, once for each consumer, and
        // each result is passed to a different use case or presenter.
        AppNotificationsRepo detailNotificationsRepo = appNotificationsRepo();
        // The detail and schedule chains each wrap their own repo; joining them into one would
        // change which repo each use case reads from.
        GetAppNotifications detailAppNotifications = new GetAppNotifications(detailNotificationsRepo);
        GetRecordDetailNotification recordDetailNotification = new GetRecordDetailNotification(detailAppNotifications);
        AppNotificationsRepo scheduleNotificationsRepo = appNotificationsRepo();
        GetAppNotifications scheduleAppNotifications = new GetAppNotifications(scheduleNotificationsRepo);
        SyncScheduleNotificationUseCase scheduleNotificationUseCase = new SyncScheduleNotificationUseCase(scheduleAppNotifications);
        // The notification presenter and the sync notification presenter are given their own
        // context, session store and manager lookups, even though both come from the same
        // providers.
        Context context = context();
        AppSessionStore sessionStore = appSessionStoreProvider.get();
        NotificationManager manager = notificationManagerProvider.get();
        AppNotificationsRepo presenterNotificationsRepo = appNotificationsRepo();
        UpdateLocalNotification updateLocalNotification = new UpdateLocalNotification(presenterNotificationsRepo);
        RemoveLocalNotification removeLocalNotification = removeLocalNotification();
        // Argument order must match the NotificationPresenter constructor: context, session store,
        // manager, update use case, remove use case.
        NotificationPresenter notificationPresenter = new NotificationPresenter(context, sessionStore, manager, updateLocalNotification, removeLocalNotification);
        Context syncContext = context();
        AppSessionStore syncSessionStore = appSessionStoreProvider.get();
        // This local is a NotificationManager despite its name; it is unrelated to the SyncManager
        // returned at the end.
        NotificationManager syncManager = notificationManagerProvider.get();
        AppNotificationsRepo syncNotificationsRepo = appNotificationsRepo();
        UpdateLocalNotification syncUpdateLocalNotification = new UpdateLocalNotification(syncNotificationsRepo);
        RemoveLocalNotification syncRemoveLocalNotification = removeLocalNotification();
        // Takes the same five kinds of arguments, in the same order, as NotificationPresenter.
        SyncNotificationPresenter syncNotificationPresenter = new SyncNotificationPresenter(syncContext, syncSessionStore, syncManager, syncUpdateLocalNotification, syncRemoveLocalNotification);
        // The twelve arguments are positional; swapping two of the same type, such as the two
        // presenters, would still compile but send notifications through the wrong presenter.
        SyncRepository syncRepository = new SyncRepository(syncDao, couchRepository, fileRepository, coreApiService, alertApiService, marketPlaceApiService, loginRepository, notificationApiService, recordDetailNotification, scheduleNotificationUseCase, notificationPresenter, syncNotificationPresenter);
        ReloadGlobalCache reloadGlobalCache = reloadGlobalCacheProvider.get();
        // The reload cache is fetched last, after the repository is built, and passed to the
        // SyncManager with the application.
        return new SyncManager(app, syncRepository, reloadGlobalCache);
    }

    /**
     * Widget providers only get a menu repository; they have no dispatching injector or view model
     * factory.
     */
    public final class AddMenuListWidgetProviderInjector implements AndroidInjector {
        public AddMenuListWidgetProviderInjector(AddMenuListWidgetProvider provider) {}

        @Override
        public void inject(Object instance) {
            ((AddMenuListWidgetProvider) instance).menuRepository = ActivityInjectorComponent.this.menuRepositoryProvider.get();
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
     * The FCM service gets a new StoreRemoteNotification on each injection, built from a fresh
     * repo and the current session store.
     */
    public final class FcmServiceInjector implements AndroidInjector {
        public FcmServiceInjector(FcmService service) {}

        @Override
        public void inject(Object instance) {
            FcmService service = (FcmService) instance;
            ActivityInjectorComponent component = ActivityInjectorComponent.this;
            service.storeRemoteNotification = new StoreRemoteNotification(component.appNotificationsRepo(), component.appSessionStoreProvider.get());
            service.syncScheduler = ActivityInjectorComponent.this.syncSchedulerProvider.get();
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
     * The widget service gets only its main repository, built by mainRepository() on each
     * injection.
     */
    public final class AddMenuListWidgetServiceInjector implements AndroidInjector {
        public AddMenuListWidgetServiceInjector(AddMenuListWidgetService service) {}

        @Override
        public void inject(Object instance) {
            ((AddMenuListWidgetService) instance).mainRepository = ActivityInjectorComponent.this.mainRepository();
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
            fragment.androidInjector = ActivityInjectorComponent.this.dispatchingAndroidInjector();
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

    public final class DashboardFragmentInjector implements AndroidInjector {
        public DashboardFragmentInjector(DashboardFragment fragment) {}

        @Override
        public void inject(Object instance) {
            DashboardFragment fragment = (DashboardFragment) instance;
            fragment.androidInjector = ActivityInjectorComponent.this.dispatchingAndroidInjector();
            fragment.viewModelFactory = ActivityInjectorComponent.provideViewModelFactory(ActivityInjectorComponent.this);
        }
    }

    public final class DashboardFragmentInjectorFactory implements AndroidInjector.Factory {
        public DashboardFragmentInjectorFactory(SubcomponentAccess access) {}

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
     * Dialogs that only show fixed content get just the dispatching injector and no view model
     * factory.
     */
    public final class AppOptionChooserDialogInjector implements AndroidInjector {
        public AppOptionChooserDialogInjector(AppOptionChooserDialog dialog) {}

        @Override
        public void inject(Object instance) {
            ((AppOptionChooserDialog) instance).androidInjector = ActivityInjectorComponent.this.dispatchingAndroidInjector();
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
            dialog.androidInjector = ActivityInjectorComponent.this.dispatchingAndroidInjector();
            dialog.viewModelFactory = ActivityInjectorComponent.provideViewModelFactory(ActivityInjectorComponent.this);
        }
    }

    public final class ConfirmDialogInjectorFactory implements AndroidInjector.Factory {
        public ConfirmDialogInjectorFactory(SubcomponentAccess access) {}

        @Override
        public AndroidInjector create(Object instance) {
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
            fragment.androidInjector = ActivityInjectorComponent.this.dispatchingAndroidInjector();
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
            fragment.androidInjector = ActivityInjectorComponent.this.dispatchingAndroidInjector();
            fragment.viewModelFactory = ActivityInjectorComponent.provideViewModelFactory(ActivityInjectorComponent.this);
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
            fragment.androidInjector = ActivityInjectorComponent.this.dispatchingAndroidInjector();
            fragment.viewModelFactory = ActivityInjectorComponent.provideViewModelFactory(ActivityInjectorComponent.this);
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
            ((InfoDialog) instance).androidInjector = ActivityInjectorComponent.this.dispatchingAndroidInjector();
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
            ((MandatoryFieldDialog) instance).androidInjector = ActivityInjectorComponent.this.dispatchingAndroidInjector();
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
        public ChooseOptionDialogInjector(ChooseOptionDialog dialog) {}

        @Override
        public void inject(Object instance) {
            ((ChooseOptionDialog) instance).androidInjector = ActivityInjectorComponent.this.dispatchingAndroidInjector();
        }
    }

    public final class ChooseOptionDialogInjectorFactory implements AndroidInjector.Factory {
        public ChooseOptionDialogInjectorFactory(SubcomponentAccess access) {}

        @Override
        public AndroidInjector create(Object instance) {
            ChooseOptionDialog dialog = (ChooseOptionDialog) instance;
            Objects.requireNonNull(dialog);
            return new ChooseOptionDialogInjector(dialog);
        }
    }

    public final class FormViewDetailsDialogInjector implements AndroidInjector {
        public FormViewDetailsDialogInjector(FormViewDetailsDialog dialog) {}

        @Override
        public void inject(Object instance) {
            ((FormViewDetailsDialog) instance).androidInjector = ActivityInjectorComponent.this.dispatchingAndroidInjector();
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
     * The bottom sheet version of the option chooser needs a view model factory, while
     * ChooseOptionDialog does not.
     */
    public final class ChooseOptionBottomSheetDialogInjector implements AndroidInjector {
        public ChooseOptionBottomSheetDialogInjector(ChooseOptionBottomSheetDialog dialog) {}

        @Override
        public void inject(Object instance) {
            ChooseOptionBottomSheetDialog dialog = (ChooseOptionBottomSheetDialog) instance;
            dialog.androidInjector = ActivityInjectorComponent.this.dispatchingAndroidInjector();
            dialog.viewModelFactory = ActivityInjectorComponent.provideViewModelFactory(ActivityInjectorComponent.this);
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
            fragment.androidInjector = ActivityInjectorComponent.this.dispatchingAndroidInjector();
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
            fragment.androidInjector = ActivityInjectorComponent.this.dispatchingAndroidInjector();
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

    public final class FormEditFragmentInjector implements AndroidInjector {
        public FormEditFragmentInjector(FormEditFragment fragment) {}

        @Override
        public void inject(Object instance) {
            FormEditFragment fragment = (FormEditFragment) instance;
            fragment.androidInjector = ActivityInjectorComponent.this.dispatchingAndroidInjector();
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
            fragment.androidInjector = ActivityInjectorComponent.this.dispatchingAndroidInjector();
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
            dialog.androidInjector = ActivityInjectorComponent.this.dispatchingAndroidInjector();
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

    public final class AddFieldDialogFragmentInjector implements AndroidInjector {
        public AddFieldDialogFragmentInjector(AddFieldDialogFragment fragment) {}

        @Override
        public void inject(Object instance) {
            ((AddFieldDialogFragment) instance).androidInjector = ActivityInjectorComponent.this.dispatchingAndroidInjector();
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
            fragment.androidInjector = ActivityInjectorComponent.this.dispatchingAndroidInjector();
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
            fragment.androidInjector = ActivityInjectorComponent.this.dispatchingAndroidInjector();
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
            fragment.androidInjector = ActivityInjectorComponent.this.dispatchingAndroidInjector();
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
            fragment.androidInjector = ActivityInjectorComponent.this.dispatchingAndroidInjector();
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
            fragment.androidInjector = ActivityInjectorComponent.this.dispatchingAndroidInjector();
            fragment.viewModelFactory = ActivityInjectorComponent.provideViewModelFactory(ActivityInjectorComponent.this);
        }
    }
}
