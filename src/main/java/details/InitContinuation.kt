/*
 * Fetches the overview data into detailsLiveData, then publishes its header only when the result
 * is a SuccessResult.
 */
package details

import com.caltedor.android.model.details.DetailsOverviewConfiguration
import app.event.SuccessResult

suspend fun init(viewModel: DetailsOverviewViewModel) {
    viewModel.detailsLiveData.value = viewModel.getDetailsOverViewViewData.execute(
        viewModel.paramGetOverviewViewData
    )
    viewModel.detailsLiveData.value?.let {
        if(it is SuccessResult) {
            // The cast assumes success data is a DetailsOverviewConfiguration; any other type
            // throws ClassCastException.
            viewModel.headerLiveData.value =
                (it.data as DetailsOverviewConfiguration).header
        }
    }
}
