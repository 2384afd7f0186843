/*
 * Loads location information on the IO dispatcher, saves it back to the same repository, and
 * returns a SuccessResult holding it. Exceptions from loading or saving become an ErrorResult
 * rather than propagating.
 */
package location.check

import com.caltedor.android.base.SuspendOperation
import com.caltedor.android.model.LocationInformationModel
import app.base.AppDispatchers
import app.workflow.Logger
import kotlinx.coroutines.withContext
import app.repository.LocationSource
import app.event.ErrorResult
import app.event.SuccessResult

/**
 * Get Location information by repository and save it
 */
class GetLocationInformationUseCase(private val locationInformationRepo: LocationSource) : SuspendOperation<Any?, Any>() {

    override suspend fun execute(params: Any?): Any {
        return withContext(AppDispatchers.ioDispatcher) {
            try {
                // A null from getLocation throws at the non-null assertion and is caught below as
                // an ErrorResult, so saveLocation runs only with a loaded value.
                val locationInfo: LocationInformationModel = locationInformationRepo.getLocation()!!
                locationInformationRepo.saveLocation(locationInfo)
                SuccessResult(locationInfo)
            }catch (ex: Exception){
                Logger.logException("GetLocationInformation", ex)
                ErrorResult(ex)
            }
        }
    }
}
