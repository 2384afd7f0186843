/*
 * Looks up one form view by type ID and form view ID on the default dispatcher and returns it
 * wrapped in a Result.
 */
package app.formview3

import app.base.AppDispatchers
import app.delete.ErrorReporter
import app.event.ErrorResult
import app.event.Result
import app.event.SuccessResult
import app.repository.FormRepository
import app.workflow.Logger
import com.caltedor.android.base.SuspendOperation
import com.caltedor.android.model.NotFoundException
import com.caltedor.android.model.formview.FormView
import kotlinx.coroutines.withContext

class GetFormViewByIdUseCase(
    private val formViewRepo: FormRepository
) : SuspendOperation<FormViewByIdParam, Result<FormView>>() {

    override suspend fun execute(params: FormViewByIdParam): Result<FormView> {
        return withContext(AppDispatchers.defaultDispatcher) {
            try {
                val formView = formViewRepo.findForm(params.typeID, params.formViewID)
                // A missing view is not thrown. It is logged as a warning and returned as an
                // ErrorResult holding NotFoundException, with params included in the message
                // through string interpolation.
                if (formView == null) {
                    val message = "form view not found for id :$params"
                    Logger.warn("GetFFormViewByID", message)
                    return@withContext ErrorResult(NotFoundException(message))
                }
                return@withContext SuccessResult(formView)
            } catch (error: Exception) {
                return@withContext ErrorReporter.reportAndWrap("GetFFormViewByID", error, error)
            }
        }
    }
}
