package app.delete;

import android.app.NotificationManager;
import android.content.Context;

import app.domain.usecase.ClearAppNotifications;
import app.domain.usecase.NotificationUpdateWorker;
import app.domain.usecase.RemoveLocalNotification;
import app.domain.usecase.UpdateLocalNotification;
import app.domain.usecase.PostUpdateNotificationWorks;
import app.form.SaveRecord;
import app.workflow.FormViewResolver;
import app.search.SearchIcons;
import app.session.PreferencesStore;
import app.database.ScheduleUserMappingDao;
import app.database.UserDao;
import app.database.FormViewDao;
import app.database.ScheduleEventDao;
import app.database.ScheduleDao;
import app.database.ClientDao;
import app.database.UserAppDao;
import app.database.ChartSettingsDao;
import app.database.ClientDetailsDao;
import app.details.RepositoryFiles;
import app.details.LoadFormUseCase;
import app.details.LoadRecordDetailsUseCase;
import app.details.FileRepositoryHolder;
import app.repository.AnalyticsRepoImpl;
import app.repository.ClientRepoImpl;
import app.repository.FormViewRepoImpl;
import app.repository.MainRepository;
import app.repository.ScheduleRepository;
import app.repository.FormRepository;
import app.repository.DataSink;
import app.domain.user.RetrieveUserRoutingDetails;
import app.domain.user.SaveUserViewModel;
import app.domain.user.RefreshClientApps;
import app.domain.user.FindBasicUserById;
import app.domain.user.GetSessionId;
import launch.LoginUserPreparer;
import app.main.LoadAllAppList;
import app.main.DeleteAppCacheUseCase;
import app.main.GetBasicUserData;
import app.main.MenuTreeLoader;
import app.main.LoadCachedAppList;
import api.ChartApi;
import api.ClientApi;
import api.FormViewApi;
import api.UserApi;
import api.IdentityApi;
import api.CalteDorService;
import api.requests.UrlProvider;
import app.chartsettings.ChartSettingsMapper;
import app.client.mapping.ClientDetailsMappers;
import app.formview2.FormViewMappers;
import app.urlsettings.GetUrlSettingsList;
import app.urlsettings.DeleteUrlSettings;
import app.urlsettings.UpdateUrlSettings;
import app.urlsettings.AddUrlSettings;
import app.urlsettings.UrlSettingsRepository;
import app.dashboard2.ChartDataUseCase;
import app.hierarchy.GetRecordHierarchyList;
import app.upload2.UploadCloudFile;
import app.upload2.DeleteCloudFile;
import app.fab.GetFabOptions;
import app.tabs.QuickBookTabViewModel;
import app.layoutmap2.LayoutMapViewModel;
import launch.viewmodel.SplashViewModel;
import marketplace.viewmodel.TemplateDetailsViewModel;
import app.repository.viewmodel.RepositoryViewerViewModel;
import app.urlsettings.viewmodel.UrlSettingsViewModel;
import companyinfo.viewmodel.EditCompanyInformationViewModel;
import app.users.UserRepoImpl;
import app.sync.SyncManager;
import marketplace.InstallTemplateFromMarket;
import marketplace.GetTemplateDetails;
import marketplace.GetAllPagedReviewsByTemplate;
import app.clientdetails2.RetrieveClientDetails;
import app.clientdetails2.UpdateClientDetails;
import app.clientdetails2.GetClientDetails;
import location.check.GetCountryCodeUseCase;

import com.caltedor.android.model.LocationLiveData;
import com.caltedor.android.model.mappers.UserBasicInfoMappers;

import androidx.work.WorkManager;

/**
 * One provider class serves sixteen object graphs; kind picks which object get builds and how the
 * five slots are cast.
 */
public final class DependencyFactory implements uo.a_2 {

  /**
   * Values 0 to 14 pick a specific graph; any other value falls through to the url settings view
   * model in get.
   */
  public final int kind;

  /**
   * Meaning of each slot depends on kind, so the order of providers passed in must match the cast
   * order in the matching get branch.
   */
  public final uo.a_2 firstProvider;

  public final uo.a_2 secondProvider;

  public final uo.a_2 thirdProvider;

  public final uo.a_2 fourthProvider;

  public final uo.a_2 fifthProvider;

