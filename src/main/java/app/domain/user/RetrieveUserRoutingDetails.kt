/*
 * Fetches routing details for the given string from the repository on the IO dispatcher and wraps
 * them in a SuccessResult. Any exception is logged under this class's tag and returned as an
 * ErrorResult instead of thrown.
 */
package app.domain.user

import app.base.AppDispatchers
import app.event.ErrorResult
import app.event.Result
import app.event.SuccessResult
import app.routing.repository.UserRoutingDetailsRepo
import app.workflow.Logger
import com.caltedor.android.base.SuspendOperation
import com.caltedor.android.model.UserRoutingDetails
import kotlinx.coroutines.withContext
import javax.inject.Inject

class RetrieveUserRoutingDetails @Inject constructor(private val urlSettingsRepo: UserRoutingDetailsRepo) : SuspendOperation<String, Result<List<UserRoutingDetails>>>() {
    override suspend fun execute(params: String): Result<List<UserRoutingDetails>> {

        return withContext(AppDispatchers.ioDispatcher) {
            try {
                // The string parameter is passed through unchanged as the lookup key.
                val result = urlSettingsRepo.retrieveUserRoutingDetails(params)
                SuccessResult(result)
            } catch (e: Exception) {
                Logger.logException("RetrieveUserRoutingDetails", e)
                ErrorResult(e)
            }

        }

    }

}
