/*
 * Shows paged records as multi-line entity rows. updateData wraps each record with the field names
 * and the current selected flag, then hands the list to an AsyncListDiffer, which compares it with
 * the previous list and updates the rows. Every row holder is built with the same entity id,
 * entity name and click callback.
 */
package app.ui.list

import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView
import app.base.ItemClickListener
import app.ui.list.ViewInflater
import app.fieldlist.ItemDiffCallback
import app.fieldlist.MultiLineItemViewHolder
import app.entity.SchemaMultiSelectorViewData
import com.caltedor.android.custom.paging.PagingItem
import com.caltedor.android.R

class MultilineEntityAdapter(
    private val entityId: Long,
    private val entityName: String,
    private val callback: ItemClickListener
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Row count and binding both read differ.currentList, so they see a submitted list only once
     * the differ has applied it.
     */
    val differ = AsyncListDiffer(this, ItemDiffCallback())
    var firstText: String? = null
    var secondText: String? = null
    /**
     * Read only when updateData runs, so changing it alone leaves rows already shown as they were.
     */
    var selected: Boolean = false

    override fun getItemCount(): Int {
        return differ.currentList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemHolder = holder as MultiLineItemViewHolder
        val item = differ.currentList[position]

        itemHolder.bind(item)
    }

    /**
     * Shows [records] as the rows of the multi-selector field [fieldName], each with
     * [aggregationField] as its primary aggregate; rows are editable while [selected] is set.
     */
    fun updateData(fieldName: String?, aggregationField: String?, records: List<PagingItem>) {
        firstText = fieldName
        secondText = aggregationField
        differ.submitList(records.map {
            SchemaMultiSelectorViewData(it, editEnabled = selected, primaryAggregateFieldName = aggregationField, multiSelectorFieldName = fieldName)
        })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val root = ViewInflater.inflateLayout(
            parent,
            "parent",
            R.layout.layout_multiline_item_entity_add_tile,
            parent,
            false
        )

        val entityAddView = MultiLineItemViewHolder(root, 0, objectId = entityId, appId = entityName)

        entityAddView.listener = callback

        return entityAddView
    }

}
