/*
 * Factory that builds a MainViewModel from eleven injected providers. The constructor only stores
 * the providers, and each get call resolves every one of them and passes the results to a new
 * MainViewModel. The fields are named unlike the types they hold; for example, configProvider
 * supplies GetBasicUserData and contextProvider supplies PrefsStore. So follow the field types,
 * not the names, when matching arguments.
 */
package app.tabs;

import app.inappupdate.GetAppUpdateNotifiedInfo;
import javax.inject.Provider;
import app.main.GetBasicUserData;
import app.data.notifications.NotificationQueueManager;
import app.schedule.RetrieveSchedulesUseCase;
import app.schedule.RetrieveScheduleEvents;
import app.sync.SyncManager;
import app.domain.usecase.GetAppUnreadNotificationsCount;
import app.domain.usecase.GetSearchNotification;
import app.workflow.PrefsStore;
import app.domain.usecase.RegisterDevice;
import app.inappupdate.SetAppUpdateNotifyInfo;

public final class AggregateProvider implements Provider {
    public final Provider<GetBasicUserData> configProvider;
    public final Provider<PrefsStore> contextProvider;
    public final Provider<RegisterDevice> databaseProvider;
    public final Provider<SetAppUpdateNotifyInfo> loggerProvider;
    public final Provider<GetAppUpdateNotifiedInfo> clockProvider;
    public final Provider<GetAppUnreadNotificationsCount> repositoryProvider;
    public final Provider<GetSearchNotification> dataStoreProvider;
    public final Provider<NotificationQueueManager> networkProvider;
    public final Provider<RetrieveSchedulesUseCase> sessionProvider;
    public final Provider<SyncManager> storeProvider;
    public final Provider<RetrieveScheduleEvents> dispatcherProvider;

    /**
     * No provider is resolved here; resolving waits until get is called, so building this factory
     * does not create any use case.
     */
    public AggregateProvider(Provider<GetBasicUserData> provider, Provider<PrefsStore> provider2, Provider<RegisterDevice> provider3,
            Provider<SetAppUpdateNotifyInfo> provider4, Provider<GetAppUpdateNotifiedInfo> provider5,
            Provider<GetAppUnreadNotificationsCount> provider6, Provider<GetSearchNotification> provider7,
            Provider<NotificationQueueManager> provider8, Provider<RetrieveSchedulesUseCase> provider9,
            Provider<SyncManager> provider10, Provider<RetrieveScheduleEvents> provider11) {
        this.configProvider = provider;
        this.contextProvider = provider2;
        this.databaseProvider = provider3;
        this.loggerProvider = provider4;
        this.clockProvider = provider5;
        this.repositoryProvider = provider6;
        this.dataStoreProvider = provider7;
        this.networkProvider = provider8;
        this.sessionProvider = provider9;
        this.storeProvider = provider10;
        this.dispatcherProvider = provider11;
    }

    @Override // inject.Provider
    public Object get() {
        // Each call builds a new view model and asks each provider again. The arguments follow
        // MainViewModel's parameter order, not the constructor's order. For example,
        // repositoryProvider goes second here but is the sixth constructor argument, so reordering
        // either list means checking the other.
        return new MainViewModel(this.configProvider.get(), this.repositoryProvider.get(), this.databaseProvider.get(),
                this.dataStoreProvider.get(), this.networkProvider.get(), this.sessionProvider.get(),
                this.dispatcherProvider.get(), this.clockProvider.get(), this.loggerProvider.get(),
                this.storeProvider.get(), this.contextProvider.get());
    }
}
