/*
 * Feeds a RecyclerView with KanbanMenu entries through an AsyncListDiffer and binds each one to a
 * KanbanMenuViewHolder. Callers push data through submitList, which passes the list to the differ
 * and keeps the StyleSettings. On each bind those settings pick an entry's color by matching its
 * localized title against each color option's choiceId. Unselected entries also get a
 * KanbanMenuDragListener so they react to card drags, while selected entries have any leftover
 * drag scaling reset. Every holder created here shares the adapter's ItemClickListener.
 */
package app.kanban.menu

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView

import app.base.IndexedViewHolder
import app.base.ItemClickListener

import com.caltedor.android.R
import com.caltedor.android.model.StyleSettings
import com.caltedor.android.model.getLocalizedString

class KanbanMenuAdapter(
    private val listener: ItemClickListener,

    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Matches entries by id through KanbanMenuDiffCallback; its currentList is what the item
     * count, binding and getCurrentList all read.
     */
    private val differ = AsyncListDiffer(this, KanbanMenuDiffCallback())
    private var styleSettings: StyleSettings? = null
    override fun getItemCount(): Int {
        return differ.currentList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as IndexedViewHolder
        val item = differ.currentList[position];
        var colorCode: String? = null
        // The loop has no break, so when several options match the title, the last match's
        // colorCode wins; with no settings or no match, colorCode stays null.
        if (styleSettings != null && styleSettings!!.colorOptions != null) {
            for (options in styleSettings!!.colorOptions!!) {
                if (options.choiceId == item.title.getLocalizedString(viewHolder.getContext())) {
                    colorCode = options.colorCode
                }
            }

        }

        with(viewHolder as KanbanMenuViewHolder) {
            // Cleared first so a recycled holder never keeps the listener built for its previous
            // entry; selected entries end up with none.
            cardView.setOnDragListener(null)
            this.item = item
            itemView.findViewById<TextView>(R.id.tittle).text =
                item.title.getLocalizedString(viewHolder.getContext())
            itemView.findViewById<TextView>(R.id.countTextView).text = item.count.toString()
            itemView.findViewById<TextView>(R.id.countTextView).visibility =
                if (item.hideCount) View.GONE else View.VISIBLE
            itemView.findViewById<TextView>(R.id.countTextView).also {
                val param = it.layoutParams as ConstraintLayout.LayoutParams
                if (item.hideCount) {
                    param.horizontalBias = 50f
                } else {
                    param.horizontalBias = 0f
                }
                it.layoutParams = param
            }
            updateColors(item.defaultColor, item.isSelected, colorCode = colorCode)
            if (!item.isSelected) {
                cardView.setOnDragListener(
                    KanbanMenuDragListener(data = item, holder = this, colorCode = colorCode)
                )
            } else if (itemView.scaleX != 1f) {
                // A drag that hovered over this entry while it was unselected can leave it shrunk
                // by KanbanMenuDragListener, so full size is restored once it is selected.
                itemView.scaleX = 1f
                itemView.scaleY = 1f
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_kanban_menu, parent, false)
        // Each holder gets the adapter's listener, which KanbanMenuDragListener later uses to
        // report drops.
        return KanbanMenuViewHolder(itemView).apply {
            listener = this@KanbanMenuAdapter.listener
        }
    }

    fun getCurrentList(): List<KanbanMenu> {
        return differ.currentList
    }

    /**
     * Replaces both the entries and the color settings; only rows bound after this call read the
     * new settings.
     */
    fun submitList(list: List<KanbanMenu>,styleSettings: StyleSettings?) {
        differ.submitList(list)
        this.styleSettings = styleSettings
    }

}
