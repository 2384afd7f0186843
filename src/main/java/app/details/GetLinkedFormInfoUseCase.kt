/*
 * Loads linked-form information from SearchRepository on the IO dispatcher and wraps the outcome
 * in a Result, so callers get an ErrorResult value instead of a thrown exception.
 */
package app.details

import app.base.AppDispatchers
import app.event.ErrorResult
import app.event.Result
import app.event.SuccessResult
import repositories.SearchRepository
import app.workflow.Logger
import com.caltedor.android.base.SuspendOperation
import com.caltedor.android.model.LinkedItem
import com.caltedor.android.model.ParamGetLinkedItems
import kotlinx.coroutines.withContext

class GetLinkedFormInfoUseCase(
    private val repository: SearchRepository
) : SuspendOperation<ParamGetLinkedItems, Result<ArrayList<LinkedItem>>>() {
    override suspend fun execute(
        items: ParamGetLinkedItems
    ): Result<ArrayList<LinkedItem>> {
        return withContext(AppDispatchers.ioDispatcher) {
            try {
                SuccessResult(repository.getLinkedFormInfo(items))
            } catch (e: Exception) {
                // Any Exception from the repository call is logged under the GetLinkedFormInfo tag
                // and returned as ErrorResult rather than rethrown.
                Logger.logException("GetLinkedFormInfo", e)
                ErrorResult(e)
            }
        }
    }
}
