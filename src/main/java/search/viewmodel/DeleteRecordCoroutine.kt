package search.viewmodel

import app.event.SingleEvent
import com.caltedor.android.model.ParamDeleteRecord

/**
 * Wraps the delete result in a SingleEvent so observers of pivotResult handle it once.
 */
internal suspend fun deleteRecordCoroutine(viewModel: SearchEntityViewModel, itemId: String, isKanban: Boolean, bool2: Int) {
    val param1 = ParamDeleteRecord(itemId, isKanban, bool2)
    viewModel.pivotResult.value = SingleEvent(viewModel.deleteRecord.execute(param1))
}
