/*
 * Tells DiffUtil how to compare rows: equal record ids mean the same item, and full object
 * equality means nothing needs rebinding.
 */
package app.fieldlist

import androidx.recyclerview.widget.DiffUtil
import app.entity.SchemaMultiSelectorViewData
import app.ui.util.getRecordId

class ItemDiffCallback : DiffUtil.ItemCallback<SchemaMultiSelectorViewData>() {
    override fun areItemsTheSame(oldItem: SchemaMultiSelectorViewData, newItem: SchemaMultiSelectorViewData): Boolean {
        // Matching ids with differing fields lead DiffUtil to rebind the row instead of removing
        // and reinserting it.
        return oldItem.record.getRecordId() == newItem.record.getRecordId()
    }

    override fun areContentsTheSame(oldItem: SchemaMultiSelectorViewData, newItem: SchemaMultiSelectorViewData): Boolean {
        return oldItem == newItem
    }
}
