/*
 * Starts the first page of layout map search results for an item-keyed paging source. Each call
 * launches layoutMapRecordSearch on the repository's coroutine scope and returns at once. The
 * search gets the initial-load callback for the loaded items, resultLiveData for response details,
 * and a fresh LiveData for the total count.
 */
package app.paging.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.paging.ResponseMeta
import androidx.paging.ItemKeyedDataSource as PagingLoader
import com.caltedor.android.custom.paging.PagingItem
import com.caltedor.android.model.ParamGetPagedLayoutMapRecords
import kotlinx.coroutines.launch

internal class LayoutMapInitFunction(
    private val repository: PagedSearchRepository,
    private val parameters: ParamGetPagedLayoutMapRecords,
    private val resultLiveData: MutableLiveData<ResponseMeta>,
) : Function3<PagingLoader.LoadInitialParams<Int>, PagingLoader.LoadInitialCallback<PagingItem>, Int, LiveData<Int>> {

    override fun invoke(
        p1: PagingLoader.LoadInitialParams<Int>,
        p2: PagingLoader.LoadInitialCallback<PagingItem>,
        pageIndex: Int,
    ): LiveData<Int> {
        val totalCountLiveData = MutableLiveData<Int>()

        repository.scope.launch {
            repository.layoutMapRecordSearch(
                true,
                parameters,
                repository.repo,
                totalCountLiveData,
                p2,
                resultLiveData,
                0,
            )
        }
        // Returned before the coroutine runs, so it may hold no value yet.
        return totalCountLiveData
    }
}
