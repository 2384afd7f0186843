/*
 * Shows one SyncData record as four text rows: name, id, a status label and message. It then
 * colors the status and message text by status code. Views are looked up once when the holder is
 * created, while bind runs again each time a row is recycled. Each run overwrites every text and
 * both colors, so nothing from a previous record survives.
 */
package app.ui.recycler

import android.view.View
import android.widget.TextView
import app.sync.SyncData
import com.caltedor.android.R

class DetailItemViewHolder(itemView: View) : BaseItemViewHolder(itemView) {

    val typeView: TextView = itemView.findViewById(R.id.type)
    val methodUrlView: TextView = itemView.findViewById(R.id.methodUrl)
    val statusView: TextView = itemView.findViewById(R.id.status)
    val messageView: TextView = itemView.findViewById(R.id.message)

    override fun bind(data: SyncData) {

        // A null name shows the no_data label, but a null message shows label_blank_data
        // instead.
        typeView.text = data.name ?: itemView.context.getString(R.string.no_data)

        methodUrlView.text = data.id.toString()

        // Status label; falls back to the blank-data label when no text could be resolved
        statusView.text = when (data.status) {
            1 -> itemView.context?.getString(R.string.in_progress)
            2 -> itemView.context?.getString(R.string.synced)
            3 -> itemView.context?.getString(R.string.network_error)
            4 -> itemView.context?.getString(R.string.server_error)
            5 -> itemView.context?.getString(R.string.local_error)
            else -> itemView.context?.getString(R.string.pending)
        } ?: itemView.context.getString(R.string.label_blank_data)

        messageView.text = data.message ?: itemView.context.getString(R.string.label_blank_data)


        // Apply colors based on status
        val color = when (data.status) {
            2 -> r2.b_2.b(
                itemView.context,
                R.color.active_pivot_queue
            ) // Success/Synced
            3 -> r2.b_2.b(
                itemView.context,
                R.color.inactive_pivot_queue
            ) // Error
            4 -> r2.b_2.b(
                itemView.context,
                R.color.inactive_pivot_queue
            ) // Error
            5 -> r2.b_2.b(
                itemView.context,
                R.color.inactive_pivot_queue
            ) // Error
            1 -> r2.b_2.b(
                itemView.context,
                R.color.default_text_color
            ) // In progress
            else -> r2.b_2.b(
                itemView.context,
                R.color.prussian_blue_60
            ) // Pending/Other
        }
        // Status and message share the color; typeView and methodUrlView keep whatever color the
        // layout gives them.
        statusView.setTextColor(color)
        messageView.setTextColor(color)
    }
}
