/*
 * Starts the first page of general record search results for an item-keyed paging source. Each
 * call launches generalRecordSearch on the repository's scope with the true flag. The search gets
 * the initial-load callback, resultLiveData and a fresh LiveData for the total count, which is
 * returned before the search completes.
 */
package app.paging.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.paging.RecordResponseMeta
import androidx.paging.ItemKeyedDataSource as PagingLoader
import com.caltedor.android.custom.paging.PagingItem
import com.caltedor.android.model.SearchRequestParameter
import kotlinx.coroutines.launch

internal class SearchRecordsInitFunction(
    private val repository: PagedSearchRepository,
    private val parameter: SearchRequestParameter,
    private val resultLiveData: MutableLiveData<RecordResponseMeta>,
) : Function3<PagingLoader.LoadInitialParams<Int>, PagingLoader.LoadInitialCallback<PagingItem>, Int, LiveData<Int>> {

    override fun invoke(
        p1: PagingLoader.LoadInitialParams<Int>,
        p2: PagingLoader.LoadInitialCallback<PagingItem>,
        pageIndex: Int,
    ): LiveData<Int> {

        val totalCountLiveData = MutableLiveData<Int>()
        repository.scope.launch {
            repository.generalRecordSearch(
                true,
                parameter,
                repository.repo,
                totalCountLiveData,
                p2,
                resultLiveData,
                0,
            )
        }
        return totalCountLiveData
    }
}
