/*
 * Supplies the initial load step for paged icon items: each call starts the icon search in the
 * repository's coroutine scope and returns a new Int live data straight away.
 */
package app.paging.search

import androidx.lifecycle.MutableLiveData
import app.paging.ResponseMeta
import com.caltedor.android.custom.paging.PagingItem
import com.caltedor.android.model.RequestIconParameter
import kotlinx.coroutines.launch
import androidx.paging.ItemKeyedDataSource as PagingLoader

class IconLoadInitInvoker(
    private val repository: PagedSearchRepository,
    private val parameter: RequestIconParameter,
    private val liveData: MutableLiveData<ResponseMeta>
) :
    ((PagingLoader.LoadInitialParams<Int>, PagingLoader.LoadInitialCallback<PagingItem>, Int) -> MutableLiveData<Int>) {
    override fun invoke(
        params: PagingLoader.LoadInitialParams<Int>,
        callback: PagingLoader.LoadInitialCallback<PagingItem>,
        requestedLoadSize: Int
    ): MutableLiveData<Int> {
        val _liveData = MutableLiveData<Int>()

        repository.scope.launch {
            // true marks the first page with a size argument of 0; parameter needs no qualifier
            // here because no argument of invoke shares its name.
            repository.iconsSearch(true, parameter, repository.repo, _liveData, callback, liveData, 0)
        }
        return _liveData
    }
}
