/*
 * Acts as a provider that builds one kind of object per instance, chosen by the fixed type code
 * given at construction. Each get() call pulls a value from each of the four providers, first to
 * fourth. It casts each value to the parameter type that kind's constructor expects and returns a
 * newly built object. Nothing is cached here, so repeated calls give distinct instances. Type
 * codes 0 to 13 each map to one class; any other code, negative included, builds a
 * NotificationRouterViewModel.
 */
package app.base;

import android.app.NotificationManager;
import android.content.Context;

import api.CloudAbisApi;
import api.BiometricV1Api;
import api.NotificationApi;
import api.CalteDorApi;
import api.RecordUpdateApi;

import app.database.NotificationDao;
import app.database.UserAppDao;
import app.delete.DeleteApp;
import app.delete.DeleteClient;
import app.filter.FilterRepository;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import app.user.RetrieveLoginUserBasicInfo;
import app.main.GetUserViewModel;
import app.main.LoadAllAppList;
import app.main.ReloadGlobalCache;
import app.main.SaveClientSelection;
import app.main.SwitchAppUseCase;
import app.main.SwitchClientUseCase;
import marketplace.InstallTemplateFromMarket;
import app.domain.usecase.AcknowledgeAllServerNotification;
import app.domain.usecase.AddNotificationQueue;
import app.domain.usecase.ClearClientNotifications;
import app.domain.usecase.GetSearchNotification;
import app.domain.usecase.NotificationProcessor;
import app.domain.usecase.PostDeleteNotificationWorks;
import app.domain.usecase.RegisterDevice;
import app.domain.usecase.RemoveLocalNotification;
import app.domain.usecase.SearchNotifications;
import app.domain.usecase.ClearNotificationHandler;
import app.data.notifications.NotificationQueueManager;
import app.data.notifications.NotificationRepository;
import app.session.PreferencesStore;
import app.repository.BiometricRepo;
import app.repository.FileRepository;
import app.repository.LoginRepository;
import app.repository.MainRepository;
import app.repository.NotificationRepo;
import app.repository.NotificationRepoImpl;
import app.repository.RecordRepo;
import app.repository.ScheduleRepository;
import app.repository.TemplateService;
import app.notification.router.NotificationRouterViewModel;
import app.routing.repository.UserRoutingDetailsRepo;
import app.schedule.RetrieveSchedulesUseCase;
import api.requests.UrlProvider;
import app.domain.user.FindBasicUserById;
import app.domain.user.GetSessionId;
import app.domain.user.LogoutApp;
import user.UserFileManager;
import com.caltedor.android.CalteDor;

// Builds the dependency selected by type from the four providers.
public final class ComponentFactory implements uo.a_2 {
    /**
     * Fixed at construction; selects the switch branch in get() on every call, and no value is
     * rejected.
     */
    public final int type;
    /**
     * Its value becomes the first constructor argument of whichever class type selects, so the
     * type it must return depends on type.
     */
    public final uo.a_2 firstProvider;
    /**
     * Declared out of order here, but it is still the fourth constructor argument for every type.
     */
    public final uo.a_2 fourthProvider;
    public final uo.a_2 secondProvider;
    public final uo.a_2 thirdProvider;

    /**
     * Takes the four providers in order and type last. Each provider must already match the casts
     * of the branch its type selects, since a mismatch surfaces only when get() runs, as a
     * ClassCastException.
     */
    public ComponentFactory(uo.a_2 firstProvider, uo.a_2 secondProvider, uo.a_2 thirdProvider, uo.a_2 fourthProvider, int type) {
        this.type = type;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
    }

