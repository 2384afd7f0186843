/*
 * Fetches paged reviews for the template named by the string parameter, delegating to the template
 * service and returning its paged response unchanged.
 */
package marketplace

import app.paging.PagedResponse
import app.repository.TemplateService
import com.caltedor.android.base.SuspendOperation
import com.caltedor.android.model.marketplace.Review
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Fetches all Paged Reviews by Template
 */
class GetAllPagedReviewsByTemplate(private val marketPlaceRepo: TemplateService): SuspendOperation<String, PagedResponse<Review>>() {
    override suspend fun execute(parameter: String): PagedResponse<Review> {
        // Moves the repository call onto the IO dispatcher.
        return withContext(Dispatchers.IO) {
            marketPlaceRepo.getReviewsByTemplate(parameter)
        }
    }
}
