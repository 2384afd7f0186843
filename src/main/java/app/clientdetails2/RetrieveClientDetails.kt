/*
 * Fetches a client's details by id through fetchClientDetails on the IO dispatcher, and wraps the
 * value in SuccessResult or, after logging the exception, in ErrorResult.
 */
package app.clientdetails2

import app.base.AppDispatchers
import app.event.ErrorResult
import app.event.SuccessResult
import app.repository.ClientDataSource
import app.workflow.debugThrowable
import com.caltedor.android.base.SuspendOperation
import kotlinx.coroutines.withContext

class RetrieveClientDetails(
    private val clientRepo: ClientDataSource
): SuspendOperation<Long, Any>() {

    /**
     * Callers must check which result type they got, since any Exception raised inside the block
     * ends up as ErrorResult.
     */
    override suspend fun execute(clientId: Long) : Any {
        return withContext(AppDispatchers.ioDispatcher) {
            try {
                val clientDetails = clientRepo.fetchClientDetails(clientId)
                SuccessResult(clientDetails)
            } catch (ex: Exception) {
                "RetrieveClientDetails".debugThrowable(ex)
                ErrorResult(ex)
            }
        }
    }
}
