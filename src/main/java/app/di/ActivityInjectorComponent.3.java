package app.di;

import api.FormViewsApiService;
import api.requests.UrlProvider;
import app.addedit.TelsaNiaFragment;
import app.addedit.AddUserFragment;
import app.addedit.AutoSaveFragment;
import app.addedit.EntityImageFragment;
import app.addedit.EntityLinkFragment;
import app.addedit.FaceLinkFragment;
import app.addedit.FingerprintLinkFragment;
import app.addedit.GroupFragment;
import app.addedit.PivotLinkFragment;
import telsania.LayoutMapHierarchyDialogViewModel;
import addentity.TelsaNiaBottomSheetFragment;
import app.appselection.AppOptionChooserDialog;
import autosave.AutoSaveInputDialog;
import autosave.AutoSaveInputDialog2;
import autosave.AutoSaveSearchDialog;
import autosave.ConstrainedListDialog;
import autosave.EntityChooserDialog;
import autosave.LayoutMapFragment;
import autosave.MandatoryFieldDialog;
import autosave.ProfileActivity;
import autosave.RecordDataListDialog;
import barcode.scanner.BarCodeScannerFragment;
import app.clientdetails.CompanyInformationFragment;
import app.clientdetails.EditAddressDetailsFragment;
import app.clientdetails.EditBasicInformationFragment;
import app.cloud.files.AuditLogTabFragment;
import app.cloud.files.CloudFilesFragment;
import app.cloud.files.DetailsFragment;
import app.cloud.files.DocumentTabFragment;
import app.cloud.files.LinkedItemsFragment;
import sydalio.AddFieldDialogFragment;
import app.dashboard.DashboardFragment;
import app.database.FormViewDao;
import details.DetailsOverviewFragment;
import app.di.util.Provider;
import app.di2.DatabaseModule;
import app.di2.FormViewModule;
import app.di2.FormViewToLocalMapper;
import app.di2.FormViewToServerMapper;
import app.di2.LocalToDomainMapper;
import app.di2.NetworkModule;
import app.di2.ServerToLocalMapper;
import app.dialog.ChoiceDialog;
import app.dialog.ChooseOptionBottomSheetDialog;
import app.dialog.ConfirmDialog;
import app.dialog.MediaChooserDialog;
import app.dialog.PasteWeblinkFragment;
import app.dialog.WorkerComponent;
import app.dialogs.ImageDialog;
import app.dialogs.ImageDialogFragment;
import app.fielddesc.dialog.AddFieldDescriptionDialog;
import app.fielddesc.dialog.FilterScheduleDialogFragment;
import app.fielddesc.dialog.PeopleGroupDialog;
import app.fielddesc.dialog.ReminderDialogFragment;
import app.fielddesc.dialog.ScheduleDetailDialog;
import app.filepicker.CloudFilePickerFragment;
import app.filepicker.FileCategoryDialog;
import app.filepicker.RepoFileOptionDialog;
import app.filepicker.RepositoryViewerFragment;
import app.filepicker.RepositoryViewerFragment2;
import fileproperty.FilePropertyPreviewFragment;
import app.formview.FilterCriteriaDialog;
import app.formview.FormEditFragment;
import app.formview.FormViewDetailsDialog;
import app.formview.FormViewListFragment;
import app.formview.SaveFormViewDialogFragment;
import app.formview.SortingCriteriaDialogFragment;
import app.formview2.FormViewMappers;
import app.language.LanguageSelectionFragment;
import app.login.LoginFragment;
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
import app.pin.PinDialog;
import app.placemarker.IconListDialog;
import app.placemarker.PlaceMarkerDetailsDialog;
import app.placemarker.PlaceMarkerFragment;
import app.playback.PreviewVideoFragment;
import app.playback.RecordVideoFragment;
import app.selsario.SelsaRioSelectionFragment;
import app.recorder.RecordAudioDialog;
import app.repository.FormRepository;
import app.repository.FormViewRepoImpl;
import app.settings.listeners.SettingsFragment;
import settings.style.StyleSelectionFragment;
import app.submenu.SubMenuFragment;
import template.TemplateListFragment2;
import app.ui.controls.ControlDialog;
import app.ui.controls.ControlFragment;
import app.workflow.FormViewResolver;
import checks.SizeChecks;
import collections.EmptyMaps;
import com.caltedor.android.dal.db.AppDatabase;
import com.caltedor.android.notification.FcmService;
import com.caltedor.android.view.TestActivity;
import com.caltedor.android.view.about.AboutActivity;
import com.caltedor.android.view.telsaNia.TelsaNiaActivity;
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
import com.caltedor.android.view.update.UpdateBiometricActivity;
import com.caltedor.android.view.update.UpdatePictureActivity;
import com.caltedor.android.view.upload.FilePickerActivity;
import com.caltedor.android.view.urlSettings.UrlSettingsActivity;
import com.caltedor.android.view.whiteboard.WhiteboardActivity;
import com.caltedor.android.view.widget.AddMenuListWidgetProvider;
import com.caltedor.android.view.widget.AddMenuListWidgetService;
import com.google.common.collect.b_2;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;

import java.util.Objects;

import urlsettings.AddUrlSettingsFragment;
import urlsettings.UrlSettingsListFragment;

// Dagger component: holds the injector providers of activities, fragments and services
// and builds the form view repository.
public final class ActivityInjectorComponent implements AndroidInjector {
    public final DatabaseModule databaseModule;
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
        return new DispatchingAndroidInjector<>(injectorFactories, emptyMap);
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
        FormViewsApiService apiService = (FormViewsApiService) NetworkModule2.provideService(networkModule, retrofitProvider.get(), "client", FormViewsApiService.class,
                "client.create(FormViewsApiService::class.java)");
        DatabaseModule dbModule = databaseModule;
        // The DAO comes from the database returned by database(). The null check on the module
        // comes after this call, so database() always runs first.
        AppDatabase database = database();
        Objects.requireNonNull(dbModule);
        FormViewDao formViewDao = database.formViewDao();
        // A null DAO fails at once here with this message, before the repository is built. Without
        // the check it would only fail later, inside the repository.
        Objects.requireNonNull(formViewDao, "Cannot return null from a non-@Nullable @Provides method");
        Objects.requireNonNull(formViewModule);
        // The four mappers are shared singleton INSTANCE objects, not new objects. Every
        // repository built here uses the same mapper instances.
        FormViewToLocalMapper formViewToLocalMapper = FormViewToLocalMapper.INSTANCE;
        FormViewToServerMapper formViewToServerMapper = FormViewToServerMapper.INSTANCE;
        LocalToDomainMapper localToDomainMapper = LocalToDomainMapper.INSTANCE;
        ServerToLocalMapper serverToLocalMapper = ServerToLocalMapper.INSTANCE;
        // The constructor takes the mappers in this order: form view to local, form view to
        // server, local to domain, then server to local. Swapping two of them still compiles, so
        // the order has to be kept by hand.
        FormViewMappers mappers = new FormViewMappers(formViewToLocalMapper, formViewToServerMapper, localToDomainMapper, serverToLocalMapper);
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
}
