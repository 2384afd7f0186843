/*
 * Fetches the template for the view model's templateId and userId and, on success, stores it in
 * appTemplate and templateLiveData. Progress goes to viewState as ResponseMeta codes: 4 while
 * requesting, 0 on success, and 2, 1 or 3 by error type.
 */
package marketplace.viewmodel

import app.event.ErrorResult
import app.event.SuccessResult
import app.paging.ResponseMeta
import com.caltedor.android.model.NetworkException
import com.caltedor.android.model.exceptions.ServerException
import com.caltedor.android.model.marketplace.ParamGetTemplateDetails

/**
 * Loads the template details and publishes the result and view state
 */
class LoadTemplateDetailsCoroutine(
    private val viewModel: TemplateDetailsViewModel
) {
    suspend operator fun invoke() {
        // Published before the request, and it stays in place if the result is neither a
        // SuccessResult nor an ErrorResult.
        viewModel.viewState.value = ResponseMeta(true, 0, 4)

        val param = ParamGetTemplateDetails(viewModel.templateId, viewModel.userId)
        val value = viewModel.getTemplateDetails.execute(param)

        if (value is SuccessResult) {
            viewModel.appTemplate = value.data
            viewModel.templateLiveData.value = value.data
            viewModel.viewState.value = ResponseMeta(true, 0, 0)
        } else if (value is ErrorResult) {
            // NetworkException is checked before ServerException, and any other exception falls
            // through to 3.
            when (value.exception) {
                is NetworkException -> viewModel.viewState.value =
                    ResponseMeta(true, 0, 2)
                is ServerException -> viewModel.viewState.value =
                    ResponseMeta(true, 0, 1)
                else -> viewModel.viewState.value =
                    ResponseMeta(true, 0, 3)
            }
        }
    }

}
