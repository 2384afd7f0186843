/*
 * Turns a SearchRequestParameter into a paged, observable list of PagingItem search results. Init
 * and after functions each get the repository, the parameters and one shared MutableLiveData of
 * RecordResponseMeta. This LiveData is returned in a RecordPagedResponse with the paged list, so
 * callers can read record-level metadata from the first load. Paging settings match the layout map
 * use cases.
 */
package app.search

import androidx.lifecycle.MutableLiveData
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import app.base.AppDispatchers
import app.paging.PagedItemSourceFactory
import app.paging.RecordPagedResponse
import app.paging.RecordResponseMeta
import app.paging.search.PagedSearchRepository
import app.paging.search.SearchRecordsAfterFunction
import app.paging.search.SearchRecordsInitFunction
import app.workflow.AppExecutors
import com.caltedor.android.base.SuspendOperation
import com.caltedor.android.custom.paging.PagingItem
import com.caltedor.android.model.SearchRequestParameter
import kotlinx.coroutines.withContext

class SearchRecordUseCase(val repo: PagedSearchRepository) :
    SuspendOperation<SearchRequestParameter, RecordPagedResponse<PagingItem>>() {
    override suspend fun execute(parameters: SearchRequestParameter): RecordPagedResponse<PagingItem> {
        // Builds everything on the IO dispatcher and returns the response as the block's value.
        return withContext(AppDispatchers.ioDispatcher) {
            // Uses RecordResponseMeta rather than ResponseMeta, so the response type is
            // RecordPagedResponse.
            val loadInitial = MutableLiveData<RecordResponseMeta>()
            val initFunction = SearchRecordsInitFunction(repo, parameters, loadInitial)
            val afterFunction = SearchRecordsAfterFunction(repo, parameters, loadInitial)
            // Passing null as the third argument leaves that factory slot unset.
            val sourceFactory =
                PagedItemSourceFactory(initFunction, afterFunction, null)
            // Pages of 20 rows, prefetched when within 10 rows of the end, without placeholders,
            // and never trimmed from memory.
            val config = PagedList.Config.Builder()
                .setPageSize(20)
                .setPrefetchDistance(10)
                .setEnablePlaceholders(false)
                .setInitialLoadSizeHint(20)
                .setMaxSize(Int.MAX_VALUE)
                .build()
            // Page fetches go through the main-thread executor and start only when the LiveData is
            // observed.
            val result = LivePagedListBuilder(sourceFactory, config)
                .setFetchExecutor(AppExecutors.mainThread)
                .build()
            // Returned together so an observer of loadInitial sees metadata for the same list it
            // displays.
            RecordPagedResponse(result, loadInitial)
        }
    }
}
