/*
 * Base for list view holders over SchemaMultiSelectorViewData; each subclass fills its views in
 * bind.
 */
package app.fieldlist

import android.view.View
import app.base.DataViewHolder
import app.entity.SchemaMultiSelectorViewData

abstract class FieldItemViewHolder(itemView: View, itemType: Int) : DataViewHolder<SchemaMultiSelectorViewData>(itemView, itemType) {
    abstract fun bind(data: SchemaMultiSelectorViewData)
}
