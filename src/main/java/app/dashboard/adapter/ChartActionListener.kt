package app.dashboard.adapter

import com.caltedor.android.model.dashboard.ChartViewData

/**
 * Notified of a chart click with the chart's adapter position and its data.
 */
interface ChartActionListener {
    fun onChartClicked(position: Int, chartViewData: ChartViewData)
}
