/*
 * Tells the chart list differ that items with the same id are the same chart, and that such a
 * chart needs rebinding only when the two items are no longer equal.
 */
package app.dashboard.adapter

import androidx.recyclerview.widget.DiffUtil
import com.caltedor.android.model.dashboard.ChartViewData

class ChartDiffCallback : DiffUtil.ItemCallback<ChartViewData>() {
    override fun areContentsTheSame(oldItem: ChartViewData, newItem: ChartViewData): Boolean {
        return oldItem == newItem
    }

    override fun areItemsTheSame(oldItem: ChartViewData, newItem: ChartViewData): Boolean {
        return oldItem.id == newItem.id
    }

}
