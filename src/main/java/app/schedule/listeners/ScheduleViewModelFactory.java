/*
 * Supplies ScheduleSettingsViewModel instances through the javax.inject Provider interface. It
 * stores one provider per dependency and, on each get() call, resolves all 22 of them and passes
 * the results to a fresh view model. No dependency is resolved at construction, so the objects
 * behind each provider are only touched when a view model is requested. Because the interface is
 * used raw, get() returns Object and callers must cast the result.
 */
package app.schedule.listeners;

import android.content.Context;

import app.details.LoadRecordDetailsUseCase;
import app.details.OverviewHeaderLoader;
import app.face.FaceIdentify;
import fingerprint.FingerPrintIdentifier;
import app.schedule.ChildScheduleEventsUseCase;
import app.schedule.CreateScheduleDataUseCase;
import app.schedule.DeleteScheduleUseCase;
import app.schedule.GetGlobalScheduleEventsByDateRange;
import app.schedule.GetLocalScheduleById;
import app.schedule.GetLocalScheduleEventDataModel;
import app.schedule.MarkCompleteLogUseCase;
import app.schedule.MarkIncompleteLogUseCase;
import app.schedule.RetrieveScheduleEvents;
import app.schedule.RetrieveSchedulesUseCase;
import app.schedule.ScheduleSearchUseCase;
import app.schedule.SearchScheduleAndEventsDeltaByScheduleIdUseCase;
import app.schedule.SearchScheduleByIdUseCase;
import app.schedule.UpdateScheduleDataUseCase;
import app.sync.SyncManager;
import app.user.GetAllUser;
import app.workflow.PrefsStore;

import javax.inject.Provider;

public final class ScheduleViewModelFactory implements Provider {
    /**
     * One provider per constructor argument of the view model. The fields are declared
     * alphabetically, but get() passes the values in the view model constructor's parameter order.
     */
    public final Provider<Context> context;
    public final Provider<CreateScheduleDataUseCase> createScheduleDataUseCase;
    public final Provider<DeleteScheduleUseCase> deleteScheduleUseCase;
    public final Provider<FaceIdentify> faceIdentify;
    public final Provider<FingerPrintIdentifier> fingerPrintIdentifier;
    public final Provider<GetAllUser> getAllUser;
    public final Provider<ChildScheduleEventsUseCase> childScheduleEventsUseCase;
    public final Provider<GetGlobalScheduleEventsByDateRange> getGlobalScheduleEventsByDateRange;
    public final Provider<GetLocalScheduleEventDataModel> getLocalScheduleEventDataModel;
    public final Provider<GetLocalScheduleById> getLocalScheduleById;
    public final Provider<LoadRecordDetailsUseCase> loadRecordDetailsUseCase;
    public final Provider<MarkCompleteLogUseCase> markCompleteLogUseCase;
    public final Provider<MarkIncompleteLogUseCase> markIncompleteLogUseCase;
    public final Provider<OverviewHeaderLoader> overviewHeaderLoader;
    public final Provider<PrefsStore> prefsStore;
    public final Provider<RetrieveScheduleEvents> retrieveScheduleEvents;
    public final Provider<RetrieveSchedulesUseCase> retrieveSchedules;
    public final Provider<SearchScheduleAndEventsDeltaByScheduleIdUseCase> searchScheduleAndEventsDelta;
    public final Provider<SearchScheduleByIdUseCase> searchScheduleById;
    public final Provider<ScheduleSearchUseCase> scheduleSearchUseCase;
    public final Provider<SyncManager> syncManager;
    public final Provider<UpdateScheduleDataUseCase> updateScheduleDataUseCase;

