/*
 * A chart row that draws nothing, although binding still runs the base class's loading request.
 */
package app.dashboard.charts

import android.view.View
import com.caltedor.android.model.dashboard.ChartViewData

class EmptyChartHolder(view: View, position: Int) : ChartViewHolder(view, position) {
    override fun renderChart(chartData: ChartViewData) {

    }
}
