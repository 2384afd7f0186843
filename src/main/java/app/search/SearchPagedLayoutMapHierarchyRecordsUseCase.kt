/*
 * Builds a paged, observable list of layout map hierarchy records from the repository. It follows
 * the same setup as the layout map records use case but uses the hierarchy init and load-after
 * invokers. One MutableLiveData of ResponseMeta is passed to both invokers and returned alongside
 * the paged list, so callers can watch first-load metadata.
 */
package app.search

import androidx.lifecycle.MutableLiveData
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import app.base.AppDispatchers
import app.paging.PagedItemSourceFactory
import app.paging.PagedResponse
import app.paging.ResponseMeta
import app.paging.search.LayoutMapHierarchyLoadAfterInvoker
import app.paging.search.LayoutMapHierarchyLoadInitInvoker
import app.paging.search.PagedSearchRepository
import app.workflow.AppExecutors
import com.caltedor.android.base.SuspendOperation
import com.caltedor.android.model.ParamGetPagedLayoutMapRecords
import kotlinx.coroutines.withContext

class SearchPagedLayoutMapHierarchyRecordsUseCase(val repo: PagedSearchRepository) :
    SuspendOperation<ParamGetPagedLayoutMapRecords, Any?>() {

    override suspend fun execute(parameters: ParamGetPagedLayoutMapRecords): Any {
        // All construction happens on the IO dispatcher, and the PagedResponse is the block's
        // result.
        return withContext(AppDispatchers.ioDispatcher) {
            val initialLoad = MutableLiveData<ResponseMeta>()
            // The init invoker serves the first page and the load-after invoker serves later
            // pages. Both write to the same initialLoad.
            val sourceFactory = PagedItemSourceFactory(
                LayoutMapHierarchyLoadInitInvoker(repo, parameters, initialLoad),
                LayoutMapHierarchyLoadAfterInvoker(repo, parameters, initialLoad),
                null
            )
            // For example, with 20 rows loaded, scrolling to row 10 triggers loading of rows
            // 21–40. Pages are kept with no upper limit.
            val config =
                PagedList.Config.Builder()
                    .setPageSize(20)
                    .setPrefetchDistance(10)
                    .setEnablePlaceholders(false)
                    .setInitialLoadSizeHint(20)
                    .setMaxSize(Int.MAX_VALUE)
                    .build()
            // No data is fetched at this point; the DataSource is created when the LiveData
            // becomes active.
            val pagedList = LivePagedListBuilder(sourceFactory, config)
                .setFetchExecutor(AppExecutors.mainThread)
                .build()
            PagedResponse(pagedList, initialLoad)
        }
    }
}
