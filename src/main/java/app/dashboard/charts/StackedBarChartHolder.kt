/*
 * Binds a stacked bar chart view, configured once with setupChart at construction and given the
 * bound chart data on every render.
 */
package app.dashboard.charts

import android.view.View
import com.caltedor.android.R
import com.caltedor.android.custom.customviews.chartviews.CustomStackedBarChartView
import com.caltedor.android.model.dashboard.ChartViewData

class StackedBarChartHolder(view: View, position: Int) : ChartViewHolder(view, position) {
    init {
        view.findViewById<CustomStackedBarChartView>(R.id.customStackedChart).setupChart()
    }

    override fun renderChart(chartData: ChartViewData) {
        itemView.findViewById<CustomStackedBarChartView>(R.id.customStackedChart).bindChartData(chartData)
    }
}
