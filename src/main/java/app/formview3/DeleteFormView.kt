/*
 * Runs as a suspend operation that passes the given form view to the repository's updateForm on
 * the IO dispatcher.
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

class DeleteFormView(
    private val formViewRepo: FormRepository,
) : SuspendOperation<FormView, Result<Boolean>>() {

    override suspend fun execute(formView: FormView): Result<Boolean> =
        withContext(AppDispatchers.ioDispatcher) {
            try {

                // Success yields true. Any exception goes to ErrorReporter.reportAndWrap, and its
                // returned value becomes the result, so the exception does not propagate.
                formViewRepo.updateForm(formView)
                SuccessResult<Boolean>(true)
            } catch (exception: Exception) {
                ErrorReporter.reportAndWrap("DeleteFormView", exception, exception)
            }
        }

}
