/*
 * Treats ColumnData rows as the same item when their ids match, and as unchanged when id and name
 * both match.
 */
package sydalio

import androidx.recyclerview.widget.DiffUtil

internal class ColumnDataDiff: DiffUtil.ItemCallback<ColumnData>() {
    override fun areItemsTheSame(oldItem: ColumnData, newItem: ColumnData): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: ColumnData, newItem: ColumnData): Boolean {
        return oldItem == newItem
    }

}
