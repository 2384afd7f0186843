/*
 * Loads the selected form view for the current typeId into _formView, but only outside pivot mode
 * and when viewMode is exactly "ToView".
 */
package search.viewmodel

import app.event.SuccessResult
import app.repository.ApiEndpoint
import com.caltedor.android.model.formview.FormView

internal suspend fun initCoroutine(viewModel: SearchEntityViewModel) {
    if (!viewModel.isPivotMode && viewModel.viewMode == "ToView") {
        // A null typeId ends the call without a request.
        val tmpTypeId = viewModel.typeId ?: return
        val result0 = viewModel.selectedFormView.execute(ApiEndpoint.SimpleEndpoint(tmpTypeId))
        if (result0 is SuccessResult<*>) {
            viewModel._formView.value = result0.data as FormView?
        }
    }
}
