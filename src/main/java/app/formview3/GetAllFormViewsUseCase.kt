/*
 * Loads an app's form views on the IO dispatcher and wraps them in a Result. Any thrown Exception
 * becomes the result of ErrorReporter.reportAndWrap.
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

class GetAllFormViewsUseCase(
    private val formViewRepo: FormRepository
) : SuspendOperation<GetAllFormViewsParam, Result<List<FormView>>>() {
    override suspend fun execute(params: GetAllFormViewsParam): Result<List<FormView>> {
        return withContext(AppDispatchers.ioDispatcher) {
            try {
                // A non-null formID is passed to searchForms, while a null formID falls back to
                // getForms for the whole app.
                val forms = params.formID?.run {
                    formViewRepo.searchForms(params.appIdentification, this)
                } ?: formViewRepo.getForms(params.appIdentification)

                SuccessResult(data = forms)
            } catch (error: Exception) {
                ErrorReporter.reportAndWrap("GetAllFormViews", error, error)
            }
        }
    }
}
