/*
 * Shows PagingItem entries as multi-line tiles that belong to one group. submitItems wraps each
 * item in a SchemaMultiSelectorViewData carrying the adapter's current display flags, filter type
 * and sort order. It then hands the list to an AsyncListDiffer, which works out the changes and
 * updates the RecyclerView; item count and binding both read the differ's current list. Set the
 * flags before calling submitItems, because their values are passed into each view data at that
 * moment.
 */
package app.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView
import app.base.ItemClickListener
import app.ui.list.ViewInflater
import app.entity.SchemaMultiSelectorViewData
import app.fieldlist.ItemDiffCallback
import app.fieldlist.MultiLineItemViewHolder
import com.caltedor.android.R
import com.caltedor.android.custom.paging.PagingItem

class MultilineItemAdapter(
    private val groupId: Long,
    private val groupName: String,
    private val listener: ItemClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Created in init with this adapter and ItemDiffCallback, so computed changes are dispatched
     * to this adapter.
     */
    lateinit var differ: AsyncListDiffer<SchemaMultiSelectorViewData>

    /** Expanded state of the owning list holder, set by ExpandClickListener. */
    @JvmField
    var isExpanded = false

    var sortOrder: String? = null
    var filterType: String? = null
    var showIcon = false
    var showCount = false
    var showDate = false

    init {
        differ = AsyncListDiffer(this, ItemDiffCallback())
    }

    override fun getItemCount(): Int {
        return differ.currentList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as MultiLineItemViewHolder
        val viewData = differ.currentList[position]
        viewHolder.bind(viewData)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = ViewInflater.inflateLayout(parent, "parent", R.layout.layout_multiline_item_entity_view_tile, parent, false)
        // Every holder gets view type 0 and this adapter's group id and name, whatever viewType
        // says.
        val holder = MultiLineItemViewHolder(view, 0, groupId, groupName)
        holder.listener = listener
        return holder
    }

    fun submitItems(list: List<PagingItem>) {
        val items = ArrayList<SchemaMultiSelectorViewData>()
        list.forEach { item ->
            items.add(
                SchemaMultiSelectorViewData(
                    item,
                    showIcon = showIcon,
                    showCount = showCount,
                    showDate = showDate,
                    filterType = filterType,
                    sortOrder = sortOrder
                )
            )
        }
        differ.submitList(items)
    }
}
