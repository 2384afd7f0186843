/*
 * Callbacks the details rows raise: opening a child tab, toggling a section's expanded state,
 * choosing a linked form.
 */
package app.adapters

import app.ui.state.ContentItem
import app.workflow.FieldViewListener

interface DetailsListener : FieldViewListener {
    fun onDetailAction(childTab: ContentItem.ChildTabs)
    fun onExpandChanged(id: String, state: Boolean)
    fun onFabOptionClick(item: ContentItem.LinkedForms)
}
