/*
 * Produces an observable paged list of icons. Two invokers, one for the first load and one for
 * later pages, share a single metadata LiveData. A source factory drives them, and
 * LivePagedListBuilder wraps that factory into LiveData of PagedList. The list is returned
 * together with the shared metadata.
 */
package app.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.Config
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import app.base.AppDispatchers
import app.paging.PagedItemSourceFactory
import app.paging.PagedResponse
import app.paging.ResponseMeta
import app.paging.search.IconLoadAfterInvoker
import app.paging.search.IconLoadInitInvoker
import app.paging.search.PagedSearchRepository
import app.workflow.AppExecutors
import com.caltedor.android.base.SuspendOperation
import com.caltedor.android.custom.paging.PagingItem
import com.caltedor.android.model.RequestIconParameter
import kotlinx.coroutines.withContext

class SearchIcons constructor(private val repo: PagedSearchRepository) :
    SuspendOperation<RequestIconParameter, PagedResponse<PagingItem>>() {

    override suspend fun execute(requestIconParameter: RequestIconParameter): PagedResponse<PagingItem> {
        return withContext(AppDispatchers.ioDispatcher) {
            // Both invokers write into this one object, so the caller observes metadata from the
            // initial and the later loads in the same place.
            val sharedData = MutableLiveData<ResponseMeta>()
            val itemLoadInitInvoker = IconLoadInitInvoker(repo, requestIconParameter, sharedData)
            val itemLoadAfterInvoker = IconLoadAfterInvoker(repo, requestIconParameter, sharedData)
            val sourceFactory =
                PagedItemSourceFactory(itemLoadInitInvoker, itemLoadAfterInvoker, null)

            // Pages of 20 items, with the next page requested 10 items from the end. No
            // placeholders are shown, and maxSize of Int.MAX_VALUE keeps every loaded page.
            val config = Config(
                pageSize = 20, initialLoadSizeHint = 20,
                enablePlaceholders = false, prefetchDistance = 10, maxSize = Int.MAX_VALUE
            )
            val toObservable: LiveData<PagedList<PagingItem>> =
                LivePagedListBuilder(sourceFactory, config)
                    .setFetchExecutor(AppExecutors.mainThread)
                    .build()
            PagedResponse(toObservable,sharedData)
        }
    }
}
