/*
 * Binds a horizontal grouped bar chart. initChart runs once as the holder is created, and every
 * renderChart call looks the view up again and hands it the data.
 */
package app.dashboard.charts

import android.view.View
import com.caltedor.android.R
import com.caltedor.android.custom.customviews.chartviews.CustomHorizontalGroupedBarChartView
import com.caltedor.android.model.dashboard.ChartViewData

class HorizontalBarChartHolder(view: View, position: Int) : ChartViewHolder(view, position) {
    init {
        view.findViewById<CustomHorizontalGroupedBarChartView>(R.id.customHBarChart).initChart()
    }

    override fun renderChart(chartData: ChartViewData) {
        itemView.findViewById<CustomHorizontalGroupedBarChartView>(R.id.customHBarChart).bindChartData(chartData)
    }
}
