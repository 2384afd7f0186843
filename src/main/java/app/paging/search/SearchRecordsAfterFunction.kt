/*
 * Loads a later page of general record search results for an item-keyed paging source. Each call
 * launches generalRecordSearch on the repository's scope with the false flag and the given page
 * index. It passes the load callback and resultLiveData, and returns at once.
 */
package app.paging.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.paging.RecordResponseMeta
import androidx.paging.ItemKeyedDataSource as PagingLoader
import com.caltedor.android.custom.paging.PagingItem
import com.caltedor.android.model.SearchRequestParameter
import kotlinx.coroutines.launch

internal class SearchRecordsAfterFunction(
    private val repository: PagedSearchRepository,
    private val parameter: SearchRequestParameter,
    private val resultLiveData: MutableLiveData<RecordResponseMeta>,
) : Function3<PagingLoader.LoadParams<Int>, PagingLoader.LoadCallback<PagingItem>, Int, LiveData<Int>> {

    override fun invoke(
        p1: PagingLoader.LoadParams<Int>,
        p2: PagingLoader.LoadCallback<PagingItem>,
        pageIndex: Int,
    ): LiveData<Int> {
        // A new LiveData for each call, so each page load reports its own total count.
        val totalCountLiveData = MutableLiveData<Int>()
        repository.scope.launch {
            repository.generalRecordSearch(
                false,
                parameter,
                repository.repo,
                totalCountLiveData,
                p2,
                resultLiveData,
                pageIndex,
            )
        }
        return totalCountLiveData
    }
}
