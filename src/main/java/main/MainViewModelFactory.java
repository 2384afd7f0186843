/*
 * Supplies MainViewModel instances. The constructor only stores eleven providers. Each get() asks
 * every provider once, casts the raw result to the type the view model's constructor expects, and
 * passes the results in order. Because every field is a raw Provider, the compiler cannot catch a
 * provider bound to the wrong type; it shows up only when get() runs, as a ClassCastException.
 */
package main;

import app.data.notifications.NotificationQueueManager;
import app.domain.usecase.GetAppUnreadNotificationsCount;
import app.domain.usecase.GetSearchNotification;
import app.domain.usecase.RegisterDevice;
import app.inappupdate.GetAppUpdateNotifiedInfo;
import app.inappupdate.SetAppUpdateNotifyInfo;
import app.main.GetBasicUserData;
import app.schedule.RetrieveScheduleEvents;
import app.schedule.RetrieveSchedulesUseCase;
import app.sync.SyncManager;
import app.tabs.MainViewModel;
import app.workflow.PrefsStore;
import javax.inject.Provider;

/**
 * Builds a new MainViewModel on every get(); the providers come in the order of the view model's
 * constructor and are resolved only here.
 */
public final class MainViewModelFactory implements uo.a_2 {
    /**
     * Each field feeds exactly one constructor argument in get(), in the order declared here.
     */
    public final Provider basicUserData;
    public final Provider unreadNotificationsCount;
    public final Provider registerDevice;
    public final Provider searchNotifications;
    public final Provider notificationQueueManager;
    public final Provider retrieveSchedules;
    public final Provider retrieveScheduleEvents;
    public final Provider getAppUpdateNotifiedInfo;
    public final Provider setAppUpdateNotifyInfo;
    public final Provider syncManager;
    public final Provider prefsStore;

    /**
     * Callers must pass the providers in this exact order. Any two arguments can be swapped
     * without a compile error, because all are raw Provider, and the mistake fails later in get().
     */
    public MainViewModelFactory(Provider basicUserData, Provider unreadNotificationsCount,
            Provider registerDevice, Provider searchNotifications,
            Provider notificationQueueManager, Provider retrieveSchedules,
            Provider retrieveScheduleEvents, Provider getAppUpdateNotifiedInfo,
            Provider setAppUpdateNotifyInfo, Provider syncManager, Provider prefsStore) {
        this.basicUserData = basicUserData;
        this.unreadNotificationsCount = unreadNotificationsCount;
        this.registerDevice = registerDevice;
        this.searchNotifications = searchNotifications;
        this.notificationQueueManager = notificationQueueManager;
        this.retrieveSchedules = retrieveSchedules;
        this.retrieveScheduleEvents = retrieveScheduleEvents;
        this.getAppUpdateNotifiedInfo = getAppUpdateNotifiedInfo;
        this.setAppUpdateNotifyInfo = setAppUpdateNotifyInfo;
        this.syncManager = syncManager;
        this.prefsStore = prefsStore;
    }

    /**
     * Nothing is cached. Two calls give two distinct view models, though they may share instances
     * if the underlying providers are scoped.
     */
    @Override
    public Object get() {
        // Java evaluates arguments left to right, so the dependencies are built in parameter
        // order. If one provider throws, the providers after it are never asked.
        return new MainViewModel((GetBasicUserData) basicUserData.get(),
                (GetAppUnreadNotificationsCount) unreadNotificationsCount.get(),
                (RegisterDevice) registerDevice.get(),
                (GetSearchNotification) searchNotifications.get(),
                (NotificationQueueManager) notificationQueueManager.get(),
                (RetrieveSchedulesUseCase) retrieveSchedules.get(),
                (RetrieveScheduleEvents) retrieveScheduleEvents.get(),
                (GetAppUpdateNotifiedInfo) getAppUpdateNotifiedInfo.get(),
                (SetAppUpdateNotifyInfo) setAppUpdateNotifyInfo.get(),
                (SyncManager) syncManager.get(),
                (PrefsStore) prefsStore.get());
    }
}
