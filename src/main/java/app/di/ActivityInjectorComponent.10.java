package app.di;

import android.app.NotificationManager;

import app.addedit.TelsaNiaFragment;
import app.auth.AuthManager;
import app.di2.AnalyticsModule;
import app.di2.ApplicationModule;
import app.di2.AppModule;
import app.di2.DatabaseModule;
import app.di2.NetworkModule2;
import app.dialog.WorkerComponent;
import app.fielddesc.dialog.PeopleGroupDialog;
import app.formview.FormEditFragment;
import app.main.GetMenuGridListViewData;
import app.main.GetSearchMenuList;
import app.main.LoadCachedAppList;
import app.tabs.MenuViewModel;
import app.workflow.PrefsStore;

import com.caltedor.android.CalteDor;
import com.caltedor.android.view.about.AboutActivity;
import com.caltedor.android.view.telsaNia.TelsaNiaActivity;
import com.caltedor.android.view.capture.GalleryActivity;
import com.caltedor.android.view.capture.PhotoListPreviewActivity;
import com.caltedor.android.view.capture.PhotoPreviewActivity;
import com.caltedor.android.view.details.MultiSelectorItemDetailsActivity;
import com.caltedor.android.view.details.ViewDetailsActivity;
import com.caltedor.android.view.launch.SplashActivity;
import com.caltedor.android.view.login.CreateClientActivity;
import com.caltedor.android.view.login.OAuthLoginActivity;
import com.caltedor.android.view.login.SubscriptionActivity;
import com.caltedor.android.view.main.MainActivity;
import com.caltedor.android.view.main.OptionMenuActivity;
import com.caltedor.android.view.notification.NotificationRouterActivity;
import com.caltedor.android.view.schedules.AddScheduleActivity;
import com.caltedor.android.view.schedules.GlobalScheduleListActivity;
import com.caltedor.android.view.schedules.ScheduleListActivity;
import com.caltedor.android.view.search.SearchActivity;
import com.caltedor.android.view.settings.SettingsActivity;
import com.caltedor.android.view.widget.AddMenuListWidgetService;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import dagger.android.AndroidInjector;

import java.util.Objects;

// Application component: holds the per-activity injector factories and the injectors they create.
public final class ActivityInjectorComponent implements AndroidInjector {

    public final ApplicationModule applicationModule;

    public final DatabaseModule appScope;

    public final NetworkModule2 networkModule;

    public final AnalyticsModule analyticsModule;

    public final AppModule appModule;

    public final CalteDor calteDor;


    /**
     * Providers are read with get() at injection time, not when the component is created. A
     * provider still unset at that point makes every injector that reads it throw
     * NullPointerException.
     */
    public uo.a_2<Object> dispatchingInjector,
            activityInjector,
            analyticsTracker, viewModelFactory, analyticsProvider;
    public uo.a_2<PrefsStore> viewModelFactoryProvider;

    public uo.a_2<AuthManager> eventBusProvider2;

    public uo.a_2<Object> appSelectionActivityInjector, appMarketPlaceActivityInjector, cacheStore,
            remoteConfig, crashlytics, eventBus, notificationManager,
            photoEditorProcessor, auditLogActivityInjector, filterRepository;

