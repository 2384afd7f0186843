/*
 * Shows dashboard charts in a RecyclerView, choosing a holder class and layout from each item's
 * integer view type. Lists passed to submitList are diffed off the main thread by an
 * AsyncListDiffer using ChartDiffCallback. Every count, type and bind lookup reads the differ's
 * current list, and each created holder receives both the chart action listener and the item click
 * listener.
 */
package app.dashboard.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView
import app.base.ItemClickListener
import app.dashboard.charts.ChartViewHolder
import app.dashboard.charts.EmptyChartHolder
import app.dashboard.charts.FlatTableChartHolder
import app.dashboard.charts.GaugeChartHolder
import app.dashboard.charts.GroupedBarChartHolder
import app.dashboard.charts.HorizontalBarChartHolder
import app.dashboard.charts.LineChartHolder
import app.dashboard.charts.MapChartHolder
import app.dashboard.charts.PieChartHolder
import app.dashboard.charts.SingleStatChartHolder
import app.dashboard.charts.StackedBarChartHolder
import app.dashboard.charts.StackedHBarChartHolder
import com.caltedor.android.R
import com.caltedor.android.model.dashboard.ChartViewData
import viewutil.ViewInflater
import java.util.ArrayList

class ChartAdapter(val clickListener: ChartActionListener,
                   val chartStyle: ItemClickListener): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The differ owns the displayed list and posts insert, remove, move and change notifications
     * to this adapter once a diff finishes, so items must be read from its currentList and no
     * other list.
     */
    val differ = AsyncListDiffer(this, ChartDiffCallback())
    override fun getItemCount(): Int = differ.currentList.size

    override fun getItemViewType(position: Int): Int {
        // The item's own viewType picks the holder class, so it has to be one of the codes handled
        // in onCreateViewHolder.
        return differ.currentList[position].viewType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ChartViewHolder).let { viewHolder ->
            differ.currentList[position]
              .let { item ->
                  // view type codes match those of onCreateViewHolder
                  when(viewHolder.itemViewType){
                      // The cast in each branch must match the holder built for the same code in
                      // onCreateViewHolder, where 7 and -1 both get an EmptyChartHolder. A view
                      // type outside -1 to 10 also gets an EmptyChartHolder there but matches no
                      // branch here, so nothing is bound.
                      7 -> (viewHolder as EmptyChartHolder).bindChartData(item)
                      -1 -> (viewHolder as EmptyChartHolder).bindChartData(item)
                      0 -> (viewHolder as GroupedBarChartHolder).bindChartData(item)
                      1 -> (viewHolder as HorizontalBarChartHolder).bindChartData(item)
                      2 -> (viewHolder as LineChartHolder).bindChartData(item)
                      3 -> (viewHolder as PieChartHolder).bindChartData(item)
                      4 -> (viewHolder as StackedBarChartHolder).bindChartData(item)
                      5 -> (viewHolder as StackedHBarChartHolder).bindChartData(item)
                      6 -> (viewHolder as GaugeChartHolder).bindChartData(item)
                      8 -> (viewHolder as FlatTableChartHolder).bindChartData(item)
                      9 -> (viewHolder as MapChartHolder).bindChartData(item)
                      10 -> (viewHolder as SingleStatChartHolder).bindChartData(item)
                  }
              }
        }
    }

    /**
     * Codes 0 to 6 and 8 to 10 each have their own chart layout, while 7 and any other code use
     * the no-chart layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder : ChartViewHolder = when(viewType){
            7 ->
                EmptyChartHolder(ViewInflater.inflate(parent, R.layout.layout_item_no_dashboard_chart,
                    parent, false), viewType)
            0 ->
                GroupedBarChartHolder(ViewInflater.inflate(parent, R.layout.layout_item_dashboard_bar_chart,
                    parent, false), viewType)
            1 ->
                HorizontalBarChartHolder(ViewInflater.inflate(parent, R.layout.layout_item_dashboard_hbar_chart,
                    parent, false), viewType)
            2 ->
                LineChartHolder(ViewInflater.inflate(parent, R.layout.layout_item_dashboard_line_chart,
                    parent, false), viewType)
            3 ->
                PieChartHolder(ViewInflater.inflate(parent, R.layout.layout_item_dashboard_pie_chart,
                    parent, false), viewType)
            4 ->
                StackedBarChartHolder(ViewInflater.inflate(parent, R.layout.layout_item_dashboard_stacked_bar_chart,
                    parent, false), viewType)
            5 ->
                StackedHBarChartHolder(ViewInflater.inflate(parent, R.layout.layout_item_dashboard_stacked_hbar_chart,
                    parent, false), viewType)
            6 ->
                GaugeChartHolder(ViewInflater.inflate(parent, R.layout.layout_item_dashboard_gauge_chart,
                    parent, false), viewType)
            8 ->
                FlatTableChartHolder(ViewInflater.inflate(parent, R.layout.layout_item_dashboard_flat_table_chart,
                    parent, false), viewType)
            9 ->
                MapChartHolder(ViewInflater.inflate(parent, R.layout.layout_item_dashboard_map_chart,
                    parent, false), viewType)
            10 ->
                SingleStatChartHolder(ViewInflater.inflate(parent, R.layout.layout_item_dashboard_single_stat_chart,
                    parent, false), viewType)
            else -> EmptyChartHolder(ViewInflater.inflate(parent, R.layout.layout_item_no_dashboard_chart,
                parent, false), viewType)
        }
        // Listeners are set only at creation, so a recycled holder keeps the ones it was given
        // here.
        viewHolder.listener2 = clickListener
        viewHolder.listener = chartStyle
        return viewHolder
    }

    fun submitList(dataList: ArrayList<ChartViewData>) {
        // AsyncListDiffer ignores a submission of the same list instance it already holds, so a
        // list changed in place and submitted again shows nothing new; a fresh list has to be
        // passed.
        differ.submitList(dataList)
    }

}
