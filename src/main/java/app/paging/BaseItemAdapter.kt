/*
 * Base for paged list adapters over items that expose a stable ID and an equality check. The diff
 * callback uses the ID to match items and isEquals to compare their contents when a new list
 * arrives.
 */
package app.paging

import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

abstract class BaseItemAdapter<T: UniqueItem,VH: RecyclerView.ViewHolder> :
    PagedListAdapter<T,VH>(object : DiffUtil.ItemCallback<T>() {
        override fun areContentsTheSame(oldItem: T, newItem: T): Boolean =
            oldItem.isEquals(newItem)

        override fun areItemsTheSame(oldItem: T, newItem: T): Boolean =
            oldItem.getUniqueID() == newItem.getUniqueID()
    }
)