    @Override // uo.a_2
    public Object get() {
        // Java evaluates arguments left to right, so in each branch the providers are asked first,
        // second, third, fourth; a provider that throws stops the build before later ones are
        // called.
        switch (this.type) {
            case 0:
                // Example: type 0 asks firstProvider for a ClearNotificationHandler, then for
                // LogoutApp, MainRepository and UserAppDao, and passes them in that order to
                // AppBaseViewModel.
                return new AppBaseViewModel((ClearNotificationHandler) this.firstProvider.get(), (LogoutApp) this.secondProvider.get(), (MainRepository) this.thirdProvider.get(), (UserAppDao) this.fourthProvider.get());
            case 1:
                return new DeleteClient((DeleteApp) this.firstProvider.get(), (MainRepository) this.secondProvider.get(), (NotificationRepo) this.thirdProvider.get(), (ClearClientNotifications) this.fourthProvider.get());
            case 2:
                // Type 2 takes a Context from the first provider, so that provider must hand out a
                // Context rather than a repository.
                return new UserFileManager((Context) this.firstProvider.get(), (MainRepository) this.secondProvider.get(), (FileRepository) this.thirdProvider.get(), (UrlProvider) this.fourthProvider.get());
            case 3:
                return new FindBasicUserById((RetrieveLoginUserBasicInfo) this.firstProvider.get(), (UserRoutingDetailsRepo) this.secondProvider.get(), (UrlProvider) this.thirdProvider.get(), (LoginRepository) this.fourthProvider.get());
            case 4:
                return new SwitchClientUseCase((GetUserViewModel) this.firstProvider.get(), (SaveClientSelection) this.secondProvider.get(), (MainRepository) this.thirdProvider.get(), (UrlProvider) this.fourthProvider.get());
            case 5:
                return new InstallTemplateFromMarket((TemplateService) this.firstProvider.get(), (LoginRepository) this.secondProvider.get(), (LocalBroadcastManager) this.thirdProvider.get(), (UserAppDao) this.fourthProvider.get());
            case 6:
                return new GetSearchNotification((PreferencesStore) this.firstProvider.get(), (UserAppDao) this.secondProvider.get(), (SearchNotifications) this.thirdProvider.get(), (AddNotificationQueue) this.fourthProvider.get());
            case 7:
                // Type 7 needs an Android NotificationManager from the third provider, the only
                // system service among the branches.
                return new PostDeleteNotificationWorks((Context) this.firstProvider.get(), (PreferencesStore) this.secondProvider.get(), (NotificationManager) this.thirdProvider.get(), (RemoveLocalNotification) this.fourthProvider.get());
            case 8:
                return new RegisterDevice((NotificationRepo) this.firstProvider.get(), (UserAppDao) this.secondProvider.get(), (PreferencesStore) this.thirdProvider.get(), (GetSessionId) this.fourthProvider.get());
            case 9:
                return new RetrieveSchedulesUseCase((Context) this.firstProvider.get(), (PreferencesStore) this.secondProvider.get(), (UserAppDao) this.thirdProvider.get(), (ScheduleRepository) this.fourthProvider.get());
            case 10:
                // Types 10 to 12 build repositories that each take a UrlProvider from the fourth
                // provider.
                return new BiometricRepo((BiometricV1Api) this.firstProvider.get(), (CalteDorApi) this.secondProvider.get(), (CloudAbisApi) this.thirdProvider.get(), (UrlProvider) this.fourthProvider.get());
            case 11:
                return new NotificationRepoImpl((PreferencesStore) this.firstProvider.get(), (NotificationDao) this.secondProvider.get(), (NotificationApi) this.thirdProvider.get(), (UrlProvider) this.fourthProvider.get());
            case 12:
                return new RecordRepo((UserAppDao) this.firstProvider.get(), (CalteDorApi) this.secondProvider.get(), (RecordUpdateApi) this.thirdProvider.get(), (UrlProvider) this.fourthProvider.get());
            case 13:
                // Type 13 is the last explicit code; 14 and above fall through to the default
                // branch.
                return new NotificationQueueManager((CalteDor) this.firstProvider.get(), (NotificationRepository) this.secondProvider.get(), (NotificationProcessor) this.thirdProvider.get(), (AcknowledgeAllServerNotification) this.fourthProvider.get());
            default:
                // Reached for every code outside 0 to 13, including negatives; the providers must
                // then supply LoadAllAppList, SwitchAppUseCase, SwitchClientUseCase and
                // ReloadGlobalCache, or the casts throw.
                return new NotificationRouterViewModel((LoadAllAppList) this.firstProvider.get(), (SwitchAppUseCase) this.secondProvider.get(), (SwitchClientUseCase) this.thirdProvider.get(), (ReloadGlobalCache) this.fourthProvider.get());
        }
    }
}
