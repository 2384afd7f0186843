/*
 * Turns a secondary form action into an item click on the layout; it differs from the primary
 * handler only by the action code it sends.
 */
package app.details2

import com.caltedor.android.model.details.DetailsOverviewItem
import com.caltedor.android.view.common.custom.views.DetailsOverviewLayout

class FormSecondaryActionHandler(
    private val layout: DetailsOverviewLayout,
    private val form: DetailsOverviewItem.Form
) : (RecordListViewData) -> Unit {

    override fun invoke(recordListViewData: RecordListViewData) {
        layout.itemClickListener?.onItemClick(
            layout,
            -1,
            -1,
            37,
            form
        )
    }
}
