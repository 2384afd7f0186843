/*
 * Lists add-menu options as rows of a title and an icon, each playing an entrance animation after
 * a delay that grows with its position. replaceItems swaps in a new list and redraws every row.
 * onCreateViewHolder always inflates item_add_menu into a FabOptionHolder wired to the click
 * listener, and onBindViewHolder fills it according to the option's subtype.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import api.requests.playEntranceAnimation
import app.base.IndexedViewHolder as BaseViewHolder
import app.base.IndexedViewHolder
import app.base.ItemClickListener
import com.bumptech.glide.Glide
import com.caltedor.android.R
import com.caltedor.android.model.FabOption
import com.caltedor.android.model.FabOption1
import com.caltedor.android.model.FabOptionData
import com.caltedor.android.model.FabScheduleOptionData
import com.caltedor.android.model.LocalFabOption

class FabOptionAdapter(private val listener: ItemClickListener) :
    RecyclerView.Adapter<IndexedViewHolder>() {
    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: IndexedViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder creates only FabOptionHolder.
        val viewHolder = holder as FabOptionHolder
        val fabOption = dataList[position]
        viewHolder.setData(fabOption)
        // FabOption1 and LocalFabOption show their title as is, while FabOptionData and
        // FabScheduleOptionData wrap it in a format string. Any other FabOption subtype sets
        // neither text nor icon, so a recycled row keeps its previous ones.
        when (fabOption) {
            is FabOption1 -> {
                viewHolder.nameView.text = fabOption.title
                viewHolder.icon.let {
                    Glide.with(it).load(fabOption.imageRes).into(it)
                }
            }
            is LocalFabOption -> {
                viewHolder.nameView.setText(fabOption.title)
                viewHolder.icon.let {
                    Glide.with(it).load(fabOption.imageRes).into(it)
                }
            }
            is FabOptionData<*> -> {
                viewHolder.nameView.text = viewHolder.context.getString(R.string.add_value, fabOption.title)
                viewHolder.icon.let {
                    Glide.with(it).load(fabOption.imageRes).into(it)
                }
            }
            is FabScheduleOptionData -> {
                viewHolder.nameView.text = viewHolder.context.getString(R.string.add_schedule_value, fabOption.title)
                viewHolder.icon.let {
                    Glide.with(it).load(fabOption.imageRes).into(it)
                }
            }
        }

        // Staggers the entry animation by 120 ms per row, e.g. row 3 waits 360 ms.
        val delay = viewHolder.adapterPosition * 120L
        playEntranceAnimation(viewHolder.itemView, delay)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IndexedViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val adapterView = inflater.inflate(R.layout.item_add_menu, parent, false)
        val viewHolder: BaseViewHolder = FabOptionHolder(adapterView, viewType)
        viewHolder.listener = listener
        return viewHolder
    }

    /**
     * Created empty on first access and changed only through replaceItems.
     */
    val dataList: ArrayList<FabOption> by lazy { ArrayList<FabOption>() }

    /**
     * Clears before copying, so passing dataList itself leaves the list empty.
     * notifyDataSetChanged rebinds all rows, which replays each row's entrance animation with its
     * delay.
     */
    fun replaceItems(newItemList: kotlin.collections.ArrayList<FabOption>) {
        dataList.clear()
        dataList.addAll(newItemList)
        notifyDataSetChanged()
    }

}
