package app.details.ui

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.base.ItemClickListener
import app.util.ActivityWindowHelper
import app.event.SuccessResult
import app.ui.controls.ClickDispatcher
import app.ui.state.ContentItem
import app.ui.state.ContentItem.LinkedForms
import com.caltedor.android.custom.paging.PagingItem
import com.caltedor.android.R
import com.caltedor.android.model.ThemeCollection
import com.caltedor.android.model.styles.DetailBodyStyle
import com.caltedor.android.view.details.customview.DetailsChildSectionView

/**
 * Shows a linked-forms section with a count, expand toggle, see-all and add actions, and the child
 * records once loaded.
 */
internal class ChildSectionHolder(view: View, itemType: Int, style: DetailBodyStyle?) :
  BaseFieldHolder<Any?>(view, itemType), ItemClickListener
{
  @JvmField val childSection: DetailsChildSectionView
  private val label: TextView
  private val countLabel: TextView
  private val headerContainer: View
  @JvmField val seeAllButton: TextView
  private val expandButton: ImageView
  private val addButton: ImageView

  init {
    this.label = view.findViewById(R.id.tvLabel)
    this.countLabel = view.findViewById(R.id.tvCountTextView)
    this.addButton = view.findViewById(R.id.addButton)
    this.headerContainer = view.findViewById(R.id.headerContainer)
    this.childSection = view.findViewById(com.caltedor.android.R.id.contentPanel)
    this.seeAllButton = view.findViewById(R.id.seeAllButton)
    this.expandButton = view.findViewById(R.id.expandButton)
    ThemeCollection.applyGroupBoxLabelStyleFromViewDetails(this.label!!.getContext(), this.label)

    this.headerContainer.setOnClickListener(ClickDispatcher(this))
    this.seeAllButton.setOnClickListener(PositionClickListener(this, itemType, 0))
    this.addButton.setOnClickListener(PositionClickListener(this, itemType, 1))
    this.childSection.setUIListener(this)
  }

  override fun setData2(value: Any?)
  {
    val item = value as ContentItem
    super.setData2(item)
    val dat = value as ContentItem.LinkedForms
    val uiSchema = dat.uiSchema
    this.label!!.text = uiSchema!!.title?: ""
    this.countLabel!!.text = dat.itemCount.toString()+""
    // INVISIBLE rather than GONE keeps the header layout stable when adding is not permitted.
    this.addButton!!.visibility = if (dat.hasAddPermission) View.VISIBLE else View.INVISIBLE
    // This runs before visibility is set so that an expanded section with no loaded records asks
    // for them during binding.
    updateChildren(dat)
    // An expanded section still stays hidden until its records have loaded successfully.
    if (dat.isExpanded && dat.recordList is SuccessResult<*>) {
      this.childSection!!.visibility = View.VISIBLE
    } else {
      this.childSection!!.visibility = View.GONE
    }
    if (dat.itemCount > 0L) {
      this.expandButton!!.visibility = View.VISIBLE
    } else {
      this.expandButton!!.visibility = View.GONE
    }
    if (dat.isExpanded) {
      // The expand icon is rotated 90 degrees to mark the expanded state.
      this.expandButton!!.rotation = 90.0f
    } else {
      this.expandButton!!.rotation = 0.0f
    }
    if (dat.recordList is SuccessResult<*>) {
      val data = (dat.recordList as SuccessResult<*>).data as ArrayList<PagingItem>
      this.childSection!!.setData(data)
    }

    if (ActivityWindowHelper.shouldShowSeeAll(dat)) {
      seeAllButton.visibility = View.VISIBLE
    } else {
      seeAllButton.visibility = View.GONE
    }

  }

  /** Requests the child records when the section is expanded and they are not loaded yet. */
  fun updateChildren(view: LinkedForms) {
    val data = view.recordList
    // Nothing is requested for collapsed sections, sections with zero items, or while a load is
    // already in progress.
    if (view.isExpanded && view.itemCount != 0L && !view.isLoading) {
      if (data !is SuccessResult<*>) {
        if (this.listener3 != null) {
          this.listener3!!.onFabOptionClick(view)
        }
      } else if (view.itemCount < 2 && (data.data as ArrayList<*>).size.toLong() != view.itemCount) {
        if (this.listener3 != null) {
          this.listener3!!.onFabOptionClick(view)
        }
      }
    }
  }

  override fun onItemClick(view: View, itemType: Int, fieldType: Int, position: Int, item: Any?, eventType: Int) {
    if (this.listener3 != null) {
      this.listener3!!.onItemClick(view, this.adapterPosition, fieldType, position, item, itemType)
    }
  }
}
