/*
 * Clears sorting by replacing each sorting row's data with an empty list, while keeping the rows
 * themselves, and republishes the item list.
 */
package app.formview

import app.formview3.LayoutItem
import app.ui.util.IdListHelper

internal class RemoveSortingCriteriaCoroutine(private val viewModel: FormViewModifierViewModel) {


    operator fun invoke() {
        // A null item list stays null, and null is what gets published.
        viewModel.ruleItems.setValue(
            viewModel.ruleItems.getValue()?.map { item ->
                if (item is LayoutItem.SortingLayoutItem) {
                    item.copy(
                        sortingData = emptyList()
                    )
                } else {
                    item
                }
            }?.let { IdListHelper.toArrayList(it) }
        )
    }
}
