/*
 * Binds a pie chart view, running initChart once in the holder's init and passing the bound chart
 * data to the view on each render.
 */
package app.dashboard.charts

import android.view.View
import com.caltedor.android.R
import com.caltedor.android.custom.customviews.chartviews.CustomPieChartView
import com.caltedor.android.model.dashboard.ChartViewData

class PieChartHolder(view: View, position: Int) : ChartViewHolder(view, position) {
    init {
        view.findViewById<CustomPieChartView>(R.id.customPieChartView).initChart()
    }

    override fun renderChart(chartData: ChartViewData) {
        itemView.findViewById<CustomPieChartView>(R.id.customPieChartView).bindChartData(chartData)
    }
}
