/*
 * Loads the templates for a Long seller key through the template service's getMyTemplates call and
 * hands back the service's Result wrapping an ArrayList of MyTemplate unchanged.
 */
package marketplace

import app.event.Result
import com.caltedor.android.model.marketplace.MyTemplate
import app.repository.TemplateService
import com.caltedor.android.base.SuspendOperation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Fetches All Templates of a particular user enrolled in Marketplace
 */
class GetAllTemplatesBySeller(private val marketPlaceRepo: TemplateService): SuspendOperation<Long, Result<ArrayList<MyTemplate>>>() {
    override suspend fun execute(parameter: Long): Result<ArrayList<MyTemplate>> {
        // Runs on the IO dispatcher.
        return withContext(Dispatchers.IO) {
            marketPlaceRepo.getMyTemplates(parameter)
        }
    }
}
