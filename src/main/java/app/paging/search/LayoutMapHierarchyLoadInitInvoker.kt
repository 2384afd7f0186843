/*
 * Supplies the initial load step for paging layout map hierarchy records: each call launches the
 * hierarchy record search in the repository's coroutine scope and returns a new Int live data
 * immediately.
 */
package app.paging.search

import androidx.lifecycle.MutableLiveData
import app.paging.ResponseMeta
import com.caltedor.android.custom.paging.PagingItem
import com.caltedor.android.model.ParamGetPagedLayoutMapRecords
import kotlinx.coroutines.launch
import androidx.paging.ItemKeyedDataSource as PagingLoader

class LayoutMapHierarchyLoadInitInvoker(
    private val repository: PagedSearchRepository,
    private val records: ParamGetPagedLayoutMapRecords,
    private val liveData: MutableLiveData<ResponseMeta>
) :
    ((
        PagingLoader.LoadInitialParams<Int>,
        PagingLoader.LoadInitialCallback<PagingItem>,
        Int
    ) -> MutableLiveData<Int>){


    override fun invoke(
        params: PagingLoader.LoadInitialParams<Int>,
        callback: PagingLoader.LoadInitialCallback<PagingItem>,
        requestedLoadSize: Int
    ): MutableLiveData<Int> {
        val _liveData = MutableLiveData<Int>()

        repository.scope.launch {
            // true marks the first page and 0 takes the place of a requested size; the search also
            // receives the stored record query and the shared ResponseMeta live data.
            repository.layoutMapHierarchyRecordSearch(true, this@LayoutMapHierarchyLoadInitInvoker.records, repository.repo, _liveData, callback, liveData, 0)
        }
        return _liveData
    }

}
