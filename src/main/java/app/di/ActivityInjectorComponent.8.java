package app.di;

import android.app.NotificationManager;

import com.caltedor.android.CalteDor;
import com.caltedor.android.view.about.AboutActivity;
import com.caltedor.android.view.telsaNia.TelsaNiaActivity;
import com.caltedor.android.view.companyInformation.EditCompanyInformationActivity;
import com.caltedor.android.view.details.AuditLogActivity;
import com.caltedor.android.view.details.DetailsOverviewActivity;
import com.caltedor.android.view.formview.FormViewActivity;
import com.caltedor.android.view.launch.deeplinkentry.DeepLinkHandlerActivity;
import com.caltedor.android.view.layoutmap.AddEditPlaceMarkerActivity;
import com.caltedor.android.view.layoutmap.LayoutMapActivity;
import com.caltedor.android.view.layoutmap.ViewPlaceMarkerActivity;
import com.caltedor.android.view.main.fragments.AppSelectionFragment;
import com.caltedor.android.view.marketplace.fragments.TemplateListFragment;
import com.caltedor.android.view.nfc.NFCScanActivity;
import com.caltedor.android.view.notification.NotificationActivity;
import com.caltedor.android.view.photoeditor.SelectedImageListActivity;
import com.caltedor.android.view.whiteboard.WhiteboardActivity;
import com.caltedor.android.view.widget.AddMenuListWidgetProvider;
import com.caltedor.android.view.widget.AddMenuListWidgetService;

import app.auth.AuthManager;
import autosave.AutoSaveInputDialog;
import autosave.AutoSaveInputDialog2;
import autosave.EntityChooserDialog;
import autosave.ProfileActivity;
import sydalio.AddFieldDialogFragment;
import dagger.android.AndroidInjector;
import app.deeplink.DeepLinkHandler;
import directories.AppDirectories;
import app.fielddesc.dialog.AddFieldDescriptionDialog;
import app.fielddesc.dialog.PeopleGroupDialog;
import app.fielddesc.dialog.ReminderDialogFragment;
import app.fielddesc.dialog.ScheduleDetailDialog;
import modules.AppModule;
import app.di2.ApplicationModule;
import app.di2.DatabaseModule;
import app.di2.NetworkModule2;
import app.photoedit.PhotoEditViewModel;
import providers.Provider;
import app.selsario.SelsaRioSelectionFragment;
import template.TemplateListFragment2;
import app.workflow.PrefsStore;

import java.util.Objects;

/**
 * Implements AndroidInjector<CalteDor>, so the application instance is handed to this object for
 * injection. Each nested Factory/injector pair below serves one activity, fragment, dialog, widget
 * provider or service type. Every pair follows one shape: the Factory rejects a null target, and
 * the injector assigns that target's fields.
 */
public final class ActivityInjectorComponent implements AndroidInjector<CalteDor> {
    /**
     * Field names here don't match their provider types. This one yields DeepLinkHandler, and the
     * one below yields AppDirectories. Go by the declared type when wiring, not by the name.
     */
    public Provider<DeepLinkHandler> appSelectionSourceProvider;
    public Provider<AppDirectories> aboutPresenterProvider;
    public final AppModule appModule;
    public final ApplicationModule applicationModule;
    public final CalteDor calteDor;
    public final DatabaseModule appScope;
    public final NetworkModule2 networkModule;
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
     * Despite the name, this provider returns PrefsStore. The injectors assign it to each target's
     * prefsStore field, not to viewModelFactory.
     */
    public Provider<PrefsStore> viewModelFactoryProvider;
    /**
     * Returns AuthManager. It is assigned to authManager fields on the full-set activities.
     */
    public Provider<AuthManager> eventBusProvider2;
    public Provider<NotificationManager> notificationManagerProvider;

    /**
     * The constructor ignores its argument, so one instance can inject any number of widget
     * providers. The target is chosen only by the inject() call.
     */
    public final class AddMenuListWidgetInjector implements AndroidInjector<AddMenuListWidgetProvider> {

