package notification;

import app.form.CheckCheckOutParamData;
import app.form.DeactivatePivotUseCase;
import app.form.DeleteRecordUseCase;
import app.form.UpdateKanbanItem;
import app.form.UpdateRecordUseCase;
import app.form.UpdateRecordsStatusUseCase;
import app.paging.search.PagedSearchRepository;
import app.repository.RecordRepo;
import app.search.ProcessCountFilterQuery;
import app.search.SearchIcons;
import app.search.SearchLayoutMapHierarchyRecords;
import app.search.SearchLayoutMapRecordsUseCase;
import app.search.SearchPagedLayoutMapHierarchyRecordsUseCase;
import app.search.SearchParentHierarchyUseCase;
import app.search.SearchQueryResolver;
import app.search.SearchRecordUseCase;
import app.search.SearchRecordsExecutor;
import app.search.count.SearchCounts;
import javax.inject.Provider;
import location.check.GeoFenceCheckUseCase;
import repositories.SearchRepository;

/**
 * One provider class for the use cases that need a single dependency; the id the component
 * passes picks what get() builds from that dependency's value.
 */
public final class SingleArgumentFactory implements uo.a_2 {
    public final Provider<?> dependency;

    public final int id;

    public SingleArgumentFactory(Provider dependency, int id) {
        this.dependency = dependency;
        this.id = id;
    }

    @Override
    public Object get() {
        switch (id) {
            case 2:
                // check-out: the geofence check the timestamp factory supplies
                return new CheckCheckOutParamData((GeoFenceCheckUseCase) dependency.get());
            case 3:
                return new DeactivatePivotUseCase((RecordRepo) dependency.get());
            case 4:
                return new DeleteRecordUseCase((RecordRepo) dependency.get());
            case 5:
                return new UpdateKanbanItem((UpdateRecordUseCase) dependency.get());
            case 6:
                return new UpdateRecordUseCase((RecordRepo) dependency.get());
            case 7:
                return new UpdateRecordsStatusUseCase((RecordRepo) dependency.get());
            case 21:
                return new ProcessCountFilterQuery((SearchQueryResolver) dependency.get());
            case 22:
                return new SearchIcons((PagedSearchRepository) dependency.get());
            case 23:
                // group records: the layout-map hierarchy search on the remote repository
                return new SearchLayoutMapHierarchyRecords((SearchRepository) dependency.get());
            case 24:
                // layout records: the paged layout-map search on the local data source
                return new SearchLayoutMapRecordsUseCase((PagedSearchRepository) dependency.get());
            case 25:
                // grid records: the paged layout-map hierarchy search on the local data source
                return new SearchPagedLayoutMapHierarchyRecordsUseCase((PagedSearchRepository) dependency.get());
            case 26:
                return new SearchParentHierarchyUseCase((SearchRepository) dependency.get());
            case 27:
                // local search executor: record search over the paged local data source
                return new SearchRecordUseCase((PagedSearchRepository) dependency.get());
            case 28:
                return new SearchRecordsExecutor((SearchRepository) dependency.get());
            case 29:
                // kanban record ids: the search counts the calendar and kanban counts read
                return new SearchCounts((SearchRepository) dependency.get());
            default:
                throw new AssertionError(id);
        }
    }
}
