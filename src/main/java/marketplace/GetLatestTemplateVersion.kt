/*
 * Asks the template service for the latest version of the template whose id is the string
 * parameter, returning the service's Result of String without inspecting it.
 */
package marketplace

import app.event.Result
import app.repository.TemplateService
import com.caltedor.android.base.SuspendOperation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Fetches the Latest Version of a Template using templateId
 */
class GetLatestTemplateVersion(private val marketPlaceRepo: TemplateService): SuspendOperation<String, Result<String>>() {

    override suspend fun execute(parameter: String): Result<String> {
        // Executes on the IO dispatcher.
        return withContext(Dispatchers.IO){
            marketPlaceRepo.getLatestTemplateVersion(parameter)

        }
    }

}