        public AddMenuListWidgetInjector(AddMenuListWidgetProvider addFormWidget) {
        }

        @Override
        public void inject(AddMenuListWidgetProvider addFormWidget) {
            // settingsStoreProvider is not declared among the fields above. The widget provider
            // gets only this one repository value and none of the shared activity fields.
            addFormWidget.repository = settingsStoreProvider.get();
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
            selsaRioSelectionFragment.viewModelFactory = appContext(ActivityInjectorComponent.this);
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
     * This is the full activity field set, which is also used by the details, NFC, audit log,
     * company information, photo editor, layout map, place marker, form view and notification
     * activities. A change to the shared set must be copied into each of those injectors by hand.
     */
    public final class TelsaNiaActivityInjector implements AndroidInjector<TelsaNiaActivity> {

        public TelsaNiaActivityInjector(TelsaNiaActivity telsaNiaAct) {
        }

        @Override
        public void inject(TelsaNiaActivity telsaNiaAct) {
            // Fields are assigned in a fixed order, and each value comes from its provider or
            // helper when inject() runs. A provider that hands out new instances gives each
            // activity its own copy.
            telsaNiaAct.androidInjector = activityInjector();
            telsaNiaAct.prefsStore = viewModelFactoryProvider.get();
            // These helpers take the outer component explicitly because they are called from an
            // inner-class context.
            telsaNiaAct.languageSettings = provideLanguageSettings(ActivityInjectorComponent.this);
            telsaNiaAct.calteDorHelper = provideCalteDorHelper(ActivityInjectorComponent.this);
            // createAlertsPresenter() is called once per injection. Each activity gets whatever
            // that call returns, with no caching in this class.
            telsaNiaAct.alertsPresenter = createAlertsPresenter();
            telsaNiaAct.viewModelFactory = appContext(ActivityInjectorComponent.this);

            // authManager and notificationManager are set after viewModelFactory. AboutActivity
            // below stops before this group, so it never receives these two fields.
            telsaNiaAct.authManager = eventBusProvider2.get();
            telsaNiaAct.notificationManager = notificationManagerProvider.get();
        }
    }

    /**
     * This is the reduced activity set. It has no viewModelFactory, authManager or
     * notificationManager, so AboutActivity code must not rely on them being set by this injector.
     */
    public final class AboutActivityInjector implements AndroidInjector<AboutActivity> {

        public AboutActivityInjector(AboutActivity aboutAct) {
        }

        @Override
        public void inject(AboutActivity aboutAct) {
            aboutAct.androidInjector = activityInjector();
            aboutAct.prefsStore = viewModelFactoryProvider.get();
            aboutAct.languageSettings = provideLanguageSettings(ActivityInjectorComponent.this);
            aboutAct.calteDorHelper = provideCalteDorHelper(ActivityInjectorComponent.this);
            aboutAct.alertsPresenter = createAlertsPresenter();
        }
    }

    public final class AboutActivitySubcomponentFactory implements AndroidInjector.Factory<AboutActivity> {

        public AboutActivitySubcomponentFactory(FormRecord instance) {
        }

        @Override
        public AndroidInjector<AboutActivity> create(AboutActivity instance) {
            return new AboutActivityInjector(Objects.requireNonNull(instance));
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
            widgetDialog.viewModelFactory = appContext(ActivityInjectorComponent.this);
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

    public final class ExportSubcomponentFactory implements AndroidInjector.Factory<PeopleGroupDialog> {

        public ExportSubcomponentFactory(FormRecord instance) {
        }

        @Override
        public AndroidInjector<PeopleGroupDialog> create(PeopleGroupDialog instance) {
            return new ExportSubcomponent(Objects.requireNonNull(instance));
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
     * ProfileActivity gets only androidInjector and viewModelFactory, not the shared activity set
     * used by the other activities.
     */
    public final class ProfileSubcomponent implements AndroidInjector<ProfileActivity> {

        public ProfileSubcomponent(ProfileActivity profileAct) {
        }

        @Override
        public void inject(ProfileActivity profileAct) {
            profileAct.androidInjector = activityInjector();
            profileAct.viewModelFactory = appContext(ActivityInjectorComponent.this);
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
            entityChooserDialog.factory = appContext(ActivityInjectorComponent.this);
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
            templatesAct.viewModelFactory = appContext(ActivityInjectorComponent.this);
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
     * Targets AddFieldDialogFragment. Its factory class is named ...Builder but still implements
     * AndroidInjector.Factory.
     */
    public final class BackupInjector2 implements AndroidInjector<AddFieldDialogFragment> {

        public BackupInjector2(AddFieldDialogFragment backupFragment) {
        }

        @Override
        public void inject(AddFieldDialogFragment backupFragment) {
            backupFragment.androidInjector = activityInjector();
            backupFragment.viewModelFactory = appContext(ActivityInjectorComponent.this);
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
            templateListFragment.viewModelFactory = appContext(ActivityInjectorComponent.this);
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
            appSelectionFragment.viewModelFactory = appContext(ActivityInjectorComponent.this);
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
            detailsAct.androidInjector = activityInjector();
            detailsAct.prefsStore = viewModelFactoryProvider.get();
            detailsAct.languageSettings = provideLanguageSettings(ActivityInjectorComponent.this);
            detailsAct.calteDorHelper = provideCalteDorHelper(ActivityInjectorComponent.this);
            detailsAct.alertsPresenter = createAlertsPresenter();
            detailsAct.viewModelFactory = appContext(ActivityInjectorComponent.this);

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
            nfcScanAct.androidInjector = activityInjector();
            nfcScanAct.prefsStore = viewModelFactoryProvider.get();
            nfcScanAct.languageSettings = provideLanguageSettings(ActivityInjectorComponent.this);
            nfcScanAct.calteDorHelper = provideCalteDorHelper(ActivityInjectorComponent.this);
            nfcScanAct.alertsPresenter = createAlertsPresenter();
            nfcScanAct.viewModelFactory = appContext(ActivityInjectorComponent.this);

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
            auditLogAct.androidInjector = activityInjector();
            auditLogAct.prefsStore = viewModelFactoryProvider.get();
            auditLogAct.languageSettings = provideLanguageSettings(ActivityInjectorComponent.this);
            auditLogAct.calteDorHelper = provideCalteDorHelper(ActivityInjectorComponent.this);
            auditLogAct.alertsPresenter = createAlertsPresenter();
            auditLogAct.viewModelFactory = appContext(ActivityInjectorComponent.this);

            auditLogAct.authManager = eventBusProvider2.get();
            auditLogAct.notificationManager = notificationManagerProvider.get();
        }
    }

    public final class AuditLogSubcomponentFactory implements AndroidInjector.Factory<AuditLogActivity> {

        public AuditLogSubcomponentFactory(FormRecord instance) {
        }

        @Override
        public AndroidInjector<AuditLogActivity> create(AuditLogActivity instance) {
            return new AuditLogSubcomponent(Objects.requireNonNull(instance));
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
            compInfoAct.androidInjector = activityInjector();
            compInfoAct.prefsStore = viewModelFactoryProvider.get();
            compInfoAct.languageSettings = provideLanguageSettings(ActivityInjectorComponent.this);
            compInfoAct.calteDorHelper = provideCalteDorHelper(ActivityInjectorComponent.this);
            compInfoAct.alertsPresenter = createAlertsPresenter();
            compInfoAct.viewModelFactory = appContext(ActivityInjectorComponent.this);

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
            selectedImageListAct.androidInjector = activityInjector();
            selectedImageListAct.prefsStore = viewModelFactoryProvider.get();
            selectedImageListAct.languageSettings = provideLanguageSettings(ActivityInjectorComponent.this);
            selectedImageListAct.calteDorHelper = provideCalteDorHelper(ActivityInjectorComponent.this);
            selectedImageListAct.alertsPresenter = createAlertsPresenter();
            selectedImageListAct.viewModelFactory = appContext(ActivityInjectorComponent.this);

            selectedImageListAct.authManager = eventBusProvider2.get();
            selectedImageListAct.notificationManager = notificationManagerProvider.get();

            // This is built with new, not taken from a provider, so every injection replaces the
            // activity's PhotoEditViewModel with a fresh instance. Re-injecting the same activity
            // would drop any state it held.
            selectedImageListAct.photoEditViewModel = new PhotoEditViewModel();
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
     * in place of calteDorHelper, alertsPresenter, authManager and notificationManager.
     */
    public final class DeepLinkSubcomponent implements AndroidInjector<DeepLinkHandlerActivity> {

        public DeepLinkSubcomponent(DeepLinkHandlerActivity deepLinkAct) {
        }

        @Override
        public void inject(DeepLinkHandlerActivity deepLinkAct) {
            deepLinkAct.androidInjector = activityInjector();
            deepLinkAct.prefsStore = viewModelFactoryProvider.get();
            deepLinkAct.languageSettings = provideLanguageSettings(ActivityInjectorComponent.this);
            deepLinkAct.dataUpdateManager = provideDataUpdateManager(ActivityInjectorComponent.this);
            // appSelectionSourceProvider yields the DeepLinkHandler, despite its name.
            deepLinkAct.deepLinkHandler = appSelectionSourceProvider.get();
            // viewModelFactory is set last here, after deepLinkHandler. No other field depends on
            // it within this method.
            deepLinkAct.viewModelFactory = appContext(ActivityInjectorComponent.this);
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
            layoutMapAct.androidInjector = activityInjector();
            layoutMapAct.prefsStore = viewModelFactoryProvider.get();
            layoutMapAct.languageSettings = provideLanguageSettings(ActivityInjectorComponent.this);
            layoutMapAct.calteDorHelper = provideCalteDorHelper(ActivityInjectorComponent.this);
            layoutMapAct.alertsPresenter = createAlertsPresenter();
            layoutMapAct.viewModelFactory = appContext(ActivityInjectorComponent.this);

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
            viewPlaceMarkerAct.androidInjector = activityInjector();
            viewPlaceMarkerAct.prefsStore = viewModelFactoryProvider.get();
            viewPlaceMarkerAct.languageSettings = provideLanguageSettings(ActivityInjectorComponent.this);
            viewPlaceMarkerAct.calteDorHelper = provideCalteDorHelper(ActivityInjectorComponent.this);
            viewPlaceMarkerAct.alertsPresenter = createAlertsPresenter();
            viewPlaceMarkerAct.viewModelFactory = appContext(ActivityInjectorComponent.this);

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
            addEditAct.androidInjector = activityInjector();
            addEditAct.prefsStore = viewModelFactoryProvider.get();
            addEditAct.languageSettings = provideLanguageSettings(ActivityInjectorComponent.this);
            addEditAct.calteDorHelper = provideCalteDorHelper(ActivityInjectorComponent.this);
            addEditAct.alertsPresenter = createAlertsPresenter();
            addEditAct.viewModelFactory = appContext(ActivityInjectorComponent.this);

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
            formViewAct.androidInjector = activityInjector();
            formViewAct.prefsStore = viewModelFactoryProvider.get();
            formViewAct.languageSettings = provideLanguageSettings(ActivityInjectorComponent.this);
            formViewAct.calteDorHelper = provideCalteDorHelper(ActivityInjectorComponent.this);
            formViewAct.alertsPresenter = createAlertsPresenter();
            formViewAct.viewModelFactory = appContext(ActivityInjectorComponent.this);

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
            notificationAct.androidInjector = activityInjector();
            notificationAct.prefsStore = viewModelFactoryProvider.get();
            notificationAct.languageSettings = provideLanguageSettings(ActivityInjectorComponent.this);
            notificationAct.calteDorHelper = provideCalteDorHelper(ActivityInjectorComponent.this);
            notificationAct.alertsPresenter = createAlertsPresenter();
            notificationAct.viewModelFactory = appContext(ActivityInjectorComponent.this);

            notificationAct.authManager = eventBusProvider2.get();
            notificationAct.notificationManager = notificationManagerProvider.get();
        }
    }
}
