package app.di;

import android.app.NotificationManager;
import app.deeplink.DeepLinkHandler;
import app.details.FileRepositoryHolder;
import app.details.RepositoryFiles;
import app.di2.AppModule;
import app.di2.ApplicationModule;
import app.di2.DatabaseModule;
import app.di2.NetworkModule2;
import app.fab.GetFabOptions;
import app.formview.FormEditFragment;
import app.recorder.RecordAudioDialog;
import app.repository.viewmodel.CloudFilePickerViewModel;
import app.repository.viewmodel.RepositoryViewerViewModel;
import app.upload2.DeleteCloudFile;
import app.upload2.UploadCloudFile;
import app.workflow.PrefsStore;
import app.auth.AuthManager;
import app.repository.FileRepository;
import sydalio.AddFieldDialogFragment;
import com.caltedor.android.view.TestActivity;
import com.caltedor.android.view.about.AboutActivity;
import com.caltedor.android.view.telsaNia.TelsaNiaActivity;
import com.caltedor.android.view.apploader.AppSelectionActivity;
import com.caltedor.android.view.barcodeScan.BarCodeScannerActivity;
import com.caltedor.android.view.browser.WebViewerActivity;
import com.caltedor.android.view.dashboard.DashboardActivity;
import com.caltedor.android.view.details.AuditLogActivity;
import com.caltedor.android.view.login.OAuthAuthorizerActivity;
import com.caltedor.android.view.marketplace.AppMarketPlaceActivity;
import com.caltedor.android.view.marketplace.ReviewListActivity;
import com.caltedor.android.view.marketplace.TemplateDetailsActivity;
import com.caltedor.android.view.notification.NotificationActivity;
import com.caltedor.android.view.recordvideo.RecordVideoActivity;
import com.caltedor.android.view.repository.CloudFilePickerActivity;
import com.caltedor.android.view.repository.RepositoryViewerActivity;
import com.caltedor.android.view.schedules.AddScheduleActivity;
import com.caltedor.android.view.sync.SyncPreviewActivity;
import com.caltedor.android.view.update.UpdateBiometricActivity;
import com.caltedor.android.view.update.UpdatePictureActivity;
import com.caltedor.android.view.upload.FilePickerActivity;
import com.caltedor.android.view.urlSettings.UrlSettingsActivity;

import dagger.android.AndroidInjector;
import java.util.Objects;
import javax.inject.Provider;

/**
 * Dagger-Android member injection for the activities and dialog fragments listed in the imports.
 * Each screen has two nested classes: a Factory that checks the instance for null and builds an
 * injector, and an injector whose inject(Object) casts the instance and assigns its fields. A
 * Factory is resolved by the concrete class of the instance, so passing any other type to create
 * or inject throws ClassCastException at the cast.
 */
public final class ActivityInjectorComponent implements AndroidInjector {
    /**
     * The only provider with a concrete type other than those in the 68–71 group.
     * AppSelectionActivitySubcomponent reads it to fill deepLinkManager.
     */
    public Provider<DeepLinkHandler> appSelectionSourceProvider;
    public Provider<Object> activityInjectorFactory;
    public Provider<Object> activityInjectorProvider;
    public Provider<Object> globalScheduleListActivityInjector;
    public Provider<Object> analyticsProvider;
    public Provider<Object> dispatchingInjector;
    public Provider<Object> viewModelFactory;
    public Provider<Object> analyticsTracker;
    public Provider<Object> appSelectionActivityInjector;
    public Provider<Object> appMarketPlaceActivityInjector;
    public Provider<Object> cacheStore;
    public Provider<Object> eventBus;
    public Provider<Object> notificationManager;
    public Provider<Object> accountProvider;
    public Provider<Object> dataFilterProvider;
    public Provider<Object> photoEditorProcessor;
    public Provider<Object> auditLogActivityInjector;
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
     * Despite its name, this provider supplies FileRepository. The repository-viewer and
     * cloud-file-picker injectors call get() on it once for each collaborator they build.
     */
    public Provider<FileRepository> databaseProvider;
    public Provider<NotificationManager> notificationManagerProvider;
    /**
     * The module instances are final and set once per component. The static helpers that take the
     * component, such as appContext and provideLanguageSettings, build their values from this
     * component's state.
     */
    public final AppModule appModule;
    public final ApplicationModule applicationModule;
    public final DatabaseModule appScope;
    public final NetworkModule2 networkModule;

