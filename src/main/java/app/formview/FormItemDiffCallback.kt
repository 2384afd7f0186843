/*
 * Tells DiffUtil how to match list rows: an equal itemId marks the same row, and full equality
 * means its content is unchanged.
 */
package app.formview

import androidx.recyclerview.widget.DiffUtil
import app.listitem.ListItem

class FormItemDiffCallback : DiffUtil.ItemCallback<ListItem>() {
    override fun areContentsTheSame(oldItem: ListItem, newItem: ListItem): Boolean {
        return oldItem == newItem
    }

    override fun areItemsTheSame(oldItem: ListItem, newItem: ListItem): Boolean {
        return oldItem.itemId == newItem.itemId
    }
}
