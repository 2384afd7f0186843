/*
 * Base view holder for recycler rows whose subclasses fill their views from one SyncData in bind.
 */
package app.ui.recycler

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.sync.SyncData

abstract class BaseItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    abstract fun bind(data: SyncData)
}
