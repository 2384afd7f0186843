/*
 * Builds a new object on each get call from nine injected providers, calling each provider once in
 * field order. The fields are typed for the chart case, but kinds 1 and 2 reuse the same slots for
 * unrelated dependencies and cast each result through Object. Callers must therefore fill the
 * slots in the order the chosen branch reads them. Kind 0 gives a ChartDataUseCase, 1 a
 * LoginViewModel, and every other value a DeepLinkViewModel. Because the raw interface is used,
 * get returns Object and callers cast the result.
 */
package app.dashboard2;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import api.requests.UrlProvider;
import app.analytics.AnalyticsLogger;
import app.main.ReloadGlobalCache;
import app.deeplink.DeepLinkHandler;
import app.deeplink2.DeepLinkViewModel;
import app.domain.user.FindBasicUserById;
import launch.LoginUserPreparer;
import app.domain.user.LogoutApp;
import app.domain.user.RetrieveUserRoutingDetails;
import app.domain.user.SaveUserViewModel;
import app.login.coroutine.LoginViewModel;
import app.main.CheckClientAppSwitchNeeded;
import app.main.LoadAllAppList;
import app.main.SwitchAppUseCase;
import app.main.SwitchClientUseCase;
import app.repository.ChartRepository;
import app.repository.FileRepository;
import app.repository.MainRepository;
import app.session.PreferencesStore;
import marketplace.InstallTemplateFromMarket;

// One factory class serves three bindings; kind selects which object get() builds.
public final class ModuleFactory implements uo.a_2 {
    /**
     * Fixed at construction. 0 and 1 pick their own cases, and every other value falls to the
     * deep-link branch.
     */
    public final int kind;
    public final uo.a_2<ChartRepository> chartRepositoryProvider;
    public final uo.a_2<PieChartProcessor> pieChartProcessorProvider;
    public final uo.a_2<MapChartProcessor> mapChartProcessorProvider;
    public final uo.a_2<StackedBarChartUseCase> stackedBarChartUseCaseProvider;
    public final uo.a_2<GroupedBarChartProcessor> groupedBarChartProcessorProvider;
    public final uo.a_2<GetSingleStatChartData> singleStatChartDataProvider;
    public final uo.a_2<LineChartProcessor> lineChartProcessorProvider;
    public final uo.a_2<GetGaugeChartData> gaugeChartDataProvider;
    public final uo.a_2<GetFlatTableChartData> flatTableChartDataProvider;

    /**
     * The parameters are raw providers and kind comes last. Nothing is type-checked here, so a
     * provider in the wrong slot fails only when get casts its result.
     */
    public ModuleFactory(uo.a_2 chartRepositoryProvider, uo.a_2 pieChartProcessorProvider, uo.a_2 mapChartProcessorProvider, uo.a_2 stackedBarChartUseCaseProvider, uo.a_2 groupedBarChartProcessorProvider, uo.a_2 singleStatChartDataProvider, uo.a_2 lineChartProcessorProvider, uo.a_2 gaugeChartDataProvider, uo.a_2 flatTableChartDataProvider, int kind) {
        this.kind = kind;
        this.chartRepositoryProvider = chartRepositoryProvider;
        this.pieChartProcessorProvider = pieChartProcessorProvider;
        this.mapChartProcessorProvider = mapChartProcessorProvider;
        this.stackedBarChartUseCaseProvider = stackedBarChartUseCaseProvider;
        this.groupedBarChartProcessorProvider = groupedBarChartProcessorProvider;
        this.singleStatChartDataProvider = singleStatChartDataProvider;
        this.lineChartProcessorProvider = lineChartProcessorProvider;
        this.gaugeChartDataProvider = gaugeChartDataProvider;
        this.flatTableChartDataProvider = flatTableChartDataProvider;
    }

