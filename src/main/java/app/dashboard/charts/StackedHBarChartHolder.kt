/*
 * Binds a stacked horizontal bar chart view. setupChart runs once when the holder is created, and
 * each renderChart call looks the view up and passes it the data.
 */
package app.dashboard.charts

import android.view.View
import com.caltedor.android.R
import com.caltedor.android.custom.customviews.chartviews.CustomStackedHBarChartView
import com.caltedor.android.model.dashboard.ChartViewData

class StackedHBarChartHolder(view: View, position: Int) : ChartViewHolder(view, position) {
    init {
        view.findViewById<CustomStackedHBarChartView>(R.id.customStackedHBarChart).setupChart()
    }

    override fun renderChart(chartData: ChartViewData) {
        itemView.findViewById<CustomStackedHBarChartView>(R.id.customStackedHBarChart).bindChartData(chartData)
    }
}
