/*
 * Tells the multimedia list's differ that entries with equal ids are the same row, and that a row
 * is redrawn only when equals reports changed contents.
 */
package app.ui.list

import androidx.recyclerview.widget.DiffUtil
import com.caltedor.android.model.MultimediaFileViewData

class MultimediaDiffCallback : DiffUtil.ItemCallback<MultimediaFileViewData>() {
    override fun areContentsTheSame(oldItem: MultimediaFileViewData, newItem: MultimediaFileViewData): Boolean {
        return oldItem == newItem
    }

    override fun areItemsTheSame(oldItem: MultimediaFileViewData, newItem: MultimediaFileViewData): Boolean {
        return oldItem.id == newItem.id
    }
}