    @Override
    public Object get() {
        switch (kind) {
            case 0: {
                // For charts, dependencies are pulled in field order and passed to
                // ChartDataUseCase in that same order.
                ChartRepository chartRepository = chartRepositoryProvider.get();
                PieChartProcessor pieChartProcessor = pieChartProcessorProvider.get();
                MapChartProcessor mapChartProcessor = mapChartProcessorProvider.get();
                StackedBarChartUseCase stackedBarChartUseCase = stackedBarChartUseCaseProvider.get();
                GroupedBarChartProcessor groupedBarChartProcessor = groupedBarChartProcessorProvider.get();
                GetSingleStatChartData singleStatChartData = singleStatChartDataProvider.get();
                LineChartProcessor lineChartProcessor = lineChartProcessorProvider.get();
                GetGaugeChartData gaugeChartData = gaugeChartDataProvider.get();
                GetFlatTableChartData flatTableChartData = flatTableChartDataProvider.get();
                return new ChartDataUseCase(chartRepository, pieChartProcessor, mapChartProcessor, stackedBarChartUseCase, groupedBarChartProcessor, singleStatChartData, lineChartProcessor, gaugeChartData, flatTableChartData);
            }
            case 1: {
                // Slot roles for kind 1: preferences store, user lookup, save-user, routing
                // details, URL provider, logout, analytics logger, file repository, crash
                // reporter. A provider returning another type makes this branch throw
                // ClassCastException.
                PreferencesStore preferencesStore = (PreferencesStore) (Object) chartRepositoryProvider.get();
                FindBasicUserById findBasicUserById = (FindBasicUserById) (Object) pieChartProcessorProvider.get();
                SaveUserViewModel saveUserViewModel = (SaveUserViewModel) (Object) mapChartProcessorProvider.get();
                RetrieveUserRoutingDetails retrieveUserRoutingDetails = (RetrieveUserRoutingDetails) (Object) stackedBarChartUseCaseProvider.get();
                UrlProvider urlProvider = (UrlProvider) (Object) groupedBarChartProcessorProvider.get();
                LogoutApp logoutApp = (LogoutApp) (Object) singleStatChartDataProvider.get();
                AnalyticsLogger analyticsLogger = (AnalyticsLogger) (Object) lineChartProcessorProvider.get();
                FileRepository fileRepository = (FileRepository) (Object) gaugeChartDataProvider.get();
                FirebaseCrashlytics firebaseCrashlytics = (FirebaseCrashlytics) (Object) flatTableChartDataProvider.get();
                // Constructor order differs from slot order. The routing details from slot 4 come
                // first and the preferences store from slot 1 sixth, so reordering either list
                // changes which dependency each parameter gets.
                return new LoginViewModel(retrieveUserRoutingDetails, findBasicUserById, saveUserViewModel, logoutApp, firebaseCrashlytics, preferencesStore, analyticsLogger, urlProvider, fileRepository);
            }
            default: {
                // Slot roles for the default kind: switch check, switch client, switch app, app
                // list, login preparer, template installer, deep-link handler, cache reload, main
                // repository.
                CheckClientAppSwitchNeeded checkClientAppSwitchNeeded = (CheckClientAppSwitchNeeded) (Object) chartRepositoryProvider.get();
                SwitchClientUseCase switchClientUseCase = (SwitchClientUseCase) (Object) pieChartProcessorProvider.get();
                SwitchAppUseCase switchAppUseCase = (SwitchAppUseCase) (Object) mapChartProcessorProvider.get();
                LoadAllAppList loadAllAppList = (LoadAllAppList) (Object) stackedBarChartUseCaseProvider.get();
                // The fifth slot must carry a LoginUserPreparer for this binding.
                LoginUserPreparer loginUserPreparer = (LoginUserPreparer) (Object) groupedBarChartProcessorProvider.get();
                InstallTemplateFromMarket installTemplateFromMarket = (InstallTemplateFromMarket) (Object) singleStatChartDataProvider.get();
                DeepLinkHandler deepLinkHandler = (DeepLinkHandler) (Object) lineChartProcessorProvider.get();
                ReloadGlobalCache reloadGlobalCache = (ReloadGlobalCache) (Object) gaugeChartDataProvider.get();
                MainRepository mainRepository = (MainRepository) (Object) flatTableChartDataProvider.get();
                // The preparer from slot 5 is passed first and the template installer from slot 6
                // fifth, ahead of the app list from slot 4. The main repository from slot 9 also
                // precedes the cache reload from slot 8.
                return new DeepLinkViewModel(loginUserPreparer, checkClientAppSwitchNeeded, switchClientUseCase, switchAppUseCase, installTemplateFromMarket, loadAllAppList, deepLinkHandler, mainRepository, reloadGlobalCache);
            }
        }
    }
}
