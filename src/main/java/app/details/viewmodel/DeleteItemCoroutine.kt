package app.details.viewmodel

import app.event.SingleEvent
import com.caltedor.android.model.ParamDeleteRecord
import com.caltedor.android.model.UIField

private suspend fun deleteItemCoroutine(
    viewModel: DetailsViewModel,
    recordId: String,
    field: UIField,
    isMultiple: Boolean
) {
    // The loading flag is only cleared after execute returns; if it throws, it stays set.
    viewModel.loadingState.value = true
    val paramDeleteResult = viewModel.deleteRecord.execute(
        ParamDeleteRecord(
            id = recordId,
            isDefaultUser = viewModel.schema.isDefaultUser,
            type = 1
        )
    )
    viewModel.loadingState.value = false
    // Carries the id, field and multiple flag so the observer knows which item to remove.
    viewModel.deletedItemResult.value = SingleEvent(
        DetailsViewModel.DeleteResult(
            paramDeleteResult,
            DetailsViewModel.DeletedItem(recordId, field, isMultiple)
        )
    )
}