    /**
     * Injector for AddFieldDialogFragment. As a fragment it gets childFragmentInjector instead of
     * dispatchingInjector, plus a viewModelFactory. The constructor argument is not kept; the
     * instance to fill arrives again in inject.
     */
    public final class BackupInjector2 implements AndroidInjector {
        public BackupInjector2(AddFieldDialogFragment addFieldDialogFragment) {
        }

        @Override // dagger.android.AndroidInjector
        public void inject(Object obj) {
            AddFieldDialogFragment addFieldDialogFragment = (AddFieldDialogFragment) obj;
            addFieldDialogFragment.childFragmentInjector = ActivityInjectorComponent.this.activityInjector();
            // appContext(...) is called once for each factory field instead of being cached here.
            // Every injector that fills two factory fields calls it twice.
            addFieldDialogFragment.viewModelFactory = ActivityInjectorComponent.appContext(ActivityInjectorComponent.this);
        }
    }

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
            formEditFragment.childFragmentInjector = ActivityInjectorComponent.this.activityInjector();
            formEditFragment.viewModelFactory = ActivityInjectorComponent.appContext(ActivityInjectorComponent.this);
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
     * Injector for NotificationActivity. It fills the full activity field set:
     * dispatchingInjector, prefManager, languageSettingsRepo, calteDorHelper, alertsPresenter,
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
            notificationActivity.dispatchingInjector = ActivityInjectorComponent.this.activityInjector();
            notificationActivity.prefManager = ActivityInjectorComponent.this.viewModelFactoryProvider.get();
            // languageSettingsRepo and calteDorHelper come from static helpers that take this
            // component. They are built on each inject, not read from a Provider field.
            notificationActivity.languageSettingsRepo = ActivityInjectorComponent.provideLanguageSettings(ActivityInjectorComponent.this);
            notificationActivity.calteDorHelper = ActivityInjectorComponent.provideCalteDorHelper(ActivityInjectorComponent.this);
            // createAlertsPresenter() is called for each inject. The presenter is therefore tied
            // to that call, not held by the component.
            notificationActivity.alertsPresenter = ActivityInjectorComponent.this.createAlertsPresenter();
            notificationActivity.viewModelFactory = ActivityInjectorComponent.appContext(ActivityInjectorComponent.this);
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
     * AboutActivity gets the base set through alertsPresenter and nothing more: no
     * viewModelFactory, authManager or notificationManager.
     */
    public final class AboutActivityInjector implements AndroidInjector {
        public AboutActivityInjector(AboutActivity aboutActivity) {
        }

        @Override // dagger.android.AndroidInjector
        public void inject(Object obj) {
            AboutActivity aboutActivity = (AboutActivity) obj;
            aboutActivity.dispatchingInjector = ActivityInjectorComponent.this.activityInjector();
            aboutActivity.prefManager = ActivityInjectorComponent.this.viewModelFactoryProvider.get();
            aboutActivity.languageSettingsRepo = ActivityInjectorComponent.provideLanguageSettings(ActivityInjectorComponent.this);
            aboutActivity.calteDorHelper = ActivityInjectorComponent.provideCalteDorHelper(ActivityInjectorComponent.this);
            aboutActivity.alertsPresenter = ActivityInjectorComponent.this.createAlertsPresenter();
        }
    }

    public final class AboutActivitySubcomponentFactory implements AndroidInjector.Factory {
        public AboutActivitySubcomponentFactory(ParentComponent parentComponent) {
        }

