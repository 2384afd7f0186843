/*
 * Fills the form editor's list. Filter-rule items get their condition text formatted on the I/O
 * dispatcher, then the whole list goes to the adapter's differ. The class wraps that function as a
 * suspend lambda over a CoroutineScope.
 */
package app.formview

import app.base.AppDispatchers
import app.formview3.LayoutItem
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun onViewCreatedContinuation(fragment: FormEditFragment, items: ArrayList<LayoutItem>) {
    // Checked once before the submit, so the same flag turns loading off at the end; a list
    // already on screen gets no spinner.
    val isEmpty = fragment.adapter.itemCount <= 0
    if (isEmpty) fragment.showLoadingStatus(true)

    val transformItems = withContext(AppDispatchers.ioDispatcher) {
        items.map { item ->
            if (item is LayoutItem.FilterRuleItem) {
                val ruleDescriptor = fragment.formFieldsAdapter
                val rule = item.rule
                // An item with no rule gets empty condition text rather than being dropped.
                val conditionText = if (rule == null) "" else
                    ruleDescriptor.formatRuleSet(
                        rule,
                        ruleDescriptor.fields,
                        true
                    )
                LayoutItem.FilterRuleItem(item.id, rule, conditionText)
            } else {
                item
            }
        }
    }
    fragment.adapter.listDiffer.submitList(transformItems.toCollection(ArrayList()))
    if (isEmpty) fragment.showLoadingStatus(false)
}

/** Runs onViewCreatedContinuation with [items] as the coroutine block the Java observer launches. */
class OnViewCreatedContinuation(
    private val fragment: FormEditFragment,
    private val items: ArrayList<LayoutItem>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        onViewCreatedContinuation(fragment, items)
    }
}
