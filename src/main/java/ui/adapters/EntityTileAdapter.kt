/*
 * Shows a list of PagingItem rows as entity tiles in a RecyclerView. setItems replaces the whole
 * list and rebinds every row, and each bind wraps the item in SchemaViewData for an
 * EntityViewHolder2. Every holder is built with the adapter's entityId and entityType and shares
 * the one click listener. A partial bind whose first payload is "OPEN_ONLY_ITEM" clicks the row
 * instead of rebinding it. Views get a slide-up animation when attached and lose it when detached.
 */
package ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.recyclerview.widget.RecyclerView
import app.base.ItemClickListener
import app.entity.SchemaViewData
import app.entity.viewholder.EntityViewHolder2
import com.caltedor.android.R
import com.caltedor.android.custom.paging.PagingItem

/**
 * Adapter for managing entity tile list and binding VH for [PagingItem].
 */
class EntityTileAdapter(
    private val context: Context,
    private val entityId: Long,
    private val entityType: String,
    private val clickListener: ItemClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The list is created empty on first use, so getItemCount returns 0 until setItems is called.
     */
    private val items: ArrayList<PagingItem> by lazy { ArrayList() }

    private val inflater: LayoutInflater

    /**
     * The inflater is created once here and reused by every onCreateViewHolder call.
     */
    init {
        inflater = LayoutInflater.from(context)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only creates EntityViewHolder2.
        val holder: EntityViewHolder2 = viewHolder as EntityViewHolder2
        val pagingItem: PagingItem = items[position]
        holder.bindRecord(SchemaViewData(pagingItem))
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        val viewHolder: EntityViewHolder2 = holder as EntityViewHolder2
        if (payloads.isNotEmpty()) {
            // Only the first payload is checked, e.g. ["OPEN_ONLY_ITEM", other] still fires the
            // row's click listener and leaves its bound data unchanged.
            if (payloads[0] == "OPEN_ONLY_ITEM") {
                viewHolder.itemView.performClick()
            } else {
                // Any other first payload, or no payload at all, falls back to a full bind.
                onBindViewHolder(viewHolder, position)
            }
        } else {
            onBindViewHolder(viewHolder, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType is ignored, so every row uses this one layout; attachToRoot is false because
        // RecyclerView adds the view itself.
        val view: View = inflater.inflate(R.layout.layout_item_entity_tile, parent, false)

        val holder: EntityViewHolder2 = EntityViewHolder2(
            view,
            0,
            entityId,
            entityType,
            true,
            false,
            null
        )
        holder.listener = clickListener
        return holder
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        val viewHolder: EntityViewHolder2 = holder as EntityViewHolder2
        // A new Animation is loaded on each attach and assigned to the view.
        val animation: Animation = AnimationUtils.loadAnimation(context, R.anim.slide_up)
        viewHolder.itemView.animation = animation
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        val viewHolder: EntityViewHolder2 = holder as EntityViewHolder2
        // Clearing here keeps a recycled view from carrying the animation into its next position.
        viewHolder.itemView.clearAnimation()
    }

    /**
     * Sets pagingItems in the adapter
     *
     * @param pagingItems : List for binding data
     */
    fun setItems(pagingItems: List<PagingItem>) {
        items.clear()
        items.addAll(pagingItems)
        // Rebinds all visible rows, since no per-item change is reported.
        notifyDataSetChanged()
    }

}
