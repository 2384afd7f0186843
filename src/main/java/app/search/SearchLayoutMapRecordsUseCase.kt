/*
 * Builds a paged, observable list of layout map records for the given request parameters. The use
 * case creates one MutableLiveData for load metadata, hands it to both the initial-load and
 * load-after invokers, and returns it with the paged list so the caller can watch both.
 */
package app.search

import androidx.lifecycle.MutableLiveData
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import app.base.AppDispatchers
import app.paging.PagedItemSourceFactory
import app.paging.PagedResponse
import app.paging.ResponseMeta
import app.paging.search.LayoutMapInitFunction
import app.paging.search.LayoutMapRecordsLoadAfterInvoker
import app.paging.search.PagedSearchRepository
import app.workflow.AppExecutors
import com.caltedor.android.base.SuspendOperation
import com.caltedor.android.model.ParamGetPagedLayoutMapRecords
import kotlinx.coroutines.withContext

class SearchLayoutMapRecordsUseCase(val repo: PagedSearchRepository) :
    SuspendOperation<ParamGetPagedLayoutMapRecords, Any?>() {

    override suspend fun execute(parameters: ParamGetPagedLayoutMapRecords): Any {
        // Setup runs on the IO dispatcher. The declared result is Any, though the base type allows
        // Any?.
        return withContext(AppDispatchers.ioDispatcher) {
            val initialLoad = MutableLiveData<ResponseMeta>()
            // The third factory argument is null. Both invokers share the same repo, parameters
            // and initialLoad.
            val sourceFactory =
                PagedItemSourceFactory(
                    LayoutMapInitFunction(repo, parameters, initialLoad),
                    LayoutMapRecordsLoadAfterInvoker(repo, parameters, initialLoad),
                    null
                )
            // Pages of 20 with placeholders off, so the list grows only as pages arrive. A
            // prefetch distance of 10 requests the next page when the user is 10 items from the
            // end. Int.MAX_VALUE as the max size means loaded pages are never dropped.
            val config =
                PagedList.Config.Builder()
                    .setPageSize(20)
                    .setPrefetchDistance(10)
                    .setEnablePlaceholders(false)
                    .setInitialLoadSizeHint(20)
                    .setMaxSize(Int.MAX_VALUE)
                    .build()
            // Fetches run through AppExecutors.mainThread rather than the builder's default
            // executor. Loading begins only once the returned LiveData is observed.
            val pagedList = LivePagedListBuilder(sourceFactory, config)
                .setFetchExecutor(AppExecutors.mainThread)
                .build()
            PagedResponse(pagedList, initialLoad)
        }
    }
}
