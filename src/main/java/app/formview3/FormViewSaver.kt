/*
 * Saves a form view by passing it to the repository's updateForm on the IO dispatcher and returns
 * whatever that call returns, typed as Any.
 */
package app.formview3

import app.base.AppDispatchers
import app.repository.FormRepository
import com.caltedor.android.base.SuspendOperation
import com.caltedor.android.model.formview.FormView
import kotlinx.coroutines.withContext

class FormViewSaver(
    private val formViewRepo: FormRepository
) : SuspendOperation<FormView, Any>() {

    override suspend fun execute(params: FormView): Any {
        return withContext(AppDispatchers.ioDispatcher) {
            formViewRepo.updateForm(params)
        }
    }
}
