/*
 * Feeds a RecyclerView from the items list and shows a single placeholder row while that list is
 * empty. Both the row count and the view type depend on whether the list is empty. With no items
 * there is one row of the placeholder type, which is built as an ImageItemViewHolder and filled
 * with a tinted icon and a message. Otherwise each row is inflated from the sync-data layout and
 * bound to the item at its position.
 */
package app.sync.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.sync.SyncData
import app.ui.recycler.BaseItemViewHolder
import app.ui.recycler.DetailItemViewHolder
import app.ui.recycler.ImageItemViewHolder
import com.caltedor.android.R

internal class SyncPreviewAdapter(context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

	val inflater = LayoutInflater.from(context)
	/**
	 * The count, type and bind calls all read this list; after changing it, callers must notify
	 * the adapter so RecyclerView asks for them again.
	 */
	val items = arrayListOf<SyncData>()
	val pendingItems = arrayListOf<SyncData>()

	override fun getItemViewType(position: Int): Int {
		return when (items.size) {
			0 -> LAYOUT_NO_HOLDER
			else -> LAYOUT_HOLDER
		}
	}

	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
		when (holder) {
			is BaseItemViewHolder -> holder.bind(items[position])
			is ImageItemViewHolder -> {
				val color = ContextCompat.getColor(holder.itemView.context, R.color.active_pivot_queue)
				holder.imageView.setImageResource(R.drawable.ic_smiley)
				holder.textView.setText(R.string.no_item_in_sync)
				holder.imageView.setColorFilter(color)
				holder.textView.setTextColor(color)
			}
		}
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
		return when (viewType) {
			LAYOUT_HOLDER -> {
				val view = inflater.inflate(R.layout.item_sync_data, parent, false)
				DetailItemViewHolder(view)
			}

			else -> {
				val view = inflater.inflate(R.layout.item_no_holder, parent, false)
				ImageItemViewHolder(view)
			}
		}
	}

	/**
	 * An empty list still gives 1 so the placeholder row exists; for example, 0 items give 1 row
	 * and 3 items give 3 rows.
	 */
	override fun getItemCount(): Int {
		return when (items.size) {
			0 -> 1
			else -> items.size
		}
	}

	private companion object {
		private const val LAYOUT_HOLDER = 0x1
		private const val LAYOUT_NO_HOLDER = 0x2
	}
}
