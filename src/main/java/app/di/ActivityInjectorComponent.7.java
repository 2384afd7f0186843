package app.di;

import app.addedit.TelsaNiaFragment;
import addentity.TelsaNiaBottomSheetFragment;
import app.appselection.AppOptionChooserDialog;
import autosave.AutoSaveSearchDialog;
import autosave.ConstrainedListDialog;
import autosave.LayoutMapFragment;
import autosave.RecordDataListDialog;
import sydalio.AddFieldDialogFragment;
import com.caltedor.android.view.about.AboutActivity;
import com.caltedor.android.view.layoutmap.AddEditPlaceMarkerActivity;
import com.caltedor.android.view.main.fragments.AppSelectionFragment;
import com.caltedor.android.view.main.fragments.MenuGridListFragment;
import com.caltedor.android.view.schedules.fragmnet.ScheduleListFragment;
import com.caltedor.android.view.search.fragment.EntitySearchFragment;
import com.caltedor.android.view.widget.AddMenuListWidgetProvider;
import dagger.android.AndroidInjector;
import app.dashboard.DashboardFragment;
import app.dialog.ChooseOptionBottomSheetDialog;
import dialog.ConfirmDialog;
import dialog.ItemPickerDialog;
import app.dialog.MediaChooserDialog;
import app.dialog.PasteWeblinkFragment;
import dialog.SelectionDialog;
import app.fielddesc.dialog.AddFieldDescriptionDialog;
import app.fielddesc.dialog.FilterScheduleDialogFragment;
import app.fielddesc.dialog.ReminderDialogFragment;
import app.cloud.files.AuditLogTabFragment;
import app.cloud.files.DetailsFragment;
import app.cloud.files.DocumentTabFragment;
import app.cloud.files.LinkedItemsFragment;
import javax.inject.Provider;
import app.marketplace2.CategoryChooserDialog;
import app.marketplace2.NameSubmitDialogFragment;
import app.marketplace2.ReviewSubmitDialog;
import app.menu.ConfigurationLoadFragment;
import app.menu.QuickBookDashboardFragment;
import app.menu.QuickBookMenuFragment;
import app.menu.QuickBookMenuTabFragment;
import app.menu.TabMenuFragment;
import modules.AppModule;
import app.di2.DatabaseModule;
import app.di2.UserModule;
import app.repository.FileRepository;
import repositories.SearchRepository;
import api.requests.UrlProvider;
import app.storage.AppDirectories;
import app.submenu.SubMenuFragment;
import urlsettings.AddUrlSettingsFragment;
import urlsettings.UrlSettingsListFragment;
import app.details.DocumentDetailsFabOptionsUseCase;
import app.details.GetAuditLog;
import app.details.GetDocumentsUseCase;
import app.details.GetLinkedItemsUseCase;
import app.details.viewmodel.AuditLogTabViewModel;
import app.details.viewmodel.DocumentTabViewModel;
import app.details.viewmodel.LinkedItemTabViewModel;

import java.util.Objects;

// Screen injectors and their factories. Each factory creates the injector for one screen,
// and each injector fills in that screen's fields from the shared providers.
public final class ActivityInjectorComponent implements AndroidInjector {
    /**
     * Supplies the app directories object that LayoutMapFragmentInjector and
     * EntitySearchFragmentInjector read at injection time; it must be assigned before either of
     * those runs inject.
     */
    public Provider<AppDirectories> appDirectoriesProvider;
    /**
     * The three modules are final and fixed for the life of this component, unlike the provider
     * fields, which are public and can be reassigned.
     */
    public final AppModule appModule;
    public final UserModule userModule;
    public final DatabaseModule databaseModule;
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
     * Read on every DocumentTabInjector.inject call; each document tab gets whatever the provider
     * returns at that moment.
     */
    public Provider<FileRepository> fileRepositoryProvider;

    /**
     * Fills in the widget's menu repository only. The constructor argument is not kept; inject
     * works on the object passed to it, which must be an AddMenuListWidgetProvider or the cast
     * throws ClassCastException.
     */
    public final class AddMenuListWidgetProviderInjector implements AndroidInjector {
        public AddMenuListWidgetProviderInjector(AddMenuListWidgetProvider provider) {}

