/*
 * Supplies the record search view model to the dependency graph. The constructor only stores the
 * fourteen providers and the id. Each get() asks every provider for one value, casts the values
 * and builds a new SearchEntityViewModel, and nothing is cached between calls.
 */
package notification;

import android.content.Context;
import app.database.UserAppDao;
import app.face.FaceIdentify;
import app.form.DeactivatePivotUseCase;
import app.form.DeleteRecordUseCase;
import app.form.UpdateKanbanItem;
import app.formview3.GetFormViewByIdUseCase;
import app.formview3.SelectedFormViewUseCase;
import app.search.ProcessSearchQuery;
import app.search.SearchRecordUseCase;
import app.search.count.GetSearchCountForCalenderView;
import app.search.count.GetSearchCountForKanbanView;
import com.caltedor.android.model.LocationLiveData;
import fingerprint.FingerPrintIdentifier;
import javax.inject.Provider;
import search.viewmodel.SearchEntityViewModel;

/**
 * Provider of the form list (record search) view model: get() builds a SearchEntityViewModel from
 * the fourteen providers, in the order its constructor takes them.
 */
public final class FormListViewModelFactory implements uo.a_2 {
    /**
     * These raw providers are read only in get(). Four are cast to types that
     * SingleArgumentFactory builds: searchRecord to id 27's type, deactivatePivot to id 3's,
     * updateKanbanItem to id 5's and deleteRecord to id 4's.
     */
    public final Provider<?> context;
    public final Provider<?> appDao;
    public final Provider<?> searchRecord;
    public final Provider<?> getFormViewById;
    public final Provider<?> locationLiveData;
    public final Provider<?> deactivatePivot;
    public final Provider<?> fingerPrintIdentify;
    public final Provider<?> faceIdentify;
    public final Provider<?> processSearchQuery;
    public final Provider<?> selectedFormView;
    public final Provider<?> updateKanbanItem;
    /**
     * The calendar and kanban counts are separate types, GetSearchCountForCalenderView and
     * GetSearchCountForKanbanView. Swapping these two providers compiles, but get() then throws
     * ClassCastException.
     */
    public final Provider<?> calendarSearchCount;
    public final Provider<?> kanbanSearchCount;
    public final Provider<?> deleteRecord;

    /** The component passes 1; this class serves that one binding. */
    public final int id;

    /**
     * Arguments must come in the field order, and nothing is checked here. A null provider shows
     * up only later, as a NullPointerException inside get().
     */
    public FormListViewModelFactory(Provider context, Provider appDao, Provider searchRecord,
            Provider getFormViewById, Provider locationLiveData, Provider deactivatePivot,
            Provider fingerPrintIdentify, Provider faceIdentify, Provider processSearchQuery,
            Provider selectedFormView, Provider updateKanbanItem, Provider calendarSearchCount,
            Provider kanbanSearchCount, Provider deleteRecord, int id) {
        this.context = context;
        this.appDao = appDao;
        this.searchRecord = searchRecord;
        this.getFormViewById = getFormViewById;
        this.locationLiveData = locationLiveData;
        this.deactivatePivot = deactivatePivot;
        this.fingerPrintIdentify = fingerPrintIdentify;
        this.faceIdentify = faceIdentify;
        this.processSearchQuery = processSearchQuery;
        this.selectedFormView = selectedFormView;
        this.updateKanbanItem = updateKanbanItem;
        this.calendarSearchCount = calendarSearchCount;
        this.kanbanSearchCount = kanbanSearchCount;
        this.deleteRecord = deleteRecord;
        this.id = id;
    }

    @Override
    public Object get() {
        // Java evaluates these arguments left to right, so context.get() runs first and
        // deleteRecord.get() last. If any provider throws, the later ones are never called and no
        // view model is made.
        return new SearchEntityViewModel((Context) context.get(), (UserAppDao) appDao.get(),
                (SearchRecordUseCase) searchRecord.get(), (GetFormViewByIdUseCase) getFormViewById.get(),
                (LocationLiveData) locationLiveData.get(), (DeactivatePivotUseCase) deactivatePivot.get(),
                (FingerPrintIdentifier) fingerPrintIdentify.get(), (FaceIdentify) faceIdentify.get(),
                (ProcessSearchQuery) processSearchQuery.get(), (SelectedFormViewUseCase) selectedFormView.get(),
                (UpdateKanbanItem) updateKanbanItem.get(),
                (GetSearchCountForCalenderView) calendarSearchCount.get(),
                (GetSearchCountForKanbanView) kanbanSearchCount.get(), (DeleteRecordUseCase) deleteRecord.get());
    }
}
