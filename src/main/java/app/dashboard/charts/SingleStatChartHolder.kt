/*
 * Binds a single-stat chart view. setMessageColor is its only setup and is done once in init, and
 * each render passes the chart data to the view.
 */
package app.dashboard.charts

import android.view.View
import com.caltedor.android.R
import com.caltedor.android.custom.customviews.chartviews.CustomSingleStatChartView
import com.caltedor.android.model.dashboard.ChartViewData

class SingleStatChartHolder(view: View, position: Int) : ChartViewHolder(view, position) {
    init {
        view.findViewById<CustomSingleStatChartView>(R.id.customSingleStatChart).setMessageColor()
    }

    override fun renderChart(chartData: ChartViewData) {
        itemView.findViewById<CustomSingleStatChartView>(R.id.customSingleStatChart).bindChartData(chartData)
    }
}
