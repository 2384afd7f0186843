/*
 * Binds a line chart view, calling initChart once at construction and forwarding the bound chart
 * data to the view on every render.
 */
package app.dashboard.charts

import android.view.View
import com.caltedor.android.R
import com.caltedor.android.custom.customviews.chartviews.CustomLineChartView
import com.caltedor.android.model.dashboard.ChartViewData

class LineChartHolder(view: View, position: Int) : ChartViewHolder(view, position) {
    init {
        view.findViewById<CustomLineChartView>(R.id.customLineChart).initChart()
    }

    override fun renderChart(chartData: ChartViewData) {
        itemView.findViewById<CustomLineChartView>(R.id.customLineChart).bindChartData(chartData)
    }
}
