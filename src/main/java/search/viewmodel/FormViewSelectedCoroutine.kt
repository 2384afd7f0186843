/*
 * Loads a form view by typeId and the given id and stores it in _formView only on success,
 * dropping failures silently.
 */
package search.viewmodel

import app.event.SuccessResult
import app.formview3.FormViewByIdParam
import com.caltedor.android.model.formview.FormView

internal suspend fun formViewSelectedCoroutine(viewModel: SearchEntityViewModel, id: String) {
    // typeId must be set, or the !! operator throws.
    val result0 = viewModel.getFormViewByID.execute(FormViewByIdParam(viewModel.typeId!!, id))
    if (result0 is SuccessResult<*>) {
        viewModel._formView.value = result0.data as FormView?
    }
}
