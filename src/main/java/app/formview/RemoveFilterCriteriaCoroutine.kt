/*
 * Removes one filter rule from the view model's rule list and its row from the displayed items. It
 * then updates the add-filter row's flag to say whether any rules remain.
 */
package app.formview

import app.formview3.LayoutItem
import app.ui.util.IdListHelper

internal class RemoveFilterCriteriaCoroutine(
    private val viewModel: FormViewModifierViewModel,
    private val criteria: LayoutItem.FilterRuleItem
) {
    operator fun invoke() {
        // Rules are matched by rule id here, but rows are matched by item id below; a null rule
        // list stays null.
        viewModel.rules =
            viewModel.rules?.filter { it.id != criteria.rule.id }?.toMutableList()
        // Rules are reassigned first, so the hasFilterCriteria check sees the list without the
        // removed rule; removing the last rule sets the flag false.
        viewModel.ruleItems.setValue(
            viewModel.ruleItems.getValue()?.filter { it.id != criteria.id }
                ?.map { item ->
                    if (item is LayoutItem.AddFilterSettingsItem) {
                        item.copy(
                            hasFilterCriteria = !viewModel.rules.isNullOrEmpty()
                        )
                    } else {
                        item
                    }
                }
                ?.let { IdListHelper.toArrayList(it) }
        )
    }
}
