/*
 * Tells DiffUtil how to compare PagingItem lists: rows with equal getUniqueID() count as the same
 * item, and equals() decides whether such a row must be rebound.
 */
package app.detail.list

import androidx.recyclerview.widget.DiffUtil
import com.caltedor.android.custom.paging.PagingItem

class PagingItemDiffCallback : DiffUtil.ItemCallback<PagingItem>() {
    override fun areContentsTheSame(oldItem: PagingItem, newItem: PagingItem): Boolean {
        return oldItem == newItem
    }

    override fun areItemsTheSame(oldItem: PagingItem, newItem: PagingItem): Boolean {
        return oldItem.getUniqueID() == newItem.getUniqueID()
    }
}