    public uo.a_2<NotificationManager> notificationManagerProvider;
    public uo.a_2<com.google.firebase.remoteconfig.a_2> remoteConfigProvider;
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
            instance.childFragmentInjector = activityInjector();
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
            instance.childFragmentInjector = activityInjector();
            // The outer component is passed explicitly because appContext takes the component as a
            // parameter rather than reading it from this inner class.
            instance.viewModelFactory = appContext(ActivityInjectorComponent.this);
        }
    }

    /**
     * Factory for TelsaNiaActivity. It gives each activity instance a fresh
     * TelsaNiaActivityInjector.
     */
    public final class TelsaNiaActivityBuilder implements AndroidInjector.Factory<TelsaNiaActivity> {
        public TelsaNiaActivityBuilder(ConstructorMarker marker) {
        }

        @Override
        public AndroidInjector create(TelsaNiaActivity Activity) {
            Objects.requireNonNull(Activity);
            return new TelsaNiaActivityInjector(Activity);
        }
    }

    /**
     * Full activity injection set, shared by most screens. The fields are dispatching injector,
     * prefs store, language settings, notification queue, sync manager, view model factory, auth
     * manager and system NotificationManager. A field added to this set has to be added to every
     * injector that repeats it.
     */
    public final class TelsaNiaActivityInjector implements AndroidInjector {
        public TelsaNiaActivityInjector(TelsaNiaActivity instance) {
        }

        /**
         * The argument must be an TelsaNiaActivity, or the cast throws ClassCastException.
         * Each provider get() runs on every inject call, so re-injecting the same activity fetches
         * every dependency again.
         */
        @Override
        public void inject(Object Activity) {
            TelsaNiaActivity instance = (TelsaNiaActivity) Activity;
            instance.dispatchingInjector = activityInjector();
            instance.prefsStore = viewModelFactoryProvider.get();
            instance.languageSettingsRepo = provideLanguageSettings(ActivityInjectorComponent.this);
            instance.notificationQueueManager = provideCalteDorHelper(ActivityInjectorComponent.this);
            // createAlertsPresenter is called once per injection, so each activity instance
            // receives the result of its own call.
            instance.syncManager = createAlertsPresenter();
            instance.viewModelFactory = appContext(ActivityInjectorComponent.this);
            instance.authManager = eventBusProvider2.get();
            instance.notificationManager = notificationManagerProvider.get();
        }
    }

    public final class AddScheduleActivityInjectorFactory implements AndroidInjector.Factory<AddScheduleActivity> {
        public AddScheduleActivityInjectorFactory(ConstructorMarker marker) {
        }

        @Override
        public AndroidInjector create(AddScheduleActivity arg0) {
            Objects.requireNonNull(arg0);
            return new AddScheduleActivityInjector(arg0);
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
            instance.dispatchingInjector = activityInjector();
            instance.prefsStore = viewModelFactoryProvider.get();
            instance.languageSettingsRepo = provideLanguageSettings(ActivityInjectorComponent.this);
            instance.notificationQueueManager = provideCalteDorHelper(ActivityInjectorComponent.this);
            instance.syncManager = createAlertsPresenter();
            instance.viewModelFactory = appContext(ActivityInjectorComponent.this);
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
            instance.dispatchingInjector = activityInjector();
            instance.prefsStore = viewModelFactoryProvider.get();
            instance.languageSettingsRepo = provideLanguageSettings(ActivityInjectorComponent.this);
            instance.notificationQueueManager = provideCalteDorHelper(ActivityInjectorComponent.this);
            instance.syncManager = createAlertsPresenter();
            instance.viewModelFactory = appContext(ActivityInjectorComponent.this);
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
            instance.dispatchingInjector = activityInjector();
            instance.prefsStore = viewModelFactoryProvider.get();
            instance.languageSettingsRepo = provideLanguageSettings(ActivityInjectorComponent.this);
            instance.notificationQueueManager = provideCalteDorHelper(ActivityInjectorComponent.this);
            instance.syncManager = createAlertsPresenter();
            instance.viewModelFactory = appContext(ActivityInjectorComponent.this);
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
            instance.dispatchingInjector = activityInjector();
            instance.prefsStore = viewModelFactoryProvider.get();
            instance.languageSettingsRepo = provideLanguageSettings(ActivityInjectorComponent.this);
            instance.notificationQueueManager = provideCalteDorHelper(ActivityInjectorComponent.this);
            instance.syncManager = createAlertsPresenter();
            instance.viewModelFactory = appContext(ActivityInjectorComponent.this);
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
     * Injector for OptionMenuActivity. It writes the shared eight fields, then a second view model
     * factory and a menu view model.
     */
    public final class OptionMenuActivityInjector implements AndroidInjector {
        public OptionMenuActivityInjector(OptionMenuActivity instance) {
        }

        @Override
        public void inject(Object Activity) {
            OptionMenuActivity instance = (OptionMenuActivity) Activity;
            instance.dispatchingInjector = activityInjector();
            instance.prefsStore = viewModelFactoryProvider.get();
            instance.languageSettingsRepo = provideLanguageSettings(ActivityInjectorComponent.this);
            instance.notificationQueueManager = provideCalteDorHelper(ActivityInjectorComponent.this);
            instance.syncManager = createAlertsPresenter();
            instance.viewModelFactory = appContext(ActivityInjectorComponent.this);
            instance.authManager = eventBusProvider2.get();
            instance.notificationManager = notificationManagerProvider.get();

            // viewModelFactory3 is filled from the same appContext call as viewModelFactory, but
            // through a separate call, so the two fields are set independently.
            instance.viewModelFactory3 = appContext(ActivityInjectorComponent.this);
            // The MenuViewModel graph is built with new here, not taken from a provider. Every
            // injection creates its own MenuViewModel, GetMenuGridListViewData, LoadCachedAppList
            // and GetSearchMenuList, and none of them is shared with another activity.
            instance.viewModel13 = new MenuViewModel(
                    new GetMenuGridListViewData( new LoadCachedAppList() ,
                            new GetSearchMenuList() ));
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
            instance.dispatchingInjector = activityInjector();
            instance.prefsStore = viewModelFactoryProvider.get();
            instance.languageSettingsRepo = provideLanguageSettings(ActivityInjectorComponent.this);
            instance.notificationQueueManager = provideCalteDorHelper(ActivityInjectorComponent.this);
            instance.syncManager = createAlertsPresenter();
            instance.viewModelFactory = appContext(ActivityInjectorComponent.this);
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
            instance.dispatchingInjector = activityInjector();
            instance.prefsStore = viewModelFactoryProvider.get();
            instance.languageSettingsRepo = provideLanguageSettings(ActivityInjectorComponent.this);
            instance.notificationQueueManager = provideCalteDorHelper(ActivityInjectorComponent.this);
            instance.syncManager = createAlertsPresenter();
            instance.viewModelFactory = appContext(ActivityInjectorComponent.this);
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
            instance.dispatchingInjector = activityInjector();
            instance.prefsStore = viewModelFactoryProvider.get();
            instance.languageSettingsRepo = provideLanguageSettings(ActivityInjectorComponent.this);
            instance.dataUpdateManager = provideDataUpdateManager(ActivityInjectorComponent.this);
            instance.appContext = appContext(ActivityInjectorComponent.this);
            // Remote Config and Crashlytics come from their own providers. Those providers are
            // used only by this injector.
            instance.remoteConfig = remoteConfigProvider.get();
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
            instance.dispatchingInjector = activityInjector();
            instance.prefsStore = viewModelFactoryProvider.get();
            instance.languageSettingsRepo = provideLanguageSettings(ActivityInjectorComponent.this);
            instance.authManager = eventBusProvider2.get();
            instance.appContext = appContext(ActivityInjectorComponent.this);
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
            instance.dispatchingInjector = activityInjector();
            instance.prefsStore = viewModelFactoryProvider.get();
            instance.languageSettingsRepo = provideLanguageSettings(ActivityInjectorComponent.this);
            instance.authManager = eventBusProvider2.get();
            instance.appContext = appContext(ActivityInjectorComponent.this);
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
            instance.dispatchingInjector = activityInjector();
            instance.prefsStore = viewModelFactoryProvider.get();
            instance.languageSettingsRepo = provideLanguageSettings(ActivityInjectorComponent.this);
            instance.authManager = eventBusProvider2.get();
            instance.appContext = appContext(ActivityInjectorComponent.this);
        }
    }

    public final class AboutActivitySubcomponentFactory implements AndroidInjector.Factory<AboutActivity> {
        public AboutActivitySubcomponentFactory(ConstructorMarker marker) {
        }

        @Override
        public AndroidInjector create(AboutActivity arg0) {
            Objects.requireNonNull(arg0);
            return new AboutActivityInjector(arg0);
        }
    }

    /**
     * Injector for AboutActivity. It sets only the first five shared fields: no view model
     * factory, auth manager or NotificationManager.
     */
    public final class AboutActivityInjector implements AndroidInjector {
        public AboutActivityInjector(AboutActivity instance) {
        }

        @Override
        public void inject(Object Activity) {
            AboutActivity instance = (AboutActivity) Activity;
            instance.dispatchingInjector = activityInjector();
            instance.prefsStore = viewModelFactoryProvider.get();
            instance.languageSettingsRepo = provideLanguageSettings(ActivityInjectorComponent.this);
            instance.notificationQueueManager = provideCalteDorHelper(ActivityInjectorComponent.this);
            instance.syncManager = createAlertsPresenter();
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
            instance.dispatchingInjector = activityInjector();
            instance.prefsStore = viewModelFactoryProvider.get();
            instance.languageSettingsRepo = provideLanguageSettings(ActivityInjectorComponent.this);
            instance.notificationQueueManager = provideCalteDorHelper(ActivityInjectorComponent.this);
            instance.syncManager = createAlertsPresenter();
            instance.viewModelFactory = appContext(ActivityInjectorComponent.this);
            instance.authManager = eventBusProvider2.get();
            instance.notificationManager = notificationManagerProvider.get();
            // viewModelFactory4 comes from its own appContext call, separate from the one that set
            // viewModelFactory.
            instance.viewModelFactory4 = appContext(ActivityInjectorComponent.this);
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
            instance.dispatchingInjector = activityInjector();
            instance.prefsStore = viewModelFactoryProvider.get();
            instance.languageSettingsRepo = provideLanguageSettings(ActivityInjectorComponent.this);
            instance.notificationQueueManager = provideCalteDorHelper(ActivityInjectorComponent.this);
            instance.syncManager = createAlertsPresenter();
            instance.viewModelFactory = appContext(ActivityInjectorComponent.this);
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
            instance.dispatchingInjector = activityInjector();
            instance.prefsStore = viewModelFactoryProvider.get();
            instance.languageSettingsRepo = provideLanguageSettings(ActivityInjectorComponent.this);
            instance.notificationQueueManager = provideCalteDorHelper(ActivityInjectorComponent.this);
            instance.syncManager = createAlertsPresenter();
            instance.viewModelFactory = appContext(ActivityInjectorComponent.this);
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
            instance.dispatchingInjector = activityInjector();
            instance.prefsStore = viewModelFactoryProvider.get();
            instance.languageSettingsRepo = provideLanguageSettings(ActivityInjectorComponent.this);
            instance.notificationQueueManager = provideCalteDorHelper(ActivityInjectorComponent.this);
            instance.syncManager = createAlertsPresenter();
            instance.viewModelFactory = appContext(ActivityInjectorComponent.this);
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
            instance.dispatchingInjector = activityInjector();
            instance.prefsStore = viewModelFactoryProvider.get();
            instance.languageSettingsRepo = provideLanguageSettings(ActivityInjectorComponent.this);
            instance.notificationQueueManager = provideCalteDorHelper(ActivityInjectorComponent.this);
            instance.syncManager = createAlertsPresenter();
            instance.viewModelFactory = appContext(ActivityInjectorComponent.this);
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
     * Injector for ViewDetailsActivity. It writes the shared eight fields plus pendingState.
     */
    public final class ViewDetailsActivityInjector implements AndroidInjector {
        public ViewDetailsActivityInjector(ViewDetailsActivity instance) {
        }

        @Override
        public void inject(Object Activity) {
            ViewDetailsActivity instance = (ViewDetailsActivity) Activity;
            instance.dispatchingInjector = activityInjector();
            instance.prefsStore = viewModelFactoryProvider.get();
            instance.languageSettingsRepo = provideLanguageSettings(ActivityInjectorComponent.this);
            instance.notificationQueueManager = provideCalteDorHelper(ActivityInjectorComponent.this);
            instance.syncManager = createAlertsPresenter();
            instance.viewModelFactory = appContext(ActivityInjectorComponent.this);
            instance.authManager = eventBusProvider2.get();
            instance.notificationManager = notificationManagerProvider.get();
            // pendingState is the only field filled from provideBroadcastManager. No other
            // injector here uses that source.
            instance.pendingState =  provideBroadcastManager(ActivityInjectorComponent.this);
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

    /**
     * Static nested application holder. Unlike the inner injectors, it holds no reference to an
     * enclosing component, and its application field is left for other code to assign.
     */
    public static final class CalteDorInjector extends BaseCalteDorApp {

        public CalteDor application;

        public CalteDorInjector(ConstructorMarker marker) {
        }
    }
}
