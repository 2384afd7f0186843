/*
 * Loads the form views for an app identification and user from FormRepository on the IO
 * dispatcher. The list is wrapped in a SuccessResult, or any thrown exception in an ErrorResult.
 */
package app.formview3

import app.base.AppDispatchers
import com.caltedor.android.base.SuspendOperation
import app.event.ErrorResult
import app.event.Result
import app.event.SuccessResult
import app.repository.FormRepository
import com.caltedor.android.model.formview.FormView
import kotlinx.coroutines.withContext

class RetrieveFormViews(private val formViewRepo: FormRepository) : SuspendOperation<RetrieveFormViewsParam, Result<ArrayList<FormView>>>() {

    override suspend fun execute(param: RetrieveFormViewsParam): Result<ArrayList<FormView>> =
        withContext(AppDispatchers.ioDispatcher) {
            try {
                // The repository's list is returned as is, without filtering or copying.
                SuccessResult(formViewRepo.getFormsForUser(param.appIdentification, param.userID))
            } catch (exception: Exception) {
                ErrorResult(exception)
            }
        }
}