        @Override // dagger.android.AndroidInjector.Factory
        public AndroidInjector create(Object obj) {
            AboutActivity aboutActivity = (AboutActivity) obj;
            Objects.requireNonNull(aboutActivity);
            return new AboutActivityInjector(aboutActivity);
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
            recordVideoActivity.dispatchingInjector = ActivityInjectorComponent.this.activityInjector();
            recordVideoActivity.prefManager = ActivityInjectorComponent.this.viewModelFactoryProvider.get();
            recordVideoActivity.languageSettingsRepo = ActivityInjectorComponent.provideLanguageSettings(ActivityInjectorComponent.this);
            recordVideoActivity.calteDorHelper = ActivityInjectorComponent.provideCalteDorHelper(ActivityInjectorComponent.this);
            recordVideoActivity.alertsPresenter = ActivityInjectorComponent.this.createAlertsPresenter();
            recordVideoActivity.viewModelFactory = ActivityInjectorComponent.appContext(ActivityInjectorComponent.this);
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
     * Injector for RecordAudioDialog. It is a fragment, so it receives childFragmentInjector and
     * viewModelFactory only.
     */
    public final class CryptoMembersInjector implements AndroidInjector {
        public CryptoMembersInjector(RecordAudioDialog recordAudioDialog) {
        }

        @Override // dagger.android.AndroidInjector
        public void inject(Object obj) {
            RecordAudioDialog recordAudioDialog = (RecordAudioDialog) obj;
            recordAudioDialog.childFragmentInjector = ActivityInjectorComponent.this.activityInjector();
            recordAudioDialog.viewModelFactory = ActivityInjectorComponent.appContext(ActivityInjectorComponent.this);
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
     * viewModelFactory. It gets no calteDorHelper or alertsPresenter, so any code in it that
     * uses those fields will see them unset.
     */
    public final class UrlSettingsInjector implements AndroidInjector {
        public UrlSettingsInjector(UrlSettingsActivity urlSettingsActivity) {
        }

        @Override // dagger.android.AndroidInjector
        public void inject(Object obj) {
            UrlSettingsActivity urlSettingsActivity = (UrlSettingsActivity) obj;
            urlSettingsActivity.dispatchingInjector = ActivityInjectorComponent.this.activityInjector();
            urlSettingsActivity.prefManager = ActivityInjectorComponent.this.viewModelFactoryProvider.get();
            urlSettingsActivity.languageSettingsRepo = ActivityInjectorComponent.provideLanguageSettings(ActivityInjectorComponent.this);
            urlSettingsActivity.viewModelFactory = ActivityInjectorComponent.appContext(ActivityInjectorComponent.this);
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
            dashboardActivity.dispatchingInjector = ActivityInjectorComponent.this.activityInjector();
            dashboardActivity.prefManager = ActivityInjectorComponent.this.viewModelFactoryProvider.get();
            dashboardActivity.languageSettingsRepo = ActivityInjectorComponent.provideLanguageSettings(ActivityInjectorComponent.this);
            dashboardActivity.calteDorHelper = ActivityInjectorComponent.provideCalteDorHelper(ActivityInjectorComponent.this);
            dashboardActivity.alertsPresenter = ActivityInjectorComponent.this.createAlertsPresenter();
            dashboardActivity.viewModelFactory = ActivityInjectorComponent.appContext(ActivityInjectorComponent.this);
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
            barCodeScannerActivity.dispatchingInjector = ActivityInjectorComponent.this.activityInjector();
            barCodeScannerActivity.prefManager = ActivityInjectorComponent.this.viewModelFactoryProvider.get();
            barCodeScannerActivity.languageSettingsRepo = ActivityInjectorComponent.provideLanguageSettings(ActivityInjectorComponent.this);
            barCodeScannerActivity.calteDorHelper = ActivityInjectorComponent.provideCalteDorHelper(ActivityInjectorComponent.this);
            barCodeScannerActivity.alertsPresenter = ActivityInjectorComponent.this.createAlertsPresenter();
            barCodeScannerActivity.viewModelFactory = ActivityInjectorComponent.appContext(ActivityInjectorComponent.this);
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
            updateBiometricActivity.dispatchingInjector = ActivityInjectorComponent.this.activityInjector();
            updateBiometricActivity.prefManager = ActivityInjectorComponent.this.viewModelFactoryProvider.get();
            updateBiometricActivity.languageSettingsRepo = ActivityInjectorComponent.provideLanguageSettings(ActivityInjectorComponent.this);
            updateBiometricActivity.calteDorHelper = ActivityInjectorComponent.provideCalteDorHelper(ActivityInjectorComponent.this);
            updateBiometricActivity.alertsPresenter = ActivityInjectorComponent.this.createAlertsPresenter();
            updateBiometricActivity.viewModelFactory = ActivityInjectorComponent.appContext(ActivityInjectorComponent.this);
            updateBiometricActivity.authManager = ActivityInjectorComponent.this.eventBusProvider2.get();
            updateBiometricActivity.notificationManager = ActivityInjectorComponent.this.notificationManagerProvider.get();
            // factory is filled by a separate appContext(...) call from viewModelFactory three
            // lines above. Whether the two are the same object depends on appContext.
            updateBiometricActivity.factory = ActivityInjectorComponent.appContext(ActivityInjectorComponent.this);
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
            updatePictureActivity.dispatchingInjector = ActivityInjectorComponent.this.activityInjector();
            updatePictureActivity.prefManager = ActivityInjectorComponent.this.viewModelFactoryProvider.get();
            updatePictureActivity.languageSettingsRepo = ActivityInjectorComponent.provideLanguageSettings(ActivityInjectorComponent.this);
            updatePictureActivity.calteDorHelper = ActivityInjectorComponent.provideCalteDorHelper(ActivityInjectorComponent.this);
            updatePictureActivity.alertsPresenter = ActivityInjectorComponent.this.createAlertsPresenter();
            updatePictureActivity.viewModelFactory = ActivityInjectorComponent.appContext(ActivityInjectorComponent.this);
            updatePictureActivity.authManager = ActivityInjectorComponent.this.eventBusProvider2.get();
            updatePictureActivity.notificationManager = ActivityInjectorComponent.this.notificationManagerProvider.get();
            // Filled by its own appContext(...) call, separate from viewModelFactory.
            updatePictureActivity.viewModelFactory5 = ActivityInjectorComponent.appContext(ActivityInjectorComponent.this);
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
            oAuthAuthorizerActivity.dispatchingInjector = ActivityInjectorComponent.this.activityInjector();
            oAuthAuthorizerActivity.prefManager = ActivityInjectorComponent.this.viewModelFactoryProvider.get();
            oAuthAuthorizerActivity.languageSettingsRepo = ActivityInjectorComponent.provideLanguageSettings(ActivityInjectorComponent.this);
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
            testActivity.dispatchingInjector = ActivityInjectorComponent.this.activityInjector();
            testActivity.prefManager = ActivityInjectorComponent.this.viewModelFactoryProvider.get();
            testActivity.languageSettingsRepo = ActivityInjectorComponent.provideLanguageSettings(ActivityInjectorComponent.this);
            testActivity.calteDorHelper = ActivityInjectorComponent.provideCalteDorHelper(ActivityInjectorComponent.this);
            testActivity.alertsPresenter = ActivityInjectorComponent.this.createAlertsPresenter();
            testActivity.viewModelFactory = ActivityInjectorComponent.appContext(ActivityInjectorComponent.this);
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
            reviewListActivity.dispatchingInjector = ActivityInjectorComponent.this.activityInjector();
            reviewListActivity.prefManager = ActivityInjectorComponent.this.viewModelFactoryProvider.get();
            reviewListActivity.languageSettingsRepo = ActivityInjectorComponent.provideLanguageSettings(ActivityInjectorComponent.this);
            reviewListActivity.calteDorHelper = ActivityInjectorComponent.provideCalteDorHelper(ActivityInjectorComponent.this);
            reviewListActivity.alertsPresenter = ActivityInjectorComponent.this.createAlertsPresenter();
            reviewListActivity.viewModelFactory = ActivityInjectorComponent.appContext(ActivityInjectorComponent.this);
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
            templateDetailsActivity.dispatchingInjector = ActivityInjectorComponent.this.activityInjector();
            templateDetailsActivity.prefManager = ActivityInjectorComponent.this.viewModelFactoryProvider.get();
            templateDetailsActivity.languageSettingsRepo = ActivityInjectorComponent.provideLanguageSettings(ActivityInjectorComponent.this);
            templateDetailsActivity.calteDorHelper = ActivityInjectorComponent.provideCalteDorHelper(ActivityInjectorComponent.this);
            templateDetailsActivity.alertsPresenter = ActivityInjectorComponent.this.createAlertsPresenter();
            templateDetailsActivity.viewModelFactory = ActivityInjectorComponent.appContext(ActivityInjectorComponent.this);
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
            appMarketPlaceActivity.dispatchingInjector = ActivityInjectorComponent.this.activityInjector();
            appMarketPlaceActivity.prefManager = ActivityInjectorComponent.this.viewModelFactoryProvider.get();
            appMarketPlaceActivity.languageSettingsRepo = ActivityInjectorComponent.provideLanguageSettings(ActivityInjectorComponent.this);
            appMarketPlaceActivity.calteDorHelper = ActivityInjectorComponent.provideCalteDorHelper(ActivityInjectorComponent.this);
            appMarketPlaceActivity.alertsPresenter = ActivityInjectorComponent.this.createAlertsPresenter();
            appMarketPlaceActivity.viewModelFactory = ActivityInjectorComponent.appContext(ActivityInjectorComponent.this);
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
     * Injector for AppSelectionActivity. It fills the full set plus viewModelFactory2 and
     * deepLinkManager.
     */
    public final class AppSelectionActivitySubcomponent implements AndroidInjector {
        public AppSelectionActivitySubcomponent(AppSelectionActivity appSelectionActivity) {
        }

        @Override // dagger.android.AndroidInjector
        public void inject(Object obj) {
            AppSelectionActivity appSelectionActivity = (AppSelectionActivity) obj;
            appSelectionActivity.dispatchingInjector = ActivityInjectorComponent.this.activityInjector();
            appSelectionActivity.prefManager = ActivityInjectorComponent.this.viewModelFactoryProvider.get();
            appSelectionActivity.languageSettingsRepo = ActivityInjectorComponent.provideLanguageSettings(ActivityInjectorComponent.this);
            appSelectionActivity.calteDorHelper = ActivityInjectorComponent.provideCalteDorHelper(ActivityInjectorComponent.this);
            appSelectionActivity.alertsPresenter = ActivityInjectorComponent.this.createAlertsPresenter();
            appSelectionActivity.viewModelFactory = ActivityInjectorComponent.appContext(ActivityInjectorComponent.this);
            appSelectionActivity.authManager = ActivityInjectorComponent.this.eventBusProvider2.get();
            appSelectionActivity.notificationManager = ActivityInjectorComponent.this.notificationManagerProvider.get();
            // viewModelFactory2 comes from its own appContext(...) call, separate from
            // viewModelFactory.
            appSelectionActivity.viewModelFactory2 = ActivityInjectorComponent.appContext(ActivityInjectorComponent.this);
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
            syncPreviewActivity.dispatchingInjector = ActivityInjectorComponent.this.activityInjector();
            syncPreviewActivity.prefManager = ActivityInjectorComponent.this.viewModelFactoryProvider.get();
            syncPreviewActivity.languageSettingsRepo = ActivityInjectorComponent.provideLanguageSettings(ActivityInjectorComponent.this);
            syncPreviewActivity.calteDorHelper = ActivityInjectorComponent.provideCalteDorHelper(ActivityInjectorComponent.this);
            syncPreviewActivity.alertsPresenter = ActivityInjectorComponent.this.createAlertsPresenter();
            syncPreviewActivity.viewModelFactory = ActivityInjectorComponent.appContext(ActivityInjectorComponent.this);
            syncPreviewActivity.authManager = ActivityInjectorComponent.this.eventBusProvider2.get();
            syncPreviewActivity.notificationManager = ActivityInjectorComponent.this.notificationManagerProvider.get();
            // factory is filled by a second appContext(...) call.
            syncPreviewActivity.factory = ActivityInjectorComponent.appContext(ActivityInjectorComponent.this);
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
            filePickerActivity.dispatchingInjector = ActivityInjectorComponent.this.activityInjector();
            filePickerActivity.prefManager = ActivityInjectorComponent.this.viewModelFactoryProvider.get();
            filePickerActivity.languageSettingsRepo = ActivityInjectorComponent.provideLanguageSettings(ActivityInjectorComponent.this);
            filePickerActivity.calteDorHelper = ActivityInjectorComponent.provideCalteDorHelper(ActivityInjectorComponent.this);
            filePickerActivity.alertsPresenter = ActivityInjectorComponent.this.createAlertsPresenter();
            filePickerActivity.viewModelFactory = ActivityInjectorComponent.appContext(ActivityInjectorComponent.this);
            filePickerActivity.authManager = ActivityInjectorComponent.this.eventBusProvider2.get();
            filePickerActivity.notificationManager = ActivityInjectorComponent.this.notificationManagerProvider.get();
            // viewModelFactory6 is filled by its own appContext(...) call.
            filePickerActivity.viewModelFactory6 = ActivityInjectorComponent.appContext(ActivityInjectorComponent.this);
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
            cloudFilePickerActivity.dispatchingInjector = ActivityInjectorComponent.this.activityInjector();
            cloudFilePickerActivity.prefManager = ActivityInjectorComponent.this.viewModelFactoryProvider.get();
            cloudFilePickerActivity.languageSettingsRepo = ActivityInjectorComponent.provideLanguageSettings(ActivityInjectorComponent.this);
            cloudFilePickerActivity.calteDorHelper = ActivityInjectorComponent.provideCalteDorHelper(ActivityInjectorComponent.this);
            cloudFilePickerActivity.alertsPresenter = ActivityInjectorComponent.this.createAlertsPresenter();
            cloudFilePickerActivity.viewModelFactory = ActivityInjectorComponent.appContext(ActivityInjectorComponent.this);
            cloudFilePickerActivity.authManager = ActivityInjectorComponent.this.eventBusProvider2.get();
            cloudFilePickerActivity.notificationManager = ActivityInjectorComponent.this.notificationManagerProvider.get();
            ActivityInjectorComponent.appContext(ActivityInjectorComponent.this);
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
            repositoryViewerActivity.dispatchingInjector = ActivityInjectorComponent.this.activityInjector();
            repositoryViewerActivity.prefManager = ActivityInjectorComponent.this.viewModelFactoryProvider.get();
            repositoryViewerActivity.languageSettingsRepo = ActivityInjectorComponent.provideLanguageSettings(ActivityInjectorComponent.this);
            repositoryViewerActivity.calteDorHelper = ActivityInjectorComponent.provideCalteDorHelper(ActivityInjectorComponent.this);
            repositoryViewerActivity.alertsPresenter = ActivityInjectorComponent.this.createAlertsPresenter();
            repositoryViewerActivity.viewModelFactory = ActivityInjectorComponent.appContext(ActivityInjectorComponent.this);
            repositoryViewerActivity.authManager = ActivityInjectorComponent.this.eventBusProvider2.get();
            repositoryViewerActivity.notificationManager = ActivityInjectorComponent.this.notificationManagerProvider.get();
            // A new RepositoryViewerViewModel is built on every inject, so a recreated activity
            // gets a fresh one. databaseProvider.get() is called four times, once each for
            // RepositoryFiles, FileRepositoryHolder, UploadCloudFile and DeleteCloudFile. They
            // share one FileRepository only if that provider is scoped. UploadCloudFile gets its
            // own createAlertsPresenter() call, separate from the one assigned to alertsPresenter
            // above.
            repositoryViewerActivity.viewModel19 = new RepositoryViewerViewModel(new RepositoryFiles(ActivityInjectorComponent.this.databaseProvider.get()), new FileRepositoryHolder(ActivityInjectorComponent.this.databaseProvider.get()), new GetFabOptions(), new UploadCloudFile(ActivityInjectorComponent.this.databaseProvider.get(), ActivityInjectorComponent.this.createAlertsPresenter()), new DeleteCloudFile(ActivityInjectorComponent.this.databaseProvider.get()));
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
}
