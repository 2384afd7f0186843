/*
 * Binds a map chart view, initializing it once at construction. Each render passes the data to the
 * view and installs a callback that forwards the map data the view reports on a click to the item
 * listener.
 */
package app.dashboard.charts

import android.view.View
import app.callback.ResultCallback
import com.caltedor.android.R
import com.caltedor.android.custom.customviews.chartviews.CustomMapChartView
import com.caltedor.android.model.dashboard.ChartViewData

class MapChartHolder(view: View, position: Int) : ChartViewHolder(view, position) {
    init {
        view.findViewById<CustomMapChartView>(R.id.customMapChart).initChart()
    }

    override fun renderChart(chartData: ChartViewData) {
        itemView.findViewById<CustomMapChartView>(R.id.customMapChart).bindChartData(chartData)
        itemView.findViewById<CustomMapChartView>(R.id.customMapChart).setOnClickListener(object : ResultCallback {
            // mapViewData may be null and is passed on to the listener as is.
            override fun onResult(mapViewData: MapViewData?) {
                listener?.onItemClick(itemView, itemPosition, position, 24, mapViewData)
            }

        })
    }
}
