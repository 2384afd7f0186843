/*
 * Shows a list of PagingItem rows in a RecyclerView. Every row uses the item_details_child_record
 * layout and a SearchGridViewHolder wired to the given listener. Contents come only from differ:
 * callers submit lists to it, and both getItemCount and onBindViewHolder read its currentList.
 */
package app.detail.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView
import app.base.ItemClickListener
import com.caltedor.android.R
import app.details.ui.BaseDetailHolder
import app.details.ui.SearchGridViewHolder

class ChildRecordAdapter(private val listener: ItemClickListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val differ = AsyncListDiffer(this, PagingItemDiffCallback())

    override fun getItemCount(): Int {
        return differ.currentList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Throws ClassCastException unless the holder made by onCreateViewHolder is a
        // BaseDetailHolder.
        val viewHolder = holder as BaseDetailHolder<*>
        val data = differ.currentList[position]
        viewHolder.bind(data)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var viewHolder: SearchGridViewHolder
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.item_details_child_record, parent, false)
        // The holder is given 0 rather than the viewType argument, and the same listener is stored
        // in both listener5 and listener.
        viewHolder = SearchGridViewHolder(view, 0)
        viewHolder.listener5 = listener
        viewHolder.listener = listener
        return viewHolder
    }
}
