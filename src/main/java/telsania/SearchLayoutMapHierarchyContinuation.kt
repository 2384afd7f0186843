/*
 * Loads the first page of 20 layout map records for the view model's client and app. It publishes
 * that page as a one-time event and raises the loading flag around the call.
 */
package telsania

import app.event.SingleEvent
import com.caltedor.android.custom.paging.PagingItem
import com.caltedor.android.model.ApiResponse
import com.caltedor.android.model.ParamGetPagedLayoutMapRecords

suspend fun searchLayoutmapHierarchy(viewModel: LayoutMapHierarchyDialogViewModel) {
    // Uses value, not postValue, so this must run on the main thread.
    viewModel.loadingState.value = true
    viewModel.hierarchyResult.value = SingleEvent(
        viewModel.searchLayoutMapHierarchyRecords.execute(
            ParamGetPagedLayoutMapRecords(
                viewModel.appIdentification.clientId,
                viewModel.appIdentification.appId,
                0,
                20
            )
        ) as ApiResponse<ArrayList<PagingItem>>
    )

    // Cleared only after the result is set, so observers see the result before loading ends.
    viewModel.loadingState.value = false
}
