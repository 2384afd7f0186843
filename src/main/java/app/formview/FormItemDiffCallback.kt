package app.formview

import androidx.recyclerview.widget.q
import app.listitem.ListItem

/**
 * Diff rules for list items: identity is the itemId, content is full equality, so a changed item
 * with the same itemId is updated in place, not removed and re-added.
 */
class FormItemDiffCallback : q.e<ListItem>() {
    override fun a(oldItem: ListItem, newItem: ListItem): Boolean {
        return oldItem == newItem
    }

    override fun b(oldItem: ListItem, newItem: ListItem): Boolean {
        return oldItem.itemId == newItem.itemId
    }
}
