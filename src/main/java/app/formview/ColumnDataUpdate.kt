/*
 * Replaces every SydaLioLayoutItem in viewModel.ruleItems with a new item holding a copy of the
 * given columns, passes other items through, and writes the distinctIds result back. The class
 * wraps the same call as a suspend lambda.
 */
package app.formview

import app.formview3.LayoutItem
import app.util.distinctIds
import sydalio.ColumnData
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun ColumnDataUpdate(
    viewModel: FormViewModifierViewModel,
    columnData: ArrayList<ColumnData>
) {
    val builderList = viewModel.ruleItems.value?.map { item ->
        when (item) {
            is LayoutItem.SydaLioLayoutItem -> {
                if (columnData.isNotEmpty()) {
                    // The old item's list is emptied only when new columns arrive.
                    item.columnData.clear()
                }

                LayoutItem.SydaLioLayoutItem(
                    arrayListOf<ColumnData>().apply {
                        addAll(
                            columnData
                        )
                    }
                )
            }
            else -> {
                item
            }
        }
    }?.distinctIds()

    // This is setValue, so it must run on the main thread; a null ruleItems stays null.
    viewModel.ruleItems.value = builderList
}

/** Runs ColumnDataUpdate with [columnData] as the coroutine block the Java click listener launches. */
class ColumnDataUpdate(
    private val viewModel: FormViewModifierViewModel,
    private val columnData: ArrayList<ColumnData>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope is ignored; the two-argument call resolves to the top-level function, since the
     * constructor needs three.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        ColumnDataUpdate(viewModel, columnData)
    }
}
