/*
 * Supplies the load-after step for paging layout map hierarchy records, launching the hierarchy
 * record search in the repository's coroutine scope with the stored record query.
 */
package app.paging.search

import androidx.lifecycle.MutableLiveData
import app.paging.ResponseMeta
import com.caltedor.android.custom.paging.PagingItem
import com.caltedor.android.model.ParamGetPagedLayoutMapRecords
import kotlinx.coroutines.launch
import androidx.paging.ItemKeyedDataSource as PagingLoader

class LayoutMapHierarchyLoadAfterInvoker(
    private val repository: PagedSearchRepository,
    private val records: ParamGetPagedLayoutMapRecords,
    private val liveData: MutableLiveData<ResponseMeta>
) :
    ((
        PagingLoader.LoadParams<Int>,
        PagingLoader.LoadCallback<PagingItem>,
        Int
    ) -> MutableLiveData<Int>){


    override fun invoke(
        params: PagingLoader.LoadParams<Int>,
        callback: PagingLoader.LoadCallback<PagingItem>,
        requestedLoadSize: Int
    ): MutableLiveData<Int> {
        // A fresh live data per call, returned before the coroutine runs; the search gets it
        // together with the callback and the shared ResponseMeta live data.
        val _liveData = MutableLiveData<Int>()

        repository.scope.launch {
            // false marks a follow-on page, and requestedLoadSize is forwarded as given.
            repository.layoutMapHierarchyRecordSearch(false, this@LayoutMapHierarchyLoadAfterInvoker.records, repository.repo, _liveData, callback, liveData, requestedLoadSize)
        }
        return _liveData
    }

}
