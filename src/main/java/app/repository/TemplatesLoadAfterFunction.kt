/*
 * Runs a load-after step of a keyed paging source of marketplace templates as a function object,
 * shaped like the reviews load-after function.
 */
package app.repository

import androidx.lifecycle.MutableLiveData
import app.paging.ResponseMeta as LoadState
import androidx.paging.ItemKeyedDataSource as PagingLoader
import com.caltedor.android.model.marketplace.AppTemplate
import kotlinx.coroutines.launch

class TemplatesLoadAfterFunction(
    private val repository: MarketPlaceRepoImp,
    private val pageToken: String,
    private val loadStateLive: MutableLiveData<LoadState>
) : (PagingLoader.LoadParams<Int>, PagingLoader.LoadCallback<AppTemplate>, Int) ->
    MutableLiveData<Int> {
    override fun invoke(
        params: PagingLoader.LoadParams<Int>,
        callback: PagingLoader.LoadCallback<AppTemplate>,
        pageSize: Int
    ): MutableLiveData<Int> {
        val failedAttemptResendLive = MutableLiveData<Int>()
        repository.scope.launch {
            // The launch does not wait, so the returned LiveData exists before fetchTemplatesPage
            // runs; that fetch gets false, the stored token and the requested pageSize.
            repository.fetchTemplatesPage(
                false,
                pageToken,
                failedAttemptResendLive, callback, loadStateLive, pageSize
            )
        }
        return failedAttemptResendLive
    }
}
