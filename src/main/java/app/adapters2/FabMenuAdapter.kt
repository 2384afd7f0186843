/*
 * Lists menu entries that are either section headers or option rows, choosing the row kind by
 * whether an entry has a parent type. getItemViewType sorts each position into type 1 or 2, and
 * onCreateViewHolder turns that type into the matching holder and gives it the shared listener.
 * onBindViewHolder fills the holder and starts an entrance animation whose delay grows with the
 * row's position. The backing list is reached only through getItems, which callers fill directly.
 */
package app.adapters2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import api.requests.playEntranceAnimation
import app.base.ItemClickListener
import com.bumptech.glide.Glide
import com.caltedor.android.R
import com.caltedor.android.model.FabScheduleOptionData

class FabMenuAdapter(val listener: ItemClickListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The list is created on the first getItems call, so it exists before any count or bind reads
     * it.
     */
    private val items = lazy { ArrayList<FabScheduleOptionData>() }

    override fun getItemCount(): Int = getItems().size

    override fun getItemViewType(position: Int): Int {
        // A null or empty parentTypeId makes the entry a section header (type 1), and any other
        // value makes it an option row.
        return if (getItems()[position].parentTypeId.isNullOrEmpty()) {
            1
        } else {
            2 // for main option items.
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is FabOptionViewHolder) {
            val data = getItems()[position]
            holder.setData2(data)
            holder.titleView.text = data.title
            Glide.with(holder.iconView)
                .load(data.imageRes)
                .into(holder.iconView)
            // The delay grows by 120 per row; for example, row 3 gets 3 * 120 = 360.
            playEntranceAnimation(
                holder.itemView, holder.adapterPosition * 120L
            )
        } else if (holder is FabSectionViewHolder) {
            val data = getItems()[position]
            holder.setData2(data)
            holder.sectionTitle.text = data.title
            playEntranceAnimation(
                holder.itemView, holder.adapterPosition * 120L
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val viewHolder = if (viewType == 2) {
            val view = layoutInflater.inflate(R.layout.item_add_menu, parent, false)
            FabOptionViewHolder(view, viewType)
        } else {
            val view = layoutInflater.inflate(R.layout.item_add_menu_section, parent, false)
            FabSectionViewHolder(view, viewType)
        }
        viewHolder.listener = listener
        return viewHolder
    }

    fun getItems(): ArrayList<FabScheduleOptionData> {
        return items.value
    }
}
