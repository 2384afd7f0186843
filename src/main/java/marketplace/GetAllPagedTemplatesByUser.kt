/*
 * Fetches paged templates for the string parameter through the template service's
 * getAllPagedTemplates call and returns the paged response untouched, with no Result wrapping.
 */
package marketplace

import app.event.Result
import app.paging.PagedResponse
import com.caltedor.android.model.marketplace.AppTemplate
import app.repository.TemplateService
import com.caltedor.android.base.SuspendOperation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Fetches all Paged Templates of a User enrolled in Marketplace
 */
class GetAllPagedTemplatesByUser(private val marketPlaceRepo: TemplateService): SuspendOperation<String, PagedResponse<AppTemplate>>() {
    override suspend fun execute(parameter: String): PagedResponse<AppTemplate> {
        // Runs the repository call on the IO dispatcher.
        return withContext(Dispatchers.IO) {
            marketPlaceRepo.getAllPagedTemplates(parameter)
        }
    }
}
