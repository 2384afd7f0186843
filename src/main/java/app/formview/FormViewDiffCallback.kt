/*
 * Tells AsyncListDiffer how to match form view list items: two items count as the same item when
 * they are equal as whole objects, and as having the same contents when their ids match.
 */
package app.formview

import androidx.recyclerview.widget.DiffUtil
import app.formview3.FormViewListPageDataItem

class FormViewDiffCallback : DiffUtil.ItemCallback<FormViewListPageDataItem>() {
    override fun areItemsTheSame(
        oldItem: FormViewListPageDataItem,
        newItem: FormViewListPageDataItem
    ): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(
        oldItem: FormViewListPageDataItem,
        newItem: FormViewListPageDataItem
    ): Boolean {
        return oldItem.id == newItem.id
    }
}
