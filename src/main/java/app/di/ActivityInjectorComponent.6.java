package app.di;

import app.addedit.TelsaNiaFragment;
import app.addedit.AddUserFragment;
import app.addedit.AutoSaveFragment;
import app.addedit.EntityImageFragment;
import app.addedit.EntityLinkFragment;
import app.addedit.FaceLinkFragment;
import app.addedit.FingerprintLinkFragment;
import app.addedit.GroupFragment;
import app.addedit.PivotLinkFragment;
import app.cloud.files.AuditLogTabFragment;
import app.cloud.files.PhotoTabFragment;
import app.dashboard.DashboardFragment;
import app.details.GetAuditLog;
import app.details.GetPhotoDetailsFabOptions;
import app.details.GetPhotos;
import app.details.viewmodel.AuditLogTabViewModel;
import app.details.viewmodel.PhotoTabViewModel;
import app.di2.AppModule;
import app.di2.DatabaseModule;
import app.fielddesc.dialog.AddFieldDescriptionDialog;
import app.filepicker.CloudFilePickerFragment;
import app.filepicker.FileCategoryDialog;
import app.filepicker.RepoFileOptionDialog;
import app.filepicker.RepositoryViewerFragment;
import app.filepicker.RepositoryViewerFragment2;
import app.formview.FormEditFragment;
import app.pin.PinDialog;
import app.placemarker.IconListDialog;
import app.placemarker.PlaceMarkerDetailsDialog;
import app.placemarker.PlaceMarkerListDialog;
import app.playback.PreviewVideoFragment;
import app.playback.RecordVideoFragment;
import app.repository.FileRepository;
import app.settings.listeners.SettingsFragment;
import app.ui.controls.ControlFragment;
import app.ui.controls.ControlListFragment;
import barcode.scanner.BarCodeScannerFragment;
import sydalio.AddFieldDialogFragment;
import dagger.android.AndroidInjector;
import fileproperty.FilePropertyPreviewFragment;
import javax.inject.Provider;
import settings.style.StyleSelectionFragment;
import com.caltedor.android.view.about.AboutActivity;
import com.caltedor.android.view.telsaNia.TelsaNiaActivity;
import com.caltedor.android.view.apploader.AppSelectionActivity;
import com.caltedor.android.view.layoutmap.AddEditPlaceMarkerActivity;
import com.caltedor.android.view.marketplace.AppMarketPlaceActivity;

import java.util.Objects;

/**
 * Injectors and injector factories for the app's activities, fragments and dialogs.
 */
public final class ActivityInjectorComponent implements AndroidInjector {
    /**
     * Modules handed to the component. They are final, so they are fixed for the component's
     * lifetime.
     */
    public final AppModule appModule;
    public final DatabaseModule databaseModule;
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
        public AddFieldDialogFragmentInjectorFactory(ConstructorMarker marker) {}

