/*
 * Marks the given filter rule as the one being edited, then fires a one-shot success event for
 * observers.
 */
package app.formview

import app.event.SingleEvent
import app.formview3.LayoutItem

internal class EditFilterCriteriaCoroutine(
    private val viewModel: FormViewModifierViewModel,
    private val criteria: LayoutItem.FilterRuleItem
) {
    operator fun invoke() {
        // Set before the event, so anything reacting to the event already sees the chosen rule.
        viewModel.editingRule = criteria.rule
        viewModel.saveSuccessEvent.setValue(SingleEvent(true))
    }
}
