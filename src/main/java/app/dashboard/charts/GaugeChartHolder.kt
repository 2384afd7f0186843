/*
 * Binds a gauge chart view: setupViews runs once in the holder's init, and each bind passes the
 * latest chart data to the view, looked up by its id.
 */
package app.dashboard.charts

import android.view.View
import com.caltedor.android.R
import com.caltedor.android.custom.customviews.chartviews.CustomGaugeChartView
import com.caltedor.android.model.dashboard.ChartViewData

class GaugeChartHolder(view: View, position: Int) : ChartViewHolder(view, position) {
    init {
        view.findViewById<CustomGaugeChartView>(R.id.customGaugeChart).setupViews()
    }

    override fun renderChart(chartData: ChartViewData) {
        itemView.findViewById<CustomGaugeChartView>(R.id.customGaugeChart).bindChartData(chartData)
    }
}
