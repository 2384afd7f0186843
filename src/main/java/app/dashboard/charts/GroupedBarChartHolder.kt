/*
 * Binds a grouped bar chart view. It is configured once with setupChart when the holder is built,
 * and each bound chart data is passed to it afterward.
 */
package app.dashboard.charts

import android.view.View
import com.caltedor.android.R
import com.caltedor.android.custom.customviews.chartviews.CustomGroupedBarChartView
import com.caltedor.android.model.dashboard.ChartViewData

class GroupedBarChartHolder(view: View, position: Int) : ChartViewHolder(view, position) {
    init {
        view.findViewById<CustomGroupedBarChartView>(R.id.customBarChart).setupChart()
    }

    override fun renderChart(chartData: ChartViewData) {
        itemView.findViewById<CustomGroupedBarChartView>(R.id.customBarChart).bindChartData(chartData)
    }
}
