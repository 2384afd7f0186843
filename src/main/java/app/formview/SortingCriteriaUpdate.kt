/*
 * Rebuilds the sorting row: every SortingLayoutItem in viewModel.ruleItems becomes a new item
 * holding only viewModel.sortDefinition, other items pass through, and the distinctIds result is
 * set back.
 */
package app.formview

import com.caltedor.android.model.formview.SortDefinition
import app.formview3.LayoutItem
import app.util.distinctIds
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun SortingCriteriaUpdate(
    viewModel: FormViewModifierViewModel
) {
    val builderList = viewModel.ruleItems.value?.map { item ->
        when (item) {
            is LayoutItem.SortingLayoutItem -> {
                LayoutItem.SortingLayoutItem(
                    arrayListOf<SortDefinition>().apply {
                        // Precondition: sortDefinition must be set, or !! throws
                        // NullPointerException.
                        add(viewModel.sortDefinition!!)
                    }
                )
            }
            else -> {
                item
            }
        }
    }?.distinctIds()

    viewModel.ruleItems.value = builderList
}

/** Runs SortingCriteriaUpdate as the coroutine block the Java click listener launches. */
class SortingCriteriaUpdate(
    private val viewModel: FormViewModifierViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope is ignored; the call resolves to the one-argument top-level function.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        SortingCriteriaUpdate(viewModel)
    }
}
