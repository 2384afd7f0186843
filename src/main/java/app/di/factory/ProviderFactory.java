/*
 * Acts as a provider keyed by an integer id: each get() call reads one value from the wrapped
 * provider and passes it to the constructor of the type that id selects. The results cover
 * language, upload, URL settings, user, preference, notification and view model classes. Nothing
 * is cached, so every call builds a new instance, and whether the wrapped value is shared depends
 * on that provider. Ids 0 to 28 are mapped explicitly; any other id, negative ones included, falls
 * to the menu view model.
 */
package app.di.factory;

import app.di.AppWorkManagerFactory;
import app.di.WorkerFactoryRegistry;

import android.content.Context;
import android.content.SharedPreferences;

import app.workflow.PrefsStore;

import app.search.SearchLayoutMapHierarchyRecords;

import app.session.PreferencesStore;

import app.upload2.UploadVideo;
import app.upload2.DeleteCloudFile;
import app.upload2.GetFilePropertyViewList;

import app.details.viewmodel.AuditLogTabViewModel;
import app.details.viewmodel.LinkedItemTabViewModel;

import app.details.GetAuditLog;
import app.details.GetLinkedItemsUseCase;

import telsania.LayoutMapHierarchyDialogViewModel;

import api.VimeoApi;

import app.repository.BiometricRepo;
import app.repository.FileRepository;
import app.repository.InAppUpdateRepoImpl;
import app.repository.LanguageSettingsRepo;
import app.repository.LanguageSettingsRepoImpl;
import app.repository.MainRepository;
import app.repository.RecordRepo;

import app.main.GetMenuGridListViewData;

import app.tabs.MenuViewModel;

import app.thumbnail.ThumbnailRepo;

import app.remoteconfig.FetchFirebaseRemoteConfig;

import app.update.UpdateBiometricUseCase;
import app.update.UpdatePictureUseCase;

import app.urlsettings.AddUrlSettings;
import app.urlsettings.DeleteUrlSettings;
import app.urlsettings.GetUrlSettingsList;
import app.urlsettings.UpdateUrlSettings;
import app.urlsettings.UrlSettingsLocalDataSource;
import app.urlsettings.UrlSettingsRepository;
import app.urlsettings.UrlSettingsRepositoryImpl;

import app.user.CheckExistingUser;
import app.user.DetachUser;
import app.user.GetAllUser;
import app.user.RetrieveLoginUserBasicInfo;

import app.users.UserRepo;

import app.data.notifications.NotificationDao;
import app.data.notifications.NotificationRepository;

import barcode.viewmodel.BarcodeViewModel;

import javax.inject.Provider;

import thumbnail.ThumbnailInfoUseCase;

import upload.repo.VimeoUploadRepo;
import upload.repo.VimeoUploadRepoImp;

/**
 * Builds the object selected by {@code id} from the value of the wrapped provider.
 */
public final class ProviderFactory implements uo.a_2 {

    /**
     * Declared for LanguageSettingsRepo, but the constructor accepts a raw Provider, so what it
     * supplies is checked only by the casts in get(). A value of the wrong type for the chosen id
     * fails there with ClassCastException.
     */
    public final Provider<LanguageSettingsRepo> delegate;
    /**
     * Chooses the branch in get(); it is fixed once at construction.
     */
    public final int id;

    public ProviderFactory(Provider delegate, int id) {
        this.delegate = delegate;
        this.id = id;
    }

    @Override
    public Object get() {
        // Every branch calls delegate.get() exactly once, so a provider that makes a fresh value
        // per call gives each built object its own dependency.
        switch (id) {
            case 0:
                // Ids 0 to 2 are the only branches that use the delegate's value as its declared
                // type, with no cast.
                return new GetLanguageViewDataList(delegate.get());

            case 1:
                return new GetSelectedLanguage(delegate.get());

            case 2:
                return new LanguageSettingsUseCase(delegate.get());

            case 3:
                return new FetchFirebaseRemoteConfig(
                        (com.google.firebase.remoteconfig.FirebaseRemoteConfig) (Object) delegate.get()
                );
            case 4:
                return new ThumbnailInfoUseCase((ThumbnailRepo) delegate.get());

            case 5:
                return new UpdateBiometricUseCase((BiometricRepo) (Object) delegate.get());

            case 6:
                return new UpdatePictureUseCase(
                        (FileRepository) (Object) delegate.get()
                );
            case 7:
                return new DeleteCloudFile(
                        (FileRepository) (Object) delegate.get()
                );
            case 8:
                return new GetFilePropertyViewList(
                        (Context) delegate.get()
                );
            case 9:
                return new UploadVideo(
                        (VimeoUploadRepo) delegate.get()
                );
            case 10:
                return new UpdateUrlSettings(
                        (UrlSettingsRepository) delegate.get()
                );

            case 11:
                return new AddUrlSettings(
                        (UrlSettingsRepository) delegate.get()
                );

            case 12:
                return new GetUrlSettingsList(
                        (UrlSettingsRepository) delegate.get()
                );

            case 13:
                // Ids 13, 20, 21, 22 and 24 build repositories, each wrapping a local data source,
                // preference store, API or DAO taken from the delegate.
                return new UrlSettingsRepositoryImpl(
                        (UrlSettingsLocalDataSource) delegate.get()
                );

            case 14:
                return new DeleteUrlSettings(
                        (UrlSettingsRepository) delegate.get()
                );
            case 15:
                return new CheckExistingUser(
                        (MainRepository) (Object) delegate.get()
                );
            case 16:
                return new DetachUser(
                        (RecordRepo) (Object) delegate.get()
                );
            case 17:
                return new GetAllUser(
                        (UserRepo) delegate.get()
                );
            case 18:
                return new RetrieveLoginUserBasicInfo(
                        (UserRepo) delegate.get()
                );
            case 19:
                return new PreferencesStore(
                        (SharedPreferences) delegate.get()
                );
            case 20:
                return new InAppUpdateRepoImpl(
                        (PrefsStore) delegate.get()
                );

            case 21:
                return new LanguageSettingsRepoImpl(
                        (PrefsStore) delegate.get()
                );
            case 22:
                return new VimeoUploadRepoImp(
                        (VimeoApi) delegate.get()
                );

            case 23:
                return new WorkerFactoryRegistry(
                        (AppWorkManagerFactory) (Object) delegate.get()
                );

            case 24:
                return new NotificationRepository(
                        (NotificationDao) delegate.get()
                );

            case 25:
                return new LayoutMapHierarchyDialogViewModel(
                        (SearchLayoutMapHierarchyRecords) (Object) delegate.get()
                );

            case 26:
                return new BarcodeViewModel(
                        (Context) delegate.get()
                );

            case 27:
                return new AuditLogTabViewModel(
                        (GetAuditLog) (Object) delegate.get()
                );

            case 28:
                return new LinkedItemTabViewModel(
                        (GetLinkedItemsUseCase) (Object) delegate.get()
                );

            default:
                // Reached for every id outside 0 to 28; the delegate must then supply a
                // GetMenuGridListViewData.
                return new MenuViewModel(
                        (GetMenuGridListViewData) (Object) delegate.get()
                );
        }
    }

}