        @Override
        public void inject(Object instance) {
            ((AddMenuListWidgetProvider) instance).menuRepository = ActivityInjectorComponent.this.menuRepositoryProvider.get();
        }
    }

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
            fragment.viewModelFactory = ActivityInjectorComponent.appContext(ActivityInjectorComponent.this);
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
     * Injector for the app option chooser dialog; it sets the same two fields as the dashboard and
     * nothing else.
     */
    public final class AppOptionChooserDialogInjector implements AndroidInjector {
        public AppOptionChooserDialogInjector(AppOptionChooserDialog dialog) {}

        @Override
        public void inject(Object instance) {
            AppOptionChooserDialog dialog = (AppOptionChooserDialog) instance;
            dialog.androidInjector = ActivityInjectorComponent.this.activityInjector();
            dialog.viewModelFactory = ActivityInjectorComponent.appContext(ActivityInjectorComponent.this);
        }
    }

    public final class AddFieldDialogInjector implements AndroidInjector {
        public AddFieldDialogInjector(AddFieldDialogFragment dialog) {}

        @Override
        public void inject(Object instance) {
            AddFieldDialogFragment dialog = (AddFieldDialogFragment) instance;
            dialog.androidInjector = ActivityInjectorComponent.this.activityInjector();
            dialog.viewModelFactory = ActivityInjectorComponent.appContext(ActivityInjectorComponent.this);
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
            fragment.viewModelFactory = ActivityInjectorComponent.appContext(ActivityInjectorComponent.this);
            // A local alias for the outer component, used only to reach its providers in the next
            // line.
            ActivityInjectorComponent component = ActivityInjectorComponent.this;
            // A new AuditLogTabViewModel and GetAuditLog are created on every inject, so a
            // re-injected fragment loses any state held in its previous view model; only the
            // repository comes from a provider.
            fragment.viewModel = new AuditLogTabViewModel(new GetAuditLog(component.auditLogRepositoryProvider.get()));
        }
    }

    /**
     * This dialog receives only the activity injector and no view model factory.
     */
    public final class AddFieldDescriptionDialogInjector implements AndroidInjector {
        public AddFieldDescriptionDialogInjector(AddFieldDescriptionDialog dialog) {}

        @Override
        public void inject(Object instance) {
            ((AddFieldDescriptionDialog) instance).androidInjector = ActivityInjectorComponent.this.activityInjector();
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
            activity.androidInjector = ActivityInjectorComponent.this.activityInjector();
            // mapSettingsProvider, geocoderProvider and permissionHelperProvider are each read
            // once per inject, so the activity holds what they returned at that moment.
            activity.mapSettings = ActivityInjectorComponent.this.mapSettingsProvider.get();
            // The place marker and layer repositories come from static helpers that take the
            // component as an argument, like appContext.
            activity.placeMarkerRepository = ActivityInjectorComponent.placeMarkerRepository(ActivityInjectorComponent.this);
            activity.layerRepository = ActivityInjectorComponent.layerRepository(ActivityInjectorComponent.this);
            // locationHelper is an instance method of the component, not a provider field.
            activity.locationHelper = ActivityInjectorComponent.this.locationHelper();
            activity.viewModelFactory = ActivityInjectorComponent.appContext(ActivityInjectorComponent.this);
            activity.geocoder = ActivityInjectorComponent.this.geocoderProvider.get();
            activity.permissionHelper = ActivityInjectorComponent.this.permissionHelperProvider.get();
        }
    }

    public final class AboutActivityInjectorFactory implements AndroidInjector.Factory {
        public AboutActivityInjectorFactory(di.AppComponent appComponent) {}