  /**
   * Parameter names fit only one kind; every kind stores the same five providers in the same
   * slots.
   */
  public DependencyFactory(uo.a_2 deletable, uo.a_2 userApp, uo.a_2 client,
      uo.a_2 ok2, uo.a_2 result2, int kind) {
    this.kind = kind;

    // Every branch assigns the same fields, so the switch itself does not change how providers are
    // stored.
    switch (kind) {
      // Any kind outside 1 to 15, including 0, also lands here with the same assignments.
      default:
        this.firstProvider = deletable;
        this.secondProvider = userApp;
        this.thirdProvider = client;
        this.fourthProvider = ok2;
        this.fifthProvider = result2;
        return;
      case 1:
        this.firstProvider = deletable;
        this.secondProvider = userApp;
        this.thirdProvider = client;
        this.fourthProvider = ok2;
        this.fifthProvider = result2;
        return;
      case 2:
        this.firstProvider = deletable;
        this.secondProvider = userApp;
        this.thirdProvider = client;
        this.fourthProvider = ok2;
        this.fifthProvider = result2;
        return;
      case 3:
        this.firstProvider = deletable;
        this.secondProvider = userApp;
        this.thirdProvider = client;
        this.fourthProvider = ok2;
        this.fifthProvider = result2;
        return;
      case 4:
        this.firstProvider = deletable;
        this.secondProvider = userApp;
        this.thirdProvider = client;
        this.fourthProvider = ok2;
        this.fifthProvider = result2;
        return;
      case 5:
        this.firstProvider = deletable;
        this.secondProvider = userApp;
        this.thirdProvider = client;
        this.fourthProvider = ok2;
        this.fifthProvider = result2;
        return;
      case 6:
        this.firstProvider = deletable;
        this.secondProvider = userApp;
        this.thirdProvider = client;
        this.fourthProvider = ok2;
        this.fifthProvider = result2;
        return;
      case 7:
        this.firstProvider = deletable;
        this.secondProvider = userApp;
        this.thirdProvider = client;
        this.fourthProvider = ok2;
        this.fifthProvider = result2;
        return;
      case 8:
        this.firstProvider = deletable;
        this.secondProvider = userApp;
        this.thirdProvider = client;
        this.fourthProvider = ok2;
        this.fifthProvider = result2;
        return;
      case 9:
        this.firstProvider = deletable;
        this.secondProvider = userApp;
        this.thirdProvider = client;
        this.fourthProvider = ok2;
        this.fifthProvider = result2;
        return;
      case 10:
        this.firstProvider = deletable;
        this.secondProvider = userApp;
        this.thirdProvider = client;
        this.fourthProvider = ok2;
        this.fifthProvider = result2;
        return;
      case 11:
        this.firstProvider = deletable;
        this.secondProvider = userApp;
        this.thirdProvider = client;
        this.fourthProvider = ok2;
        this.fifthProvider = result2;
        return;
      case 12:
        this.firstProvider = deletable;
        this.secondProvider = userApp;
        this.thirdProvider = client;
        this.fourthProvider = ok2;
        this.fifthProvider = result2;
        return;
      case 13:
        this.firstProvider = deletable;
        this.secondProvider = userApp;
        this.thirdProvider = client;
        this.fourthProvider = ok2;
        this.fifthProvider = result2;
        return;
      case 14:
        this.firstProvider = deletable;
        this.secondProvider = userApp;
        this.thirdProvider = client;
        this.fourthProvider = ok2;
        this.fifthProvider = result2;
        return;
      case 15:
        this.firstProvider = deletable;
        this.secondProvider = userApp;
        this.thirdProvider = client;
        this.fourthProvider = ok2;
        this.fifthProvider = result2;
        return;
    }
  }

