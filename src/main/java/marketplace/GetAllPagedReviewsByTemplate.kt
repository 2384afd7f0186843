package marketplace

import app.event.Result
import app.repository.TemplateService
import com.caltedor.android.base.SuspendOperation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Fetches all Paged Reviews by Template
 */
class GetAllPagedReviewsByTemplate(private val marketPlaceRepo: TemplateService): SuspendOperation<String, Result<PagedData<MarketPlaceReview>>>() {
    /**
     * Runs the repository call on the IO dispatcher so the network or disk work never blocks the
     * caller's thread; the result is passed through unchanged.
     */
    override suspend fun execute(parameter: String): Result<PagedData<MarketPlaceReview>> {
        return withContext(Dispatchers.IO) {
            marketPlaceRepo.getPagedReviewsByTemplate(parameter)
        }
    }
}
