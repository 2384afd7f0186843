/*
 * Runs the initial load of a keyed paging source of marketplace reviews as a function object. It
 * launches fetchReviewsPage in the repository's scope with the stored page token. It passes true
 * and a size of 0 rather than the pageSize it receives, and returns the new LiveData that it also
 * gives to that fetch.
 */
package app.repository

import androidx.lifecycle.MutableLiveData
import app.paging.ResponseMeta as LoadState
import androidx.paging.ItemKeyedDataSource as PagingLoader
import com.caltedor.android.model.marketplace.Review
import kotlinx.coroutines.launch

class ReviewsLoadInitFunction(
    private val repository: MarketPlaceRepoImp,
    private val pageToken: String,
    private val loadStateLive: MutableLiveData<LoadState>,
) : (PagingLoader.LoadInitialParams<Int>, PagingLoader.LoadInitialCallback<Review>, Int) -> MutableLiveData<Int> {
    override fun invoke(
        params: PagingLoader.LoadInitialParams<Int>,
        callback: PagingLoader.LoadInitialCallback<Review>,
        pageSize: Int
    ): MutableLiveData<Int> {
        val failedAttemptResendLive = MutableLiveData<Int>()
        repository.scope.launch {
            repository.fetchReviewsPage(
                true, pageToken,
                failedAttemptResendLive, callback, loadStateLive, 0
            )
        }
        return failedAttemptResendLive
    }
}
