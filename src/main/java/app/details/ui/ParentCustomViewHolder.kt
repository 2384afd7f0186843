/*
 * Binds parent information by handing the record to the item view, which must be a
 * ParentViewCustomViewMode. The data must be a ContentItem.ParentInformation, or the casts fail.
 */
package app.details.ui

import android.view.View
import app.ui.state.ContentItem
import com.caltedor.android.custom.customviews.ParentViewCustomViewMode

class ParentCustomViewHolder(itemView: View, viewType: Int) :
    BaseFieldHolder<Any>(itemView, viewType) {

    override fun setData2(data: Any) {
        val item1 = data as ContentItem
        super.setData2(item1)
        val item = item1 as ContentItem.ParentInformation
        (itemView as ParentViewCustomViewMode).setDataInView(item.record)
    }
}
