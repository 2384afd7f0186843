/*
 * Fetches one form view from the form repository on the IO dispatcher, taking an API endpoint as
 * its parameter. A successful call becomes a success result, and any exception is reported and
 * wrapped into the returned result rather than thrown.
 */
package app.formview3

import app.base.AppDispatchers
import app.delete.ErrorReporter
import app.event.Result
import app.event.SuccessResult
import app.repository.FormRepository
import com.caltedor.android.base.SuspendOperation
import com.caltedor.android.model.formview.FormView
import kotlinx.coroutines.withContext

class SelectedFormViewUseCase(
    private val formViewRepo: FormRepository
) : SuspendOperation<app.repository.ApiEndpoint, Result<FormView>>() {
    override suspend fun execute(param: app.repository.ApiEndpoint): Result<FormView> =
        withContext(AppDispatchers.ioDispatcher) {
            try {
                val response = formViewRepo.getForm(param)
                SuccessResult(response)
            } catch (e: Exception) {
                ErrorReporter.reportAndWrap("GetSelectedFormView", e, e)
            }

        }
}
