/*
 * Updates a template by reusing the service's installFromMarketPlace call with the given
 * ParamInstallTemplate, returning its Result of String directly, without the permission mapping or
 * local app lookup that the install operation adds.
 */
package marketplace

import app.event.Result
import app.repository.TemplateService
import com.caltedor.android.base.SuspendOperation
import com.caltedor.android.model.marketplace.ParamInstallTemplate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Updates a Template using Param (ParamInstallTemplate)
 */
class UpdateTemplateApp(private val marketPlaceRepo: TemplateService): SuspendOperation<ParamInstallTemplate, Result<String>>() {
    override suspend fun execute(parameter: ParamInstallTemplate): Result<String> {
        return withContext(Dispatchers.IO){
            marketPlaceRepo.installFromMarketPlace(parameter)
        }
    }

}