    /**
     * Only stores the providers, assigned in parameter order, which is also the order get() passes
     * the resolved values on. A null provider is not rejected here; it fails with a
     * NullPointerException on the first get().
     */
    public ScheduleViewModelFactory(Provider<Context> context, Provider<SyncManager> syncManager, Provider<LoadRecordDetailsUseCase> loadRecordDetailsUseCase, Provider<GetAllUser> getAllUser, Provider<MarkCompleteLogUseCase> markCompleteLogUseCase, Provider<MarkIncompleteLogUseCase> markIncompleteLogUseCase, Provider<DeleteScheduleUseCase> deleteScheduleUseCase, Provider<CreateScheduleDataUseCase> createScheduleDataUseCase, Provider<UpdateScheduleDataUseCase> updateScheduleDataUseCase, Provider<GetLocalScheduleById> getLocalScheduleById, Provider<GetLocalScheduleEventDataModel> getLocalScheduleEventDataModel, Provider<GetGlobalScheduleEventsByDateRange> getGlobalScheduleEventsByDateRange, Provider<ChildScheduleEventsUseCase> childScheduleEventsUseCase, Provider<OverviewHeaderLoader> overviewHeaderLoader, Provider<RetrieveSchedulesUseCase> retrieveSchedules, Provider<RetrieveScheduleEvents> retrieveScheduleEvents, Provider<SearchScheduleByIdUseCase> searchScheduleById, Provider<ScheduleSearchUseCase> scheduleSearchUseCase, Provider<SearchScheduleAndEventsDeltaByScheduleIdUseCase> searchScheduleAndEventsDelta, Provider<FingerPrintIdentifier> fingerPrintIdentifier, Provider<FaceIdentify> faceIdentify, Provider<PrefsStore> prefsStore) {
        this.context = context;
        this.syncManager = syncManager;
        this.loadRecordDetailsUseCase = loadRecordDetailsUseCase;
        this.getAllUser = getAllUser;
        this.markCompleteLogUseCase = markCompleteLogUseCase;
        this.markIncompleteLogUseCase = markIncompleteLogUseCase;
        this.deleteScheduleUseCase = deleteScheduleUseCase;
        this.createScheduleDataUseCase = createScheduleDataUseCase;
        this.updateScheduleDataUseCase = updateScheduleDataUseCase;
        this.getLocalScheduleById = getLocalScheduleById;
        this.getLocalScheduleEventDataModel = getLocalScheduleEventDataModel;
        this.getGlobalScheduleEventsByDateRange = getGlobalScheduleEventsByDateRange;
        this.childScheduleEventsUseCase = childScheduleEventsUseCase;
        this.overviewHeaderLoader = overviewHeaderLoader;
        this.retrieveSchedules = retrieveSchedules;
        this.retrieveScheduleEvents = retrieveScheduleEvents;
        this.searchScheduleById = searchScheduleById;
        this.scheduleSearchUseCase = scheduleSearchUseCase;
        this.searchScheduleAndEventsDelta = searchScheduleAndEventsDelta;
        this.fingerPrintIdentifier = fingerPrintIdentifier;
        this.faceIdentify = faceIdentify;
        this.prefsStore = prefsStore;
    }

    /**
     * Each call builds a new view model. Whether the dependencies handed to it are new or shared
     * objects depends on how each provider is bound. The positional argument list must stay
     * aligned with ScheduleSettingsViewModel's constructor whenever a dependency is added or
     * removed.
     */
    @Override // javax.inject.Provider
    public Object get() {
        // Arguments are evaluated left to right, context first and prefsStore last. If any
        // provider throws, the later providers are not called and no view model is created.
        return new ScheduleSettingsViewModel(this.context.get(), this.syncManager.get(), this.loadRecordDetailsUseCase.get(), this.getAllUser.get(), this.markCompleteLogUseCase.get(), this.markIncompleteLogUseCase.get(), this.deleteScheduleUseCase.get(), this.createScheduleDataUseCase.get(), this.updateScheduleDataUseCase.get(), this.getLocalScheduleById.get(), this.getLocalScheduleEventDataModel.get(), this.getGlobalScheduleEventsByDateRange.get(), this.childScheduleEventsUseCase.get(), this.overviewHeaderLoader.get(), this.retrieveSchedules.get(), this.retrieveScheduleEvents.get(), this.searchScheduleById.get(), this.scheduleSearchUseCase.get(), this.searchScheduleAndEventsDelta.get(), this.fingerPrintIdentifier.get(), this.faceIdentify.get(), this.prefsStore.get());
    }
}
