/*
 * Builds one binding per call from a single dependency provider. The constructor fixes the
 * provider and an integer id. Each get() reads the provider, casts the value to the type that id's
 * constructor expects and returns a new object. The ids are sparse, and an id without a case
 * throws an AssertionError that carries the id. The provider's get() runs on every call, so
 * whatever instance policy it follows decides whether bindings share the dependency.
 */
package providers;

import app.analytics.AnalyticsTracker;
import app.details.FileRepositoryHolder;
import app.details.GetAuditLog;
import app.details.GetDocumentsUseCase;
import app.details.GetLinkedFormInfoUseCase;
import app.details.GetLinkedItemsUseCase;
import app.details.GetPhotos;
import app.details.LoadFormUseCase;
import app.details.LoadRecordDetailsUseCase;
import app.details.RepositoryFiles;
import app.details.SearchMultiSelectorItems;
import app.formview3.GetFormViewByIdUseCase;
import app.formview3.SelectedFormViewUseCase;
import app.hierarchy.GetRecordHierarchyList;
import app.inappupdate.GetAppUpdateNotifiedInfo;
import app.inappupdate.SetAppUpdateNotifyInfo;
import app.paging.search.PagedSearchRepository;
import app.repository.FileRepository;
import app.repository.FormRepository;
import app.repository.InAppUpdateRepository;
import app.repository.RecordRepo;
import app.search.SearchParentHierarchyUseCase;
import com.google.firebase.analytics.FirebaseAnalytics;
import javax.inject.Provider;
import repositories.SearchRepository;

/**
 * One provider class for the trackers and use cases built on one dependency; get() switches on
 * the id the component passes and builds that binding from the dependency's value.
 */
public final class UnaryFactory implements uo.a_2 {
    /**
     * Supplies the one constructor argument; its value must fit the cast in the id's case, or
     * get() throws ClassCastException.
     */
    public final Provider<?> dependency;

    /**
     * Fixed at construction; it picks which class get() builds.
     */
    public final int id;

    /**
     * The Provider is raw, so the dependency's type is checked only by the casts in get().
     */
    public UnaryFactory(Provider dependency, int id) {
        this.dependency = dependency;
        this.id = id;
    }

    @Override
    public Object get() {
        // Example: id 12 casts the dependency to FileRepository and returns a new GetPhotos; id 13
        // has no case and reaches the default branch.
        switch (id) {
            case 1:
                return new AnalyticsTracker((FirebaseAnalytics) dependency.get());
            case 7:
                return new GetDocumentsUseCase((FileRepository) dependency.get());
            case 8:
                return new GetLinkedFormInfoUseCase((SearchRepository) dependency.get());
            case 9:
                return new GetLinkedItemsUseCase((SearchRepository) dependency.get());
            case 10:
                return new FileRepositoryHolder((FileRepository) dependency.get());
            case 11:
                return new GetAuditLog((PagedSearchRepository) dependency.get());
            case 12:
                return new GetPhotos((FileRepository) dependency.get());
            case 14:
                return new RepositoryFiles((FileRepository) dependency.get());
            case 15:
                // getRecord: the form and record lookup that SaveRecord and the owner details take
                return new LoadFormUseCase((SearchRepository) dependency.get());
            case 16:
                return new LoadRecordDetailsUseCase((RecordRepo) dependency.get());
            case 17:
                // related records: the multi-selector search the details view model takes
                return new SearchMultiSelectorItems((SearchRepository) dependency.get());
            case 21:
                return new GetFormViewByIdUseCase((FormRepository) dependency.get());
            case 22:
                // loadForm: the selected form view, read from the form repository
                return new SelectedFormViewUseCase((FormRepository) dependency.get());
            case 25:
                return new GetAppUpdateNotifiedInfo((InAppUpdateRepository) dependency.get());
            case 26:
                return new SetAppUpdateNotifyInfo((InAppUpdateRepository) dependency.get());
            case 28:
                return new GetRecordHierarchyList((SearchParentHierarchyUseCase) dependency.get());
            default:
                // The AssertionError's message is the unknown id, which shows the value that was
                // passed.
                throw new AssertionError(id);
        }
    }
}
