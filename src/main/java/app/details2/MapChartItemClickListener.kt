package app.details2

import app.callback.ResultCallback
import app.dashboard.charts.MapViewData
import com.caltedor.android.custom.customviews.chartviews.CustomMapChartView
import com.caltedor.android.model.details.DetailsOverviewItem
import com.caltedor.android.view.common.custom.views.DetailsOverviewLayout

/**
 * Forwards a map chart result to the layout's listener, passing the chart's view type as the
 * column.
 */
class MapChartItemClickListener(
    private val layout: DetailsOverviewLayout,
    private val chartView: CustomMapChartView,
    private val row: Int,
    private val item: DetailsOverviewItem
) : ResultCallback {

    override fun onResult(data: MapViewData) {
        // Throws when item is not a Chart.
        layout.itemClickListener?.onItemClick(chartView, row, (item as DetailsOverviewItem.Chart).chartViewData.viewType, 24, data)
    }
}
