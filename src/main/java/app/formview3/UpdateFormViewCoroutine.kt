/*
 * Suspend callable bound to one form view that deletes it from FormRepository on the caller's
 * dispatcher. It returns the view on success and hands any exception to
 * ErrorReporter.reportAndWrap under the UpdateFormView tag.
 */
package app.formview3

import app.delete.ErrorReporter
import app.event.Result
import app.event.SuccessResult
import app.repository.FormRepository
import com.caltedor.android.model.formview.FormView

class UpdateFormViewCoroutine(private val formViewRepo: FormRepository, private val view: FormView) {

    suspend operator fun invoke(): Result<FormView> =
        try {

            formViewRepo.deleteForm(view)
            SuccessResult(view)
        } catch (exception: Exception) {
            ErrorReporter.reportAndWrap("UpdateFormView", exception, exception)
        }

}
