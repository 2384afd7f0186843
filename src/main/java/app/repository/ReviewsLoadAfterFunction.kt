/*
 * Runs a load-after step of a keyed paging source of marketplace reviews as a function object.
 * Each invocation launches fetchReviewsPage in the repository's scope with the stored page token
 * and state LiveData. It returns a new LiveData at once, before the fetch completes.
 */
package app.repository

import androidx.lifecycle.MutableLiveData
import app.paging.ResponseMeta as LoadState
import androidx.paging.ItemKeyedDataSource as PagingLoader
import com.caltedor.android.model.marketplace.Review
import kotlinx.coroutines.launch

class ReviewsLoadAfterFunction(
    private val repository: MarketPlaceRepoImp,
    private val pageToken: String,
    private val loadStateLive: MutableLiveData<LoadState>,
) : (PagingLoader.LoadParams<Int>,
    PagingLoader.LoadCallback<Review>, Int
) -> MutableLiveData<Int> {
    override fun invoke(
        loadParams: PagingLoader.LoadParams<Int>,
        callback: PagingLoader.LoadCallback<Review>,
        pageSize: Int
    ): MutableLiveData<Int> {
        val failedAttemptResendLive = MutableLiveData<Int>()
        repository.scope.launch {
            // Passes false and the requested pageSize, against true and 0 in the initial load.
            repository.fetchReviewsPage(
                false,
                pageToken,
                failedAttemptResendLive,
                callback,
                loadStateLive,
                pageSize
            )
        }
        return failedAttemptResendLive
    }
}
