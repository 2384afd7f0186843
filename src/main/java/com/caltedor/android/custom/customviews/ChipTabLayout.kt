/*
 * A row of selectable chips built on a RecyclerView. The view keeps chipItems as the current
 * ChipData list. On each selection or count change it builds a new list of copies and hands it to
 * ChipAdapter, whose AsyncListDiffer works out the changes. Chip clicks come back through the view
 * holders to onItemClick, which selects the chip and then reports the new index to
 * chipTabChangeListener. Binding sets each chip's label, count badge, text colours and background
 * from its ChipData.
 */
package com.caltedor.android.custom.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.base.IndexedViewHolder
import app.base.ItemClickListener
import app.ui.click.DoneClickListener
import com.caltedor.android.R
import com.google.android.flexbox.FlexboxLayoutManager
import app.customview.ChipData
import app.customview.IndexChangeListener
import app.ui.list.ViewInflater
import app.util.ActivityWindowHelper
import app.ui.util.IdListHelper

class ChipTabLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr), ItemClickListener {
    var chipTabChangeListener: IndexChangeListener? = null

    companion object {
        const val INITIAL_VALUE = 0
    }

    data class TabItem(
        val title: String, val count: Int
    )

    /**
     * Index of the chip marked selected. Only selectTab sets it, and it is not checked against the
     * chip count.
     */
    var selectedIndex = INITIAL_VALUE
    val chipAdapter = ChipAdapter(this)

    /**
     * The owner must fill this list first, because selectTab and updateCounts only copy existing
     * entries.
     */
    var chipItems = arrayListOf<ChipData>()


    init {
        this.overScrollMode = View.OVER_SCROLL_NEVER
        val flexboxLayoutManager = FlexboxLayoutManager(context)
        // flexDirection 0 is FlexDirection.ROW, so chips are laid out horizontally.
        flexboxLayoutManager.flexDirection = 0
        layoutManager = flexboxLayoutManager
        adapter = chipAdapter
    }

    fun selectTab(
        index: Int
    ) {
        this.selectedIndex = index
        // Every chip is copied with isSelected true only at the new index. An index outside the
        // list leaves all chips unselected.
        val selectedList = IdListHelper.copyToArrayList(chipItems.mapIndexed { i, item ->
            val isSelected = (i == selectedIndex)
            item.copy(
                isSelected = isSelected
            )
        })
        // AsyncListDiffer ignores a submission that is the same instance as its current list, so a
        // fresh list is submitted each time. chipItems is replaced at once, while the adapter's
        // list catches up after the async diff.
        chipAdapter.submitItems(selectedList)
        chipItems = selectedList
    }

    /**
     * Counts match chips by position, and only count is read from each entry. With three chips and
     * a two-entry list, the third chip gets 0, which hides its badge.
     */
    fun updateCounts(list: List<TabItem>) {
        val updatedList = IdListHelper.copyToArrayList(chipItems.mapIndexed { i, item ->
            item.copy(
                count = if (i < list.size) list[i].count else 0
            )
        })

        chipAdapter.submitItems(updatedList)
        chipItems = updatedList
    }

    /**
     * The selection is updated first, so the listener sees the new selectedIndex.
     */
    override fun onItemClick(
        view: View,
        position: Int,
        row: Int,
        column: Int,
        item: Any?,
        id: Int
    ) {
        this.selectTab(position)
        chipTabChangeListener?.onIndexChanged(selectedIndex)
    }

    class ChipAdapter(private val listener: ItemClickListener) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * Diffs off the main thread and applies the result later. Item count and binding always
         * read the differ's currentList, never chipItems.
         */
        private val differ = AsyncListDiffer(this, ChipDiffCallback())

        override fun onCreateViewHolder(
            parent: ViewGroup, viewType: Int
        ): RecyclerView.ViewHolder {
            val view: View = ViewInflater.inflateLayout(
                parent, "parent", R.layout.item_chip_tab_layout, parent, false
            )
            return ChipViewHolder(view).apply {
                this.listener = this@ChipAdapter.listener
            }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val chipHolder = holder as ChipViewHolder
            val item = differ.currentList[position]

            chipHolder.itemView.findViewById<AppCompatTextView>(R.id.labelTextView).text =
                item.label

            // The badge shows only for positive counts and is GONE otherwise, so zero or negative
            // counts take no space.
            if (item.count > 0) {
                chipHolder.itemView.findViewById<AppCompatTextView>(R.id.countTv).visibility = View.VISIBLE
                chipHolder.itemView.findViewById<AppCompatTextView>(R.id.countTv).text =
                    item.count.toString()
            } else {
                chipHolder.itemView.findViewById<AppCompatTextView>(R.id.countTv).visibility = View.GONE
            }
            val selected = item.isSelected
            val background = if (selected) R.drawable.tab_background_selected
            else R.drawable.tab_background
            // Selected chips use the selected text colour for both texts. Unselected chips get a
            // white label and a white_80 count.
            if (selected) {
                chipHolder.itemView.findViewById<AppCompatTextView>(R.id.labelTextView).setTextColor(
                    ActivityWindowHelper.getSelectedTextColor(
                        chipHolder.context,
                    )
                )
                chipHolder.itemView.findViewById<AppCompatTextView>(R.id.countTv).setTextColor(
                    ActivityWindowHelper.getSelectedTextColor(
                        chipHolder.context,
                    )
                )
            } else {
                chipHolder.itemView.findViewById<AppCompatTextView>(R.id.labelTextView).setTextColor(
                    ResourcesCompat.getColor(
                        chipHolder.context.resources, R.color.white, null
                    )
                )
                chipHolder.itemView.findViewById<AppCompatTextView>(R.id.countTv).setTextColor(
                    ResourcesCompat.getColor(
                        chipHolder.context.resources, R.color.white_80, null
                    )
                )
            }
            chipHolder.itemView.findViewById<LinearLayout>(R.id.tabBg)
                .setBackgroundResource(background)
        }

        override fun getItemCount() = differ.currentList.size

        fun submitItems(itemList: ArrayList<ChipData>) {
            differ.submitList(itemList)
        }
    }

    /**
     * Passes itself to DoneClickListener on creation. The adapter assigns listener inside apply,
     * right after construction.
     */
    class ChipViewHolder(view: View) : IndexedViewHolder(view, INITIAL_VALUE) {
        companion object {
            const val INITIAL_VALUE = 0
        }

        init {
            view.setOnClickListener(DoneClickListener(this))
        }
    }

    class ChipDiffCallback : DiffUtil.ItemCallback<ChipData>() {
        /**
         * Identity is whole-value equality, so a change in count or selection makes DiffUtil treat
         * the chip as removed and re-inserted rather than updated in place. The label check below
         * runs only for items that are already equal.
         */
        override fun areItemsTheSame(oldItem: ChipData, newItem: ChipData): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: ChipData, newItem: ChipData
        ): Boolean {
            return oldItem.label == newItem.label
        }
    }
}