        @Override
        public AndroidInjector create(Object instance) {
            AddFieldDialogFragment fragment = (AddFieldDialogFragment) instance;
            Objects.requireNonNull(fragment);
            return new AddFieldDialogFragmentInjector(fragment);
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
     * Injects the full activity set: the android injector, session manager, app helper, app
     * context, alerts presenter, view model factory, event bus and user manager.
     * AboutActivityInjector sets only the first five. Any field not listed here is left as the
     * activity had it.
     */
    public final class TelsaNiaActivityInjector implements AndroidInjector {
        public TelsaNiaActivityInjector(TelsaNiaActivity activity) {}

        @Override
        public void inject(Object instance) {
            TelsaNiaActivity activity = (TelsaNiaActivity) instance;
            activity.androidInjector = ActivityInjectorComponent.this.activityInjector();
            // The session manager, event bus and user manager come from providers and are fetched
            // again on each inject call. Whether two activities share one instance depends on how
            // those providers are scoped, not on this injector.
            activity.sessionManager = ActivityInjectorComponent.this.sessionManagerProvider.get();
            // provideAppHelper and appContext are static helpers that take the component as an
            // argument. They read the component passed in, so the same outer instance must be
            // passed as for the other fields.
            activity.appHelper = ActivityInjectorComponent.provideAppHelper(ActivityInjectorComponent.this);
            activity.appContext = ActivityInjectorComponent.appContext(ActivityInjectorComponent.this);
            // createAlertsPresenter is an instance method called per injection, so each activity
            // gets the presenter that call returns rather than a field cached in this injector.
            activity.alertsPresenter = ActivityInjectorComponent.this.createAlertsPresenter();
            activity.viewModelFactory = ActivityInjectorComponent.provideViewModelFactory(ActivityInjectorComponent.this);
            activity.eventBus = ActivityInjectorComponent.this.eventBusProvider.get();
            activity.userManager = ActivityInjectorComponent.this.userManagerProvider.get();
        }
    }

    /**
     * Creates a fresh TelsaNiaActivityInjector for each activity instance passed in.
     */
    public final class TelsaNiaActivityInjectorFactory implements AndroidInjector.Factory {
        public TelsaNiaActivityInjectorFactory(ConstructorMarker marker) {}

        @Override
        public AndroidInjector create(Object instance) {
            TelsaNiaActivity activity = (TelsaNiaActivity) instance;
            Objects.requireNonNull(activity);
            return new TelsaNiaActivityInjector(activity);
        }
    }

    /**
     * Sets the same base activity fields as the add/edit activity, but no view model factory,
     * event bus or user manager. Code in AboutActivity that reads those fields sees whatever they
     * held before injection.
     */
    public final class AboutActivityInjector implements AndroidInjector {
        public AboutActivityInjector(AboutActivity activity) {}

        @Override
        public void inject(Object instance) {
            AboutActivity activity = (AboutActivity) instance;
            activity.androidInjector = ActivityInjectorComponent.this.activityInjector();
            activity.sessionManager = ActivityInjectorComponent.this.sessionManagerProvider.get();
            activity.appHelper = ActivityInjectorComponent.provideAppHelper(ActivityInjectorComponent.this);
            activity.appContext = ActivityInjectorComponent.appContext(ActivityInjectorComponent.this);
            activity.alertsPresenter = ActivityInjectorComponent.this.createAlertsPresenter();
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

    public final class FormEditFragmentInjectorFactory implements AndroidInjector.Factory {
        public FormEditFragmentInjectorFactory(ConstructorMarker marker) {}

        @Override
        public AndroidInjector create(Object instance) {
            FormEditFragment fragment = (FormEditFragment) instance;
            Objects.requireNonNull(fragment);
            return new FormEditFragmentInjector(fragment);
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
     * Sets only androidInjector on the place marker details dialog.
     */
    public final class PlaceMarkerDetailsDialogInjector implements AndroidInjector {
        public PlaceMarkerDetailsDialogInjector(PlaceMarkerDetailsDialog dialog) {}

        @Override
        public void inject(Object instance) {
            ((PlaceMarkerDetailsDialog) instance).androidInjector = ActivityInjectorComponent.this.activityInjector();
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

    public final class TelsaNiaFragmentInjector implements AndroidInjector {
        public TelsaNiaFragmentInjector(TelsaNiaFragment fragment) {}

        @Override
        public void inject(Object instance) {
            TelsaNiaFragment fragment = (TelsaNiaFragment) instance;
            fragment.androidInjector = ActivityInjectorComponent.this.activityInjector();
            fragment.viewModelFactory = ActivityInjectorComponent.provideViewModelFactory(ActivityInjectorComponent.this);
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
     * DashboardFragment is the only fragment here that receives just the android injector, with no
     * view model factory.
     */
    public final class DashboardFragmentInjector implements AndroidInjector {
        public DashboardFragmentInjector(DashboardFragment fragment) {}

        @Override
        public void inject(Object instance) {
            ((DashboardFragment) instance).androidInjector = ActivityInjectorComponent.this.activityInjector();
        }
    }

    public final class DashboardFragmentInjectorFactory implements AndroidInjector.Factory {
        public DashboardFragmentInjectorFactory(ConstructorMarker marker) {}

        @Override
        public AndroidInjector create(Object instance) {
            DashboardFragment fragment = (DashboardFragment) instance;
            Objects.requireNonNull(fragment);
            return new DashboardFragmentInjector(fragment);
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
            fragment.viewModelFactory = ActivityInjectorComponent.provideViewModelFactory(ActivityInjectorComponent.this);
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
            fragment.viewModelFactory = ActivityInjectorComponent.provideViewModelFactory(ActivityInjectorComponent.this);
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
            fragment.viewModelFactory = ActivityInjectorComponent.provideViewModelFactory(ActivityInjectorComponent.this);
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
            fragment.viewModelFactory = ActivityInjectorComponent.provideViewModelFactory(ActivityInjectorComponent.this);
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
            fragment.viewModelFactory = ActivityInjectorComponent.provideViewModelFactory(ActivityInjectorComponent.this);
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
            // AutoSaveFragment is the only fragment here that also receives helper, taken from
            // helperProvider. Drop this line and that field is never set by this injector, while
            // every other fragment injector leaves it alone.
            fragment.helper = ActivityInjectorComponent.this.helperProvider.get();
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
            fragment.viewModelFactory = ActivityInjectorComponent.provideViewModelFactory(ActivityInjectorComponent.this);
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
            fragment.viewModelFactory = ActivityInjectorComponent.provideViewModelFactory(ActivityInjectorComponent.this);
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
}
