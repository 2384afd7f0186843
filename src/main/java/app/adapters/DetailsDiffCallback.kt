/*
 * Tells the details list's AsyncListDiffer which rows are one entry, by itemId, and whether an
 * entry changed, by equals.
 */
package app.adapters

import androidx.recyclerview.widget.DiffUtil
import app.ui.state.ContentItem

class DetailsDiffCallback : DiffUtil.ItemCallback<ContentItem>() {
    override fun areContentsTheSame(oldItem: ContentItem, newItem: ContentItem): Boolean {
        return oldItem == newItem
    }

    override fun areItemsTheSame(oldItem: ContentItem, newItem: ContentItem): Boolean {
        return oldItem.itemId == newItem.itemId
    }
}
