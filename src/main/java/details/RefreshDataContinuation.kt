/*
 * Reloads the current record's details and reports any error as a one-shot event. On success, it
 * rebuilds the overview parameters around the newly loaded record and recomputes the header from
 * them.
 */
package details

import app.base.isResponseSuccessful
import app.details.ParamGetDetailsOverviewConfiguration
import app.event.SingleEvent
import app.ui.util.getRecordDetailError
import com.caltedor.android.custom.paging.PagingItem
import com.caltedor.android.model.ParamRecordDetail
import com.caltedor.android.model.RecordDetail

suspend fun refreshData(viewModel: DetailsOverviewViewModel) {
    // Both schemaTypeId and recordID must be non-null here; the !! operators throw otherwise.
    val param = ParamRecordDetail(
            viewModel.appIdentification.clientId.toString(),
            viewModel.appIdentification.appId,
            viewModel.param.recordViewItem.schemaTypeId!!,
            viewModel.param.recordViewItem.recordID!!
        )
        val res = viewModel.loadRecordDetails.execute(param)
        val error = res.getRecordDetailError(param)
        // An error ends the refresh, leaving the stored parameters and header unchanged.
        if (error != null) {
            viewModel.recordListError.value = SingleEvent(error)
            return
        }

        // If the response is unsuccessful or has no result, nothing further is updated and no
        // error is reported.
        if (res.isResponseSuccessful() && res.result != null) {
            val item = PagingItem(res.result?.item)
            // Same overview parameters, with the freshly loaded record as the item
            val param = viewModel.paramGetOverviewViewData.let {
                ParamGetDetailsOverviewConfiguration(
                    it.appIdentification,it.allSchema,it.schema,it.schemaAllFields,it.displayNameFields,
                    item,
                    it.overviewConfiguration)
            }
            // Stored before the header call, which reads the parameters back from
            // paramGetOverviewViewData.
            viewModel.paramGetOverviewViewData = param
            viewModel.headerLiveData.value = viewModel.getDetailsOverviewHeaderData
                .execute(viewModel.paramGetOverviewViewData)
        }
}
