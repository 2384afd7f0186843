/*
 * Forwards a tapped record, with its list position as the row and no column, to the layout's item
 * click listener.
 */
package app.details2

import com.caltedor.android.model.RecordViewItem
import com.caltedor.android.view.common.custom.views.DetailsOverviewLayout

class RecordClickHandler(
    private val layout: DetailsOverviewLayout
) : (RecordListViewData, Int, RecordViewItem) -> Unit {

    override fun invoke(recordListViewData: RecordListViewData, position: Int, record: RecordViewItem) {
        layout.itemClickListener?.onItemClick(
            layout,
            position,
            -1,
            19,
            record
        )
    }
}
