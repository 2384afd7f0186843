package app.details.viewmodel

import app.event.SingleEvent
import com.caltedor.android.model.ParamDeleteRecord
import com.caltedor.android.model.UIField
import app.ui.util.getRecordId
import kotlinx.coroutines.launch

/** Deletes one record listed in a multi-selector field; the outcome arrives in deletedItemResult. */
fun DetailsViewModel.deleteItem(recordId: String, field: UIField, isMultiple: Boolean) =
    scope.launch { deleteItemCoroutine(this@deleteItem, recordId, field, isMultiple) }

/** Drops a deleted record from the field's cached list and reloads the record and that field. */
fun DetailsViewModel.updateDeletedItem(recordId: String, field: UIField, editEnabled: Boolean) {
    multiSelectorCache[field.name]?.let { data ->
        if (data.items?.removeAll { it.getRecordId() == recordId } == true && data.totalCount > 0)
            data.totalCount--
        data.editEnabled = editEnabled
    }
    updateMultiSelectorData(field)
}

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
