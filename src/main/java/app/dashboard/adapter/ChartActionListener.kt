package app.dashboard.adapter

import com.caltedor.android.model.dashboard.ChartViewData

/**
 * Notified when a chart needs its data loaded for its size, with the chart's adapter position and its data.
 */
interface ChartActionListener {
    fun onChartSizeChanged(position: Int, chartViewData: ChartViewData)
}
