/*
 * Shows LinkedItem rows, each with a title and a count, in a RecyclerView. Callers fill or change
 * the list through getItems(), which returns the adapter's own mutable ArrayList. The adapter does
 * not notify itself of those changes, so callers must call the notify methods after editing the
 * list.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.base.ItemClickListener
import com.caltedor.android.R
import com.caltedor.android.model.LinkedItem
import kotlin.jvm.functions.Function0

class LinkedItemAdapter(
    private val listener: ItemClickListener?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * ListFactory creates a new empty ArrayList on first access, and that same instance is kept
     * from then on.
     */
    private val itemList by lazy { ListFactory.invoke() }

    override fun getItemCount(): Int {
        return getItems().size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemHolder = holder as LinkedItemHolder
        val item = getItems()[position]
        itemHolder.data = item
        itemHolder.nameView.text = item.Title
        itemHolder.countView.text = "${item.Count}"
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.linked_item_group, parent, false)
        val holder = LinkedItemHolder(view, viewType)
        // Every holder gets the same listener, which may be null.
        holder.listener = listener
        return holder
    }

    fun getItems(): ArrayList<LinkedItem> {
        return itemList
    }

    private object ListFactory : Function0<ArrayList<LinkedItem>> {
        override fun invoke(): ArrayList<LinkedItem> {
            return ArrayList()
        }
    }
}