        @Override
        public AndroidInjector create(Object instance) {
            AboutActivity activity = (AboutActivity) instance;
            Objects.requireNonNull(activity);
            // Refers to the nested injector by its qualified name; it creates the same kind of
            // object the other factories do.
            return new ActivityInjectorComponent.AboutActivityInjector(activity);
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
            fragment.viewModelFactory = ActivityInjectorComponent.appContext(ActivityInjectorComponent.this);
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
            fragment.viewModelFactory = ActivityInjectorComponent.appContext(ActivityInjectorComponent.this);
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
            fragment.viewModelFactory = ActivityInjectorComponent.appContext(ActivityInjectorComponent.this);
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
            fragment.viewModelFactory = ActivityInjectorComponent.appContext(ActivityInjectorComponent.this);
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
            fragment.viewModelFactory = ActivityInjectorComponent.appContext(ActivityInjectorComponent.this);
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
     * Injector for the layout map screen. It also receives app directories, so
     * appDirectoriesProvider must be set before this runs.
     */
    public final class LayoutMapFragmentInjector implements AndroidInjector {
        public LayoutMapFragmentInjector(LayoutMapFragment fragment) {}

        @Override
        public void inject(Object instance) {
            LayoutMapFragment fragment = (LayoutMapFragment) instance;
            fragment.androidInjector = ActivityInjectorComponent.this.activityInjector();
            fragment.viewModelFactory = ActivityInjectorComponent.appContext(ActivityInjectorComponent.this);
            fragment.appDirectories = ActivityInjectorComponent.this.appDirectoriesProvider.get();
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
     * Injector for entity search. It needs the search result mapper in addition to the shared
     * fields and app directories.
     */
    public final class EntitySearchFragmentInjector implements AndroidInjector {
        public EntitySearchFragmentInjector(EntitySearchFragment fragment) {}

        @Override
        public void inject(Object instance) {
            EntitySearchFragment fragment = (EntitySearchFragment) instance;
            fragment.androidInjector = ActivityInjectorComponent.this.activityInjector();
            // The mapper comes from a static helper taking the component, as the view model
            // factory does.
            fragment.searchResultMapper = ActivityInjectorComponent.searchResultMapper(ActivityInjectorComponent.this);
            fragment.viewModelFactory = ActivityInjectorComponent.appContext(ActivityInjectorComponent.this);
            fragment.appDirectories = ActivityInjectorComponent.this.appDirectoriesProvider.get();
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
            fragment.viewModelFactory = ActivityInjectorComponent.appContext(ActivityInjectorComponent.this);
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
            fragment.viewModelFactory = ActivityInjectorComponent.appContext(ActivityInjectorComponent.this);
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
            fragment.viewModelFactory = ActivityInjectorComponent.appContext(ActivityInjectorComponent.this);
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
            fragment.viewModelFactory = ActivityInjectorComponent.appContext(ActivityInjectorComponent.this);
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
            fragment.viewModelFactory = ActivityInjectorComponent.appContext(ActivityInjectorComponent.this);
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
            fragment.viewModelFactory = ActivityInjectorComponent.appContext(ActivityInjectorComponent.this);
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
            dialog.viewModelFactory = ActivityInjectorComponent.appContext(ActivityInjectorComponent.this);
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
            ((MediaChooserDialog) instance).androidInjector = ActivityInjectorComponent.this.activityInjector();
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

    /**
     * Used for confirm dialogs, which have no injected fields. Because the cast is all it does, a
     * null instance passes without error, while a wrong type still throws ClassCastException.
     */
    public final class ConfirmDialogInjector implements AndroidInjector {
        public ConfirmDialogInjector(ConfirmDialog dialog) {}

        @Override
        public void inject(Object instance) {
            // Nothing to inject; the cast only checks the type.
            ConfirmDialog dialog = (ConfirmDialog) instance;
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
     * Record data list dialogs receive a view model factory as well as the activity injector,
     * unlike the other auto-save dialogs.
     */
    public final class RecordDataListDialogInjector implements AndroidInjector {
        public RecordDataListDialogInjector(RecordDataListDialog dialog) {}

        @Override
        public void inject(Object instance) {
            RecordDataListDialog dialog = (RecordDataListDialog) instance;
            dialog.androidInjector = ActivityInjectorComponent.this.activityInjector();
            dialog.viewModelFactory = ActivityInjectorComponent.appContext(ActivityInjectorComponent.this);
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
            fragment.viewModelFactory = ActivityInjectorComponent.appContext(ActivityInjectorComponent.this);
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
     * Injector for the reminder dialog; it sets the two shared fields, so the reminder's view
     * model comes from the factory rather than being built here.
     */
    public final class ReminderDialogInjector implements AndroidInjector {
        public ReminderDialogInjector(ReminderDialogFragment dialog) {}

        @Override
        public void inject(Object instance) {
            ReminderDialogFragment dialog = (ReminderDialogFragment) instance;
            dialog.androidInjector = ActivityInjectorComponent.this.activityInjector();
            dialog.viewModelFactory = ActivityInjectorComponent.appContext(ActivityInjectorComponent.this);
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
}
