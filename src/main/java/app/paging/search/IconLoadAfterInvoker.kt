/*
 * Supplies the load-after step for paged icon items, running the icon search in the repository's
 * coroutine scope with the stored request parameter.
 */
package app.paging.search

import androidx.lifecycle.MutableLiveData
import app.paging.ResponseMeta
import com.caltedor.android.custom.paging.PagingItem
import com.caltedor.android.model.RequestIconParameter
import kotlinx.coroutines.launch
import androidx.paging.ItemKeyedDataSource as PagingLoader

class IconLoadAfterInvoker(
    private val repository: PagedSearchRepository,
    private val parameter: RequestIconParameter,
    private val liveData: MutableLiveData<ResponseMeta>
) : ((PagingLoader.LoadParams<Int>, PagingLoader.LoadCallback<PagingItem>, Int) -> MutableLiveData<Int>) {
    override fun invoke(
        params: PagingLoader.LoadParams<Int>,
        callback: PagingLoader.LoadCallback<PagingItem>,
        requestedLoadSize: Int
    ): MutableLiveData<Int> {
        // Created per call and returned at once, so callers can observe it while the launched
        // search, which gets it with the callback and shared meta live data, runs later.
        val _liveData = MutableLiveData<Int>()
        repository.scope.launch {
            val next = this@IconLoadAfterInvoker.parameter
            // false marks a follow-on page, and requestedLoadSize passes through unchanged.
            repository.iconsSearch(false, next, repository.repo, _liveData, callback, liveData, requestedLoadSize)
        }
        return _liveData
    }
}
