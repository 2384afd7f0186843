/*
 * Inserts a form view through FormRepository and, when the view is flagged selected, also records
 * it as the user's selected view via FormViewSelected. Work runs on the IO dispatcher.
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

class SaveFormView(private val formViewRepo: FormRepository, private val formViewSelected: FormViewSelected) : SuspendOperation<FormView, Result<FormView>>() {

    override suspend fun execute(formView: FormView): Result<FormView> =
        withContext(AppDispatchers.ioDispatcher) {
            try {
                formViewRepo.insertForm(formView)
                if(formView.isSelected) {
                    // The returned Result is not inspected, and FormViewSelected catches its own
                    // exceptions, so the outcome here rests only on the insert.
                    formViewSelected.execute(formView)
                }
                SuccessResult(formView)
            } catch (exception: Exception) {
                ErrorResult(exception)
            }
        }
}
