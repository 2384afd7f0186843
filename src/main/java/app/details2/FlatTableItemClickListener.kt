/*
 * Forwards a flat table chart action, with the cell's row and column fixed at construction, to the
 * layout's item click listener.
 */
package app.details2

import app.callback.ActionCallback
import app.dashboard2.ChartSource
import com.caltedor.android.custom.customviews.chartviews.CustomFlatTableChartView
import com.caltedor.android.view.common.custom.views.DetailsOverviewLayout

class FlatTableItemClickListener(
    private val layout: DetailsOverviewLayout,
    private val chartView: CustomFlatTableChartView,
    private val row: Int,
    private val column: Int
) : ActionCallback {

    override fun onAction(item: ChartSource.ValueChartSource) {
        // Does nothing when no listener is set.
        layout.itemClickListener?.onItemClick(chartView, row, column, 54, item)
    }

}
