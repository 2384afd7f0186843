/*
 * Binds a child-tab section of a details screen. The section has a header with title and record
 * count, an add button, a see-all button, an expand arrow and an embedded list of child records.
 * setData2 fills these from a ContentItem.ChildTabs and first calls requestLoadMore, which asks
 * listener3 to load records when an expanded section still lacks them. Header clicks go through
 * ClickDispatcher, and see-all and add clicks go through PositionActionListener with tags 0 and 1.
 * Item clicks from the embedded list are forwarded to listener3 with the adapter position.
 */
package app.details.ui

import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.ImageView
import android.widget.TextView
import app.base.ItemClickListener
import app.event.SuccessResult
import app.ui.controls.ClickDispatcher
import app.ui.state.ContentItem
import app.util.ActivityWindowHelper
import com.caltedor.android.R
import com.caltedor.android.model.ThemeCollection
import com.caltedor.android.model.UISchema
import com.caltedor.android.model.styles.DetailBodyStyle
import com.caltedor.android.view.details.customview.DetailsChildSectionView

class ChildSectionViewHolder(
    view: View,
    item_view_type: Int,
    style: DetailBodyStyle?
    ) : BaseFieldHolder<ContentItem>(view, item_view_type), ItemClickListener {

    val labelTv: TextView = view.findViewById(R.id.tvLabel)
    val countTv: TextView = view.findViewById(R.id.tvCountTextView)
    val addButton: ImageView = view.findViewById(R.id.addButton)
    val headerContainer: View = view.findViewById(R.id.headerContainer)
    @JvmField val childSection: DetailsChildSectionView = view.findViewById(com.caltedor.android.R.id.contentPanel)
    @JvmField val seeAllButton: TextView = view.findViewById(R.id.seeAllButton)
    val expandButton: ImageView = view.findViewById(R.id.expandButton)

    init {
        ThemeCollection.applyGroupBoxLabelStyleFromViewDetails(labelTv.context, labelTv)
        headerContainer.setOnClickListener(ClickDispatcher(this))

        // click listeners
        seeAllButton.setOnClickListener(
            PositionActionListener(
                this,
                item_view_type,
                0
            )
        )
        // Tag 1 separates the add action from see-all, which uses tag 0; both carry the same
        // item_view_type.
        addButton.setOnClickListener(
            PositionActionListener(
                this,
                item_view_type,
                1
            )
        )
        childSection.setUIListener(this)
    }

    override fun setData2(data: ContentItem) {
        super.setData2(data)
        // The cast is unconditional, so binding any other ContentItem subtype throws
        // ClassCastException.
        val childTabs = data as ContentItem.ChildTabs
        val childSchema: UISchema = childTabs.uiSchema
        val title = childSchema.title
        labelTv.text = title ?: ""

        // set the count text
        countTv.text = childTabs.itemCount.toString()
        // INVISIBLE keeps the button's space in the header, so the header layout stays the same
        // with or without permission.
        addButton.visibility = if (childTabs.hasAddPermission) View.VISIBLE else View.INVISIBLE

        // load the data
        requestLoadMore(childTabs)
        // Read after requestLoadMore has had a chance to ask for a load.
        val recordResList = childTabs.recordList
        // The list panel shows only when the section is expanded and the record list is a
        // SuccessResult; any other result hides it.
        childSection.visibility =
            if (childTabs.isExpanded && recordResList is SuccessResult) VISIBLE else GONE
        // The arrow is hidden for an empty section even when isExpanded is true.
        expandButton.visibility = if (childTabs.itemCount > 0) VISIBLE else GONE
        val isExpanded = childTabs.isExpanded
        expandButton.rotation = if (isExpanded) 90F else 0F
        recordResList.let {
            if (it is SuccessResult) {
                val list = it.data
                childSection.setData(list)
            }
        }

        seeAllButton.visibility = if (ActivityWindowHelper.hasMoreChildren(childTabs)) VISIBLE else GONE
    }

    fun requestLoadMore(childTabs: ContentItem.ChildTabs) {
        val data = childTabs.recordList
        // A request is made only for an expanded section with a nonzero count that is not already
        // loading. Repeated binds during a load therefore do not ask again.
        if (childTabs.isExpanded && childTabs.itemCount != 0L && !childTabs.isLoading) {
            if (data is SuccessResult) {
                // a loaded list is only requested again when the count is below 2 and its size differs
                if (childTabs.itemCount >= 2 || (data.data as ArrayList<*>).size.toLong() == childTabs.itemCount) {
                    return
                }
            }

            // we need to load the data
            val listener = listener3
            // A record list that is not a SuccessResult also reaches this point. If listener3 is
            // null, nothing happens.
            listener?.onDetailAction(childTabs)
        }
    }

    override fun onItemClick(
        parent: View,
        grid_view_position: Int,
        item_view_type: Int,
        tag: Int,
        `object`: Any?,
        viewType: Int
    ) {
        // bindingAdapterPosition is RecyclerView's NO_POSITION (-1) if this holder is no longer
        // bound when the click arrives.
        val listener = listener3
        // The adapter position goes in the second slot and the inner grid position is
        // passed last.
        listener?.onItemClick(parent, bindingAdapterPosition, item_view_type, tag, `object`, grid_view_position)
    }

    companion object {
        const val NONE = 0
    }
}
