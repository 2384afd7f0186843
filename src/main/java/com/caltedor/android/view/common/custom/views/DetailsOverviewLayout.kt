/*
 * Fills a RecordListView holder from one form entry of a details overview. bind takes the form's
 * recordListViewData and builds handlers around this layout and the form. It attaches those
 * handlers to the header, see-all, add and item clicks, then sets text, icon and visibility from
 * the data. List content reaches the panel only when the records result is a SuccessResult, and
 * both the panel and the see-all link depend on that.
 */
package com.caltedor.android.view.common.custom.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.GridLayout
import app.base.ItemClickListener
import com.caltedor.android.R
import com.caltedor.android.model.Icon
import com.caltedor.android.model.details.DetailsOverviewItem
import app.details2.FormActionHandler
import app.details2.FormSecondaryActionHandler
import app.details2.NoOpHandler
import details.RecordActionClickListener
import app.details2.RecordClickHandler
import app.details2.RecordItemClickListener
import app.event.SuccessResult
import com.caltedor.android.custom.paging.PagingItem

class DetailsOverviewLayout : GridLayout {
    var itemClickListener: ItemClickListener? = null
    constructor(context: Context) : this(context, null)

    /**
     * Both constructors end here, so every instance gets the app background color and GridLayout's
     * default child margins.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(
        context, attrs
    ) {
        setBackgroundColor(context.resources.getColor(R.color.app_bg_color))
        this.setUseDefaultMargins(true)
    }

    /**
     * Visibility of each part is set on every call, so a holder previously bound to another form
     * is fully overwritten in those respects.
     */
    fun bind(viewHolder: RecordListView, form: DetailsOverviewItem.Form) {
        val recordListViewData = form.recordListViewData
        val addClickListener = FormActionHandler(this, form)
        val seeAllClickListener = FormSecondaryActionHandler(this, form)
        val itemClickHandler = RecordClickHandler(this)
        val mode = RecordListView.defaultMode
        val onHeaderClicked = NoOpHandler
        // The last argument selects which handler the listener forwards to
        viewHolder.headerContainer.setOnClickListener(RecordActionClickListener(onHeaderClicked, recordListViewData, 0))
        viewHolder.seeAllButton.setOnClickListener(RecordActionClickListener(seeAllClickListener, recordListViewData, 1))
        viewHolder.addButton.setOnClickListener(RecordActionClickListener(addClickListener, recordListViewData, 2))
        viewHolder.contentPanel.setUIListener(RecordItemClickListener(itemClickHandler, recordListViewData))
        viewHolder.label.text = recordListViewData.title
        viewHolder.countTextView.text = recordListViewData.itemCount.toString()
        // INVISIBLE rather than GONE keeps the add button's space in the header when permission is
        // missing.
        viewHolder.addButton.visibility = if (recordListViewData.hasAddPermission) View.VISIBLE else View.INVISIBLE
        viewHolder.progressLayout.visibility = if (recordListViewData.isLoading) View.VISIBLE else View.GONE
        viewHolder.headerIcon.visibility = if (recordListViewData.icon != null) View.VISIBLE else View.GONE
        val icon = recordListViewData.icon
        if (icon != null) {
            // Icon types other than these two leave the header image unchanged.
            if (icon is Icon.DrawableIcon) {
                viewHolder.headerIcon.setImageDrawable(icon.drawable)
            } else if (icon is Icon.ResIcon) {
                viewHolder.headerIcon.setImageResource(icon.resID)
            }
        }
        val records = recordListViewData.recordList
        // The panel shows only when the section is expanded and loaded. A loading or failed result
        // keeps it hidden even when expanded.
        viewHolder.contentPanel.visibility =
            if (recordListViewData.isExpanded && records is SuccessResult<*>) View.VISIBLE else View.GONE
        viewHolder.expandButton.visibility = if (recordListViewData.isExpandable) View.VISIBLE else View.GONE
        val isExpanded = recordListViewData.isExpanded
        // The expand arrow sits at 0 degrees when collapsed and turns 90 degrees when expanded.
        viewHolder.expandButton.rotation = if (isExpanded) 90f else 0f
        if (records is SuccessResult<*>) {
            // records.data must be an ArrayList of PagingItem at runtime. Any other type makes
            // this cast throw.
            viewHolder.contentPanel.setData(records.data as ArrayList<PagingItem>)
        }
        // Example: itemCount 12 with maxItemToShow 5 shows the link. An itemCount of 5 hides it,
        // because the count must exceed the limit.
        viewHolder.seeAllButton.visibility =
            if (recordListViewData.recordList is SuccessResult<*> && recordListViewData.itemCount > recordListViewData.maxItemToShow)
                View.VISIBLE
            else
                View.GONE
    }
}
