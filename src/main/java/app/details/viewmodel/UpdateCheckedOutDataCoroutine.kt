/*
 * Reloads the current record's detail, publishes its item and child counts, recomputes the
 * schedule menu data when permissions are known, and rebuilds all record items. loadingState is
 * set at the start and cleared after any response that is not a detail error.
 */
package app.details.viewmodel

import app.ui.util.getRecordDetailError
import app.base.isResponseSuccessful
import app.details.ParamGetDetailsMenuOptionData
import com.caltedor.android.custom.paging.PagingRecord
import com.caltedor.android.custom.paging.PagingItem
import com.caltedor.android.model.ParamRecordDetail
import com.caltedor.android.model.RecordDetail
import app.event.SingleEvent

internal suspend fun DetailsViewModel.updateCheckedOutDataCoroutine() {
    loadingState.value = true

    val param = ParamRecordDetail(
        organizationId.toString(),
        appId,
        recordTypeId,
        recordId
    )
    val response = loadEntity.execute(param)

    // A detail error is posted as a single event and ends the call here.
    val e = response.getRecordDetailError(param)
    if (e != null) {
        errorEvent.value = SingleEvent(e)
        return
    }

    if (response.isResponseSuccessful() && response.result != null) {
        val itemData = PagingItem(
            (response.result as RecordDetail?)?.item
        )
        val childCounts =
            PagingRecord((response.result as RecordDetail?)?.childItemsCount)

        this.itemData.value = itemData
        this.childCounts.value = childCounts

        // Skipped when permissions is null; otherwise paramViewDetails must be non-null or the !!
        // throws.
        permissions?.let {
            scheduleResult.value = getDetailsMenuOptionData.execute(
                ParamGetDetailsMenuOptionData(
                    schema,
                    itemData,
                    it,
                    paramViewDetails!!.scheduleActionData,
                    hasSchedule
                )
            )
        }

        // Runs only after itemData and childCounts hold the new values.
        loadAllRecordItems()
    }
    loadingState.value = false
}
