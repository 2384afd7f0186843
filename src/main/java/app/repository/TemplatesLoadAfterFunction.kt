package app.repository

import androidx.lifecycle.MutableLiveData
import app.paging.LoadState
import app.paging.PagingLoader
import com.caltedor.android.model.marketplace.AppTemplate
import kotlinx.coroutines.launch

/**
 * Loads a later templates page; the launch is not awaited, so the LiveData returns before any
 * fetch result arrives.
 */
class TemplatesLoadAfterFunction(
    private val repository: MarketPlaceRepoImp,
    private val pageToken: String,
    private val loadStateLive: MutableLiveData<LoadState>
) : (PagingLoader.LoadAfterParams, PagingLoader.LoadAfterCallback<AppTemplate>, Int) ->
    MutableLiveData<Int> {
    override fun invoke(
        params: PagingLoader.LoadAfterParams,
        callback: PagingLoader.LoadAfterCallback<AppTemplate>,
        pageSize: Int
    ): MutableLiveData<Int> {
        val failedAttemptResendLive = MutableLiveData<Int>()
        repository.scope.launch {
            // false marks a follow-up load; results reach the pager only through the callback.
            repository.fetchTemplatesPage(
                false,
                pageToken,
                failedAttemptResendLive, callback, loadStateLive, pageSize
            )
        }
        return failedAttemptResendLive
    }
}
