/*
 * Loads a client's details by id on the IO dispatcher and wraps the repository's value in
 * SuccessResult, or logs the exception and returns ErrorResult.
 */
package app.clientdetails2

import app.base.AppDispatchers
import app.event.ErrorResult
import app.event.SuccessResult
import app.repository.ClientDataSource
import app.workflow.debugThrowable
import com.caltedor.android.base.SuspendOperation
import kotlinx.coroutines.withContext

class GetClientDetails(
    private val clientRepo: ClientDataSource
): SuspendOperation<Long, Any>() {

    /**
     * The return type is Any because either result type may come back, and exceptions from the
     * repository call become ErrorResult instead of being thrown.
     */
    override suspend fun execute(clientId: Long) : Any {
        return withContext(AppDispatchers.ioDispatcher) {
            try {
                val clientDetails = clientRepo.getClientDetails(clientId)
                SuccessResult(clientDetails)
            } catch (ex: Exception) {
                "GetClientDetails".debugThrowable(ex)
                ErrorResult(ex)
            }
        }
    }
}
