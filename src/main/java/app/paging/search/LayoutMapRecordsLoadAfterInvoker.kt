/*
 * Supplies the load-after step for layout map records, launching the record search, not the
 * hierarchy search, in the repository's coroutine scope with the stored query.
 */
package app.paging.search

import androidx.lifecycle.MutableLiveData
import app.paging.ResponseMeta
import com.caltedor.android.custom.paging.PagingItem
import com.caltedor.android.model.ParamGetPagedLayoutMapRecords
import kotlinx.coroutines.launch
import androidx.paging.ItemKeyedDataSource as PagingLoader

class LayoutMapRecordsLoadAfterInvoker(
    private val repository: PagedSearchRepository,
    private val records: ParamGetPagedLayoutMapRecords,
    private val liveData: MutableLiveData<ResponseMeta>
) : ((
    PagingLoader.LoadParams<Int>,
    PagingLoader.LoadCallback<PagingItem>,
    Int
) -> MutableLiveData<Int>) {


    override fun invoke(
        params: PagingLoader.LoadParams<Int>,
        callback: PagingLoader.LoadCallback<PagingItem>,
        requestedLoadSize: Int
    ): MutableLiveData<Int> {
        // Returned before the launched search runs, so it starts with no value; the search
        // receives it alongside the callback and shared ResponseMeta live data.
        val _liveData = MutableLiveData<Int>()
        repository.scope.launch {
            // false marks a follow-on page and requestedLoadSize passes through unchanged.
            repository.layoutMapRecordSearch(false, this@LayoutMapRecordsLoadAfterInvoker.records, repository.repo, _liveData, callback, liveData, requestedLoadSize)
        }
        return _liveData
    }

}
