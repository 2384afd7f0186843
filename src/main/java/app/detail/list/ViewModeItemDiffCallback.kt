/*
 * Lets DiffUtil match FieldView entries by id and treat a matched entry as changed only when
 * equals() reports a difference.
 */
package app.detail.list

import androidx.recyclerview.widget.DiffUtil
import app.ui.state.FieldView

class ViewModeItemDiffCallback : DiffUtil.ItemCallback<FieldView>() {
    override fun areContentsTheSame(oldItem: FieldView, newItem: FieldView): Boolean {
        return oldItem == newItem
    }

    override fun areItemsTheSame(oldItem: FieldView, newItem: FieldView): Boolean {
        return oldItem.id == newItem.id
    }
}
