/*
 * Base for dashboard chart rows: each bind first decides whether to ask the listener for chart
 * data, marking the item as loading, and then always hands the data to the subclass renderer.
 */
package app.dashboard.charts

import android.view.View
import app.base.IndexedViewHolder
import app.dashboard.adapter.ChartActionListener
import com.caltedor.android.model.dashboard.ChartViewData

abstract class ChartViewHolder(view: View, position: Int) : IndexedViewHolder(view, position) {

    var listener2: ChartActionListener? = null

    fun bindChartData(data: ChartViewData) {
        // This reads as refresh || (!loading && chartResult == null). Setting loading first stops
        // a rebind from asking twice while a result is pending, but refresh asks on every bind.
        if (data.refresh || !data.loading && data.chartResult == null) {
            data.loading = true
            listener2?.onChartSizeChanged(itemPosition, data)
        }
        renderChart(data)
    }

    abstract fun renderChart(chartData: ChartViewData)

}
