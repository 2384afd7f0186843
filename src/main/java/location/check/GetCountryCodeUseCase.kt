/*
 * Fetches the location id from the LocationSource on the IO dispatcher. Any exception is logged
 * and returned as an empty string, so null comes back only when the repository itself returns
 * null.
 */
package location.check

import com.caltedor.android.base.SuspendOperation
import app.base.AppDispatchers
import app.workflow.Logger
import kotlinx.coroutines.withContext
import app.repository.LocationSource

/**
 * Get the country code from the repository
 */
class GetCountryCodeUseCase(private val locationInformationRepo: LocationSource) :
    SuspendOperation<Any?, String?>() {

    override suspend fun execute(params: Any?): String? {
        return try {
            withContext(AppDispatchers.ioDispatcher) {
                locationInformationRepo.getLocationId()
            }
        } catch (e: Exception) {
            Logger.errorThrowable("GetLocationInformation", e)
            ""
        }
    }

}
