/*
 * Diffs the field picker list. Rows match when their own id matches, and contents compare with
 * data-class equality, so a different isSelected or wrapped ColumnData means a rebind.
 */
package sydalio

import androidx.recyclerview.widget.DiffUtil

internal class ColumnDataSelectionItemDiff : DiffUtil.ItemCallback<ColumnDataSelectionItem>() {

    override fun areItemsTheSame(
            oldItem: ColumnDataSelectionItem,
            newItem: ColumnDataSelectionItem
    ): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(
            oldItem: ColumnDataSelectionItem,
            newItem: ColumnDataSelectionItem
    ): Boolean {
        return oldItem == newItem
    }
}
