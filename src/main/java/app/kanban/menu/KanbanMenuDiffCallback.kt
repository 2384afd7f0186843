/*
 * Lets the differ match KanbanMenu entries by id and count them unchanged only when every field,
 * isSelected included, is equal.
 */
package app.kanban.menu

import androidx.recyclerview.widget.DiffUtil

class KanbanMenuDiffCallback : DiffUtil.ItemCallback<KanbanMenu>() {
    override fun areItemsTheSame(oldItem: KanbanMenu, newItem: KanbanMenu): Boolean =
        oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: KanbanMenu, newItem: KanbanMenu): Boolean =
        oldItem == newItem
}
