/*
 * Deletes the record the details screen shows and posts the outcome, wrapped once in a
 * SingleEvent, to deleteResult.
 */
package app.details.viewmodel

import app.event.SingleEvent
import com.caltedor.android.model.ParamDeleteRecord

internal suspend fun deleteRecordCoroutine(
    viewModel: DetailsViewModel
) {
    // paramViewDetails must be set first, or the !! throws.
    val paramDeleteResult = viewModel.deleteRecord.execute(
        ParamDeleteRecord(
            id = viewModel.recordId,
            isDefaultUser = viewModel.schema.isDefaultUser,
            type = viewModel.paramViewDetails!!.formType
        )
    )
    viewModel.deleteResult.value = SingleEvent(DetailsViewModel.DeleteResult(paramDeleteResult))
}
