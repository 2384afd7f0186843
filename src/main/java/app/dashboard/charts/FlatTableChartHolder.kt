/*
 * Binds a flat-table chart view. The view is set up once when the holder is created, and each bind
 * passes the data to it and attaches a callback that forwards a tapped value to the holder's item
 * listener.
 */
package app.dashboard.charts

import android.view.View
import app.callback.ActionCallback
import app.dashboard2.ChartSource
import com.caltedor.android.R
import com.caltedor.android.custom.customviews.chartviews.CustomFlatTableChartView
import com.caltedor.android.model.dashboard.ChartViewData

class FlatTableChartHolder(view: View, position: Int) : ChartViewHolder(view, position) {
    init {
        view.findViewById<CustomFlatTableChartView>(R.id.customFlatTableChart).setupViews()
    }

    override fun renderChart(chartData: ChartViewData) {
        itemView.findViewById<CustomFlatTableChartView>(R.id.customFlatTableChart).bindChartData(chartData)
        itemView.findViewById<CustomFlatTableChartView>(R.id.customFlatTableChart).setOnClickListener(object : ActionCallback {
            override fun onAction(item: ChartSource.ValueChartSource) {
                // Each tap reports the holder's view, itemPosition and adapter position along with
                // the tapped source value.
                listener?.onItemClick(itemView, itemPosition, position, 54, item)
            }
        })
    }
}
