/*
 * Adapts item clicks to a record handler bound to one list's data.
 */
package app.details2

import android.view.View
import app.base.ItemClickListener
import com.caltedor.android.model.RecordViewItem

class RecordItemClickListener(
    private val recordHandler: (RecordListViewData, Int, RecordViewItem) -> Unit,
    private val viewData: RecordListViewData
) : ItemClickListener {

    override fun onItemClick(view: View, row: Int, column: Int, actionType: Int, data: Any?, subType: Int) {
        // Column, action and subtype are ignored; data must be a non-null RecordViewItem.
        recordHandler(viewData, row, data!! as RecordViewItem)
    }

}