  /**
   * Each call asks every slot for its dependency and builds a new object; nothing is cached here.
   */
  @Override
  public Object get() {
    // A kind paired with providers of other types fails with a ClassCastException at the cast, not
    // at construction.
    switch (kind) {
      // Delete app graph: data sink, main repository, form repository, cache deletion and
      // notification clearing, in that slot order.
      case 0:
        DataSink dataSink = (DataSink) firstProvider.get();
        MainRepository mainRepository = (MainRepository) secondProvider.get();
        FormRepository formRepository = (FormRepository) thirdProvider.get();
        DeleteAppCacheUseCase deleteAppCacheUseCase = (DeleteAppCacheUseCase) fourthProvider.get();
        ClearAppNotifications clearAppNotifications = (ClearAppNotifications) fifthProvider.get();
        return new DeleteApp(
            dataSink,
            mainRepository,
            formRepository,
            deleteAppCacheUseCase,
            clearAppNotifications);
      // Slots are context, user app dao, client dao, user lookup and user save, matching the
      // constructor order.
      case 1:
        Context context1 = (Context) firstProvider.get();
        UserAppDao userAppDao = (UserAppDao) secondProvider.get();
        ClientDao clientDao = (ClientDao) thirdProvider.get();
        FindBasicUserById findBasicUserById = (FindBasicUserById) fourthProvider.get();
        SaveUserViewModel saveUserViewModel = (SaveUserViewModel) fifthProvider.get();
        return new RefreshClientApps(
            context1, userAppDao, clientDao, findBasicUserById, saveUserViewModel);
      // Kinds 2 and 3 take the same five dependency types in the same order but build different
      // workers.
      case 2:
        Context context2 = (Context) firstProvider.get();
        PreferencesStore preferencesStore1 = (PreferencesStore) secondProvider.get();
        NotificationManager notificationManager1 = (NotificationManager) thirdProvider.get();
        UpdateLocalNotification updateLocalNotification1 =
            (UpdateLocalNotification) fourthProvider.get();
        RemoveLocalNotification removeLocalNotification1 =
            (RemoveLocalNotification) fifthProvider.get();
        return new NotificationUpdateWorker(
            context2,
            preferencesStore1,
            notificationManager1,
            updateLocalNotification1,
            removeLocalNotification1);
      case 3:
        Context context3 = (Context) firstProvider.get();
        PreferencesStore preferencesStore2 = (PreferencesStore) secondProvider.get();
        NotificationManager notificationManager2 = (NotificationManager) thirdProvider.get();
        UpdateLocalNotification updateLocalNotification2 =
            (UpdateLocalNotification) fourthProvider.get();
        RemoveLocalNotification removeLocalNotification2 =
            (RemoveLocalNotification) fifthProvider.get();
        return new PostUpdateNotificationWorks(
            context3,
            preferencesStore2,
            notificationManager2,
            updateLocalNotification2,
            removeLocalNotification2);
      // Kinds 4 through 8 build repositories; the url provider sits in a different slot for
      // several of them, so check the order per kind.
      case 4:
        Context context4 = (Context) firstProvider.get();
        ChartApi chartApi = (ChartApi) secondProvider.get();
        ChartSettingsDao chartSettingsDao = (ChartSettingsDao) thirdProvider.get();
        UrlProvider urlProvider = (UrlProvider) fourthProvider.get();
        ChartSettingsMapper chartSettingsMapper = (ChartSettingsMapper) fifthProvider.get();
        return new AnalyticsRepoImpl(
            context4, chartApi, chartSettingsDao, urlProvider, chartSettingsMapper);
      // Here the url provider is the fifth slot, not the fourth as in kind 4.
      case 5:
        ClientDao clientDao2 = (ClientDao) firstProvider.get();
        ClientDetailsDao clientDetailsDao = (ClientDetailsDao) secondProvider.get();
        ClientApi clientApi = (ClientApi) thirdProvider.get();
        ClientDetailsMappers clientDetailsMappers = (ClientDetailsMappers) fourthProvider.get();
        UrlProvider urlProvider2 = (UrlProvider) fifthProvider.get();
        return new ClientRepoImpl(
            clientDao2, clientDetailsDao, clientApi, clientDetailsMappers, urlProvider2);
      case 6:
        FormViewApi formViewApi = (FormViewApi) firstProvider.get();
        FormViewDao formViewDao = (FormViewDao) secondProvider.get();
        FormViewMappers formViewMappers = (FormViewMappers) thirdProvider.get();
        UrlProvider urlProvider3 = (UrlProvider) fourthProvider.get();
        FormViewResolver formViewResolver = (FormViewResolver) fifthProvider.get();
        return new FormViewRepoImpl(
            formViewApi, formViewDao, formViewMappers, urlProvider3, formViewResolver);
      case 7:
        ScheduleDao scheduleDao = (ScheduleDao) firstProvider.get();
        ScheduleUserMappingDao scheduleUserMappingDao =
            (ScheduleUserMappingDao) secondProvider.get();
        ScheduleEventDao scheduleEventDao = (ScheduleEventDao) thirdProvider.get();
        CalteDorService scheduleApi = (CalteDorService) fourthProvider.get();
        UrlProvider urlProvider4 = (UrlProvider) fifthProvider.get();
        return new ScheduleRepository(
            scheduleDao, scheduleUserMappingDao, scheduleEventDao, scheduleApi, urlProvider4);
      // Here the url provider is the third slot, ahead of the user dao.
      case 8:
        UserApi userApi = (UserApi) firstProvider.get();
        IdentityApi identityApi = (IdentityApi) secondProvider.get();
        UrlProvider urlProvider5 = (UrlProvider) thirdProvider.get();
        UserDao userDao = (UserDao) fourthProvider.get();
        UserBasicInfoMappers userBasicInfoMappers =
            (UserBasicInfoMappers) fifthProvider.get();
        return new UserRepoImpl(userApi, identityApi, urlProvider5, userDao, userBasicInfoMappers);
      // Kinds 9 through 15 build view models from five use cases or helpers each.
      case 9:
        GetBasicUserData getBasicUserData = (GetBasicUserData) firstProvider.get();
        RetrieveClientDetails retrieveClientDetailsUseCase =
            (RetrieveClientDetails) secondProvider.get();
        UpdateClientDetails updateClientDetailsUseCase =
            (UpdateClientDetails) thirdProvider.get();
        GetClientDetails getClientDetails = (GetClientDetails) fourthProvider.get();
        GetCountryCodeUseCase getCountryCodeUseCase =
            (GetCountryCodeUseCase) fifthProvider.get();
        return new EditCompanyInformationViewModel(
            getBasicUserData,
            retrieveClientDetailsUseCase,
            updateClientDetailsUseCase,
            getClientDetails,
            getCountryCodeUseCase);
      // The fifth slot is cast to WorkManager and passed as the last constructor argument.
      case 10:
        LoginUserPreparer loginUserPreparer = (LoginUserPreparer) firstProvider.get();
        GetSessionId getSessionId = (GetSessionId) secondProvider.get();
        UrlProvider urlProvider6 = (UrlProvider) thirdProvider.get();
        RetrieveUserRoutingDetails retrieveUserRoutingDetails =
            (RetrieveUserRoutingDetails) fourthProvider.get();
        WorkManager coroutineDispatcherProvider = (WorkManager) fifthProvider.get();
        return new SplashViewModel(
            loginUserPreparer,
            getSessionId,
            urlProvider6,
            retrieveUserRoutingDetails,
            coroutineDispatcherProvider);
      case 11:
        LoadFormUseCase loadFormUseCase = (LoadFormUseCase) firstProvider.get();
        SearchIcons searchIcons = (SearchIcons) secondProvider.get();
        LoadRecordDetailsUseCase loadRecordDetailsUseCase =
            (LoadRecordDetailsUseCase) thirdProvider.get();
        GetRecordHierarchyList getRecordHierarchyList =
            (GetRecordHierarchyList) fourthProvider.get();
        SaveRecord saveRecord = (SaveRecord) fifthProvider.get();
        return new LayoutMapViewModel(
            loadFormUseCase,
            searchIcons,
            loadRecordDetailsUseCase,
            getRecordHierarchyList,
            saveRecord);
      // The user app dao is the fourth slot here but the second slot in kind 1.
      case 12:
        LoadCachedAppList loadCachedAppList = (LoadCachedAppList) firstProvider.get();
        MenuTreeLoader menuTreeLoader = (MenuTreeLoader) secondProvider.get();
        ChartDataUseCase chartDataUseCase = (ChartDataUseCase) thirdProvider.get();
        UserAppDao userAppDao2 = (UserAppDao) fourthProvider.get();
        LocationLiveData locationLiveData = (LocationLiveData) fifthProvider.get();
        return new QuickBookTabViewModel(
            loadCachedAppList,
            menuTreeLoader,
            chartDataUseCase,
            userAppDao2,
            locationLiveData);
      case 13:
        SyncManager syncManager = (SyncManager) firstProvider.get();
        LoadAllAppList loadAllAppList = (LoadAllAppList) secondProvider.get();
        InstallTemplateFromMarket installTemplateFromMarket =
            (InstallTemplateFromMarket) thirdProvider.get();
        GetTemplateDetails getTemplateDetails = (GetTemplateDetails) fourthProvider.get();
        GetAllPagedReviewsByTemplate getAllPagedReviewsByTemplate =
            (GetAllPagedReviewsByTemplate) fifthProvider.get();
        return new TemplateDetailsViewModel(
            syncManager,
            loadAllAppList,
            installTemplateFromMarket,
            getTemplateDetails,
            getAllPagedReviewsByTemplate);
      case 14:
        RepositoryFiles repositoryFiles = (RepositoryFiles) firstProvider.get();
        FileRepositoryHolder fileRepositoryHolder =
            (FileRepositoryHolder) secondProvider.get();
        GetFabOptions getFabOptions = (GetFabOptions) thirdProvider.get();
        UploadCloudFile uploadCloudFile = (UploadCloudFile) fourthProvider.get();
        DeleteCloudFile deleteCloudFile = (DeleteCloudFile) fifthProvider.get();
        return new RepositoryViewerViewModel(
            repositoryFiles,
            fileRepositoryHolder,
            getFabOptions,
            uploadCloudFile,
            deleteCloudFile);
      // Reached for kind 15 and for any value the other cases do not match.
      default:
        GetUrlSettingsList getUrlSettingsList = (GetUrlSettingsList) firstProvider.get();
        DeleteUrlSettings deleteUrlSettings = (DeleteUrlSettings) secondProvider.get();
        UpdateUrlSettings updateUrlSettings = (UpdateUrlSettings) thirdProvider.get();
        AddUrlSettings addUrlSettings = (AddUrlSettings) fourthProvider.get();
        UrlSettingsRepository urlSettingsRepository =
            (UrlSettingsRepository) fifthProvider.get();
        return new UrlSettingsViewModel(
            getUrlSettingsList,
            deleteUrlSettings,
            updateUrlSettings,
            addUrlSettings,
            urlSettingsRepository);
      }
  }
}
