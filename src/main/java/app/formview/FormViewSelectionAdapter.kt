/*
 * Displays a list of ListItem rows, each with a selection marker, and diffs list changes through
 * AsyncListDiffer so that only the changed rows update. Title rows and option rows each map to
 * their own view type, layout and holder. onBindViewHolder casts the holder to match the row, so
 * the numbers in getItemViewType and onCreateViewHolder must stay in step. Every holder gets the
 * same ItemClickListener, which is how row clicks leave the adapter.
 */
package app.formview

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView
import app.base.IndexedViewHolder as BaseViewHolder
import app.base.ItemClickListener
import app.filter.ui.GlideItemViewHolder
import app.filter.ui.ItemViewHolder
import app.listitem.ListItem
import com.caltedor.android.R
import com.caltedor.android.custom.customviews.TikSelector
import viewutil.ViewInflater

class FormViewSelectionAdapter(
    private val listener: ItemClickListener
) : RecyclerView.Adapter<BaseViewHolder>() {
    /**
     * Public so that callers submit new lists through it; every count and lookup reads
     * differ.currentList rather than a separate copy.
     */
    @JvmField val differ = AsyncListDiffer<ListItem>(this, FormItemDiffCallback())

    override fun getItemCount(): Int {
        return differ.currentList.size
    }

    override fun getItemViewType(position: Int): Int {
        // The when has no else branch, so every ListItem is either a TitleItem or an OptionItem.
        return when (differ.currentList[position]) {
            is ListItem.TitleItem -> 1
            is ListItem.OptionItem -> 2
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val data = differ.currentList[position]
        when (data) {
            is ListItem.TitleItem -> {
                (holder as ItemViewHolder).itemData = data
                holder.itemView.findViewById<TextView>(R.id.nameTextView).text = data.titleName
                holder.itemView.findViewById<TikSelector>(R.id.tikSelector).setSelectedView(data.enabled)
            }
            is ListItem.OptionItem -> {
                val viewHolder = (holder as GlideItemViewHolder)
                viewHolder.imageData = data
                // A selected option shows the localized "me" string instead of its title.
                viewHolder.itemView.findViewById<TextView>(R.id.nameTextView).text = if (data.selected) viewHolder.context.getString(R.string.me) else data.optionTitle
                viewHolder.itemView.findViewById<TikSelector>(R.id.tikSelector).setSelectedView(data.enabled)
                // optionDescription is passed to Glide as the image source, and the round profile
                // placeholder shows while the image loads.
                viewHolder.glideRequests.load(data.optionDescription)
                    .placeholder(R.drawable.default_round_profile)
                    .into(viewHolder.itemView.findViewById<ImageView>(R.id.profileImageView))
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val vh = when (viewType){
            1 -> {
                val inflatedView = ViewInflater.inflate(parent, R.layout.item_role_selection, parent, false)
                ItemViewHolder(inflatedView,viewType)
            }
            2 -> {
                val inflatedView = ViewInflater.inflate(parent, R.layout.item_people_selection, parent,false)
                GlideItemViewHolder(inflatedView,viewType)
            }
            else -> {
                // getItemViewType only produces types 1 and 2, so this branch is reached only if
                // the two methods drift apart.
                throw NotImplementedError("view type $viewType not implemented")
            }
        }
        vh.listener = listener
        return vh
    }
}
