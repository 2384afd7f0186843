/*
 * Builds a new SyncRepository on each get call from twelve injected providers. The constructor
 * only stores the providers. None is asked for a value until get is called, and then each one is
 * queried once in parameter order. The field names do not describe the values they hold:
 * configProvider supplies the SyncDao, and clockProvider supplies the NotificationUpdateWorker. So
 * the argument order, not the names, decides which value reaches which repository parameter.
 */
package app.sync;

import api.AlertApi;
import api.CalteDorApi;
import api.MarketplaceApi;
import api.NotificationApi;

import app.details.GetRecordDetailNotification;
import app.domain.usecase.PostUpdateNotificationWorks;
import app.domain.usecase.NotificationUpdateWorker;
import app.repository.FileRepository;
import app.repository.LoginRepository;
import app.schedule.SyncScheduleNotificationUseCase;

import app.couch.CouchRepository;

public final class DependencyFactory implements uo.a_2 {

    public final uo.a_2<SyncDao> configProvider;
    public final uo.a_2<CouchRepository> networkProvider;
    public final uo.a_2<FileRepository> sessionProvider;
    public final uo.a_2<CalteDorApi> storageProvider;
    public final uo.a_2<AlertApi> repositoryProvider;
    public final uo.a_2<MarketplaceApi> apiProvider;
    public final uo.a_2<LoginRepository> prefsProvider;
    public final uo.a_2<NotificationApi> dataSourceProvider;
    public final uo.a_2<SyncScheduleNotificationUseCase> imageProvider;
    public final uo.a_2<GetRecordDetailNotification> geoProvider;
    public final uo.a_2<PostUpdateNotificationWorks> analyticsProvider;
    public final uo.a_2<NotificationUpdateWorker> clockProvider;

    /**
     * Callers must pass the providers in exactly this order, because get hands them to
     * SyncRepository by position.
     */
    public DependencyFactory(uo.a_2<SyncDao> configProvider, uo.a_2<CouchRepository> networkProvider, uo.a_2<FileRepository> sessionProvider, uo.a_2<CalteDorApi> storageProvider, uo.a_2<AlertApi> repositoryProvider, uo.a_2<MarketplaceApi> apiProvider, uo.a_2<LoginRepository> prefsProvider, uo.a_2<NotificationApi> dataSourceProvider, uo.a_2<SyncScheduleNotificationUseCase> imageProvider, uo.a_2<GetRecordDetailNotification> geoProvider, uo.a_2<PostUpdateNotificationWorks> analyticsProvider, uo.a_2<NotificationUpdateWorker> clockProvider) {
        this.configProvider = configProvider;
        this.networkProvider = networkProvider;
        this.sessionProvider = sessionProvider;
        this.storageProvider = storageProvider;
        this.repositoryProvider = repositoryProvider;
        this.apiProvider = apiProvider;
        this.prefsProvider = prefsProvider;
        this.dataSourceProvider = dataSourceProvider;
        this.imageProvider = imageProvider;
        this.geoProvider = geoProvider;
        this.analyticsProvider = analyticsProvider;
        this.clockProvider = clockProvider;
    }

    @Override
    public Object get() {
        // Every call creates a new repository and queries all twelve providers again, so whether
        // dependencies are shared depends on the providers. A provider that yields another type
        // fails its cast with ClassCastException.
        return new SyncRepository((SyncDao) this.configProvider.get(), (CouchRepository) this.networkProvider.get(), (FileRepository) this.sessionProvider.get(), (CalteDorApi) this.storageProvider.get(), (AlertApi) this.repositoryProvider.get(), (MarketplaceApi) this.apiProvider.get(), (LoginRepository) this.prefsProvider.get(), (NotificationApi) this.dataSourceProvider.get(), (SyncScheduleNotificationUseCase) this.imageProvider.get(), (GetRecordDetailNotification) this.geoProvider.get(), (PostUpdateNotificationWorks) this.analyticsProvider.get(), (NotificationUpdateWorker) this.clockProvider.get());
    }
}
