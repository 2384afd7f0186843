/*
 * Fetches one template's details by passing the ParamGetTemplateDetails object straight to the
 * template service and returning its Result of AppTemplate; the only work added here is the
 * dispatcher switch.
 */
package marketplace

import app.event.Result
import com.caltedor.android.model.marketplace.AppTemplate
import app.repository.TemplateService
import com.caltedor.android.base.SuspendOperation
import com.caltedor.android.model.marketplace.ParamGetTemplateDetails
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Fetches the Template details using param (ParamGetTemplateDetails)
 */
class GetTemplateDetails(private val marketPlaceRepo: TemplateService): SuspendOperation<ParamGetTemplateDetails, Result<AppTemplate>>() {
    override suspend fun execute(parameter: ParamGetTemplateDetails): Result<AppTemplate> {
        // The service call runs on the IO dispatcher.
        return withContext(Dispatchers.IO) {
            marketPlaceRepo.getTemplateDetails(parameter)
        }
    }
}
