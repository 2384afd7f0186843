/*
 * Turns a form action on a record list into an item click on the whole layout, carrying the form
 * rather than the list data.
 */
package app.details2

import com.caltedor.android.model.details.DetailsOverviewItem
import com.caltedor.android.view.common.custom.views.DetailsOverviewLayout

class FormActionHandler(
    private val layout: DetailsOverviewLayout,
    private val form: DetailsOverviewItem.Form
) : (RecordListViewData) -> Unit {

    override fun invoke(recordListViewData: RecordListViewData) {
        layout.itemClickListener?.onItemClick(
            layout,
            -1,
            -1,
            2,
            form
        )
    }
}
