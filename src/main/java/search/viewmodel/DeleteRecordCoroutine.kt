/*
 * Deletes a record and posts the outcome on pivotResult. The class wraps the same call as a
 * suspend lambda taking a CoroutineScope, so it can be launched as a coroutine block.
 */
package search.viewmodel

import app.event.SingleEvent
import com.caltedor.android.model.ParamDeleteRecord
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal suspend fun deleteRecordCoroutine(viewModel: SearchEntityViewModel, itemId: String, isKanban: Boolean, bool2: Int) {
    val param1 = ParamDeleteRecord(itemId, isKanban, bool2)
    // The delete result is posted without checking it, so success and failure both reach observers
    // wrapped in a SingleEvent.
    viewModel.pivotResult.value = SingleEvent(viewModel.deleteRecord.execute(param1))
}

/** Runs deleteRecordCoroutine as the coroutine block the Java dialog listener launches. */
class DeleteRecordCoroutine(
    private val viewModel: SearchEntityViewModel,
    private val itemId: String,
    private val isKanban: Boolean,
    private val bool2: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is ignored, and only the values captured at construction are used.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        deleteRecordCoroutine(viewModel, itemId, isKanban, bool2)
    }
}
