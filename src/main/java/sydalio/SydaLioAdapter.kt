/*
 * Shows the chosen columns from an AsyncListDiffer. submitItems stores the list in items and
 * submits it to the differ, while counting and binding read differ.currentList. items can
 * therefore already hold a newer list while a diff is still running.
 */
package sydalio

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView
import app.base.IndexedViewHolder
import app.base.ItemClickListener
import com.caltedor.android.R
import com.caltedor.android.model.getLocalizedString

internal class SydaLioAdapter(private val listener: ItemClickListener) :
        RecyclerView.Adapter<IndexedViewHolder>() {

    var items: List<ColumnData> = ArrayList()

    val differ = AsyncListDiffer(this, ColumnDataDiff())

    override fun getItemCount(): Int {
        return differ.currentList.size
    }

    override fun onBindViewHolder(holder: IndexedViewHolder, position: Int) {
        val item = differ.currentList[position]
        val itemHolder = holder as SydaLioViewHolder
        itemHolder.data = item
        itemHolder.textView.maxWidth =
                itemHolder.itemView.resources.displayMetrics.widthPixels - 160
        itemHolder.textView.text = item.name.getLocalizedString(itemHolder.context)
    }

    override fun onCreateViewHolder(parent: ViewGroup,
                                    viewType: Int
    ): IndexedViewHolder {
        val cellForRow =
                LayoutInflater.from(parent.context).inflate(
                        R.layout.item_column_chooser_field,
                        parent,
                        false
                )

        val holder = SydaLioViewHolder(cellForRow)
        holder.listener = listener
        return holder
    }

    fun submitItems(newItems: List<ColumnData>) {
        items = newItems
        differ.submitList(newItems)
    }
}
