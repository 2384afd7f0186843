package app.formview

import androidx.recyclerview.widget.DiffUtil
import app.formview3.LayoutItem

/**
 * Diff callback of the form view editor's layout items: items are the same when their ids match,
 * and unchanged when they are equal.
 */
class DateParser : DiffUtil.ItemCallback<LayoutItem>() {
    override fun areItemsTheSame(oldItem: LayoutItem, newItem: LayoutItem): Boolean = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: LayoutItem, newItem: LayoutItem): Boolean = oldItem == newItem
}
