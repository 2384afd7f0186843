/*
 * Tells the differ how to compare notifications: rows match by id, and a matched row counts as
 * unchanged only when the models are equal and their status values also agree, so a status change
 * forces a rebind.
 */
package app.notification.listeners

import androidx.recyclerview.widget.DiffUtil
import com.caltedor.android.model.NotificationModel

class NotificationDiffCallback : DiffUtil.ItemCallback<NotificationModel>() {
    override fun areItemsTheSame(
        oldItem: NotificationModel,
        newItem: NotificationModel
    ): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(
        oldItem: NotificationModel,
        newItem: NotificationModel
    ): Boolean {
        return oldItem == newItem && oldItem.status == newItem.status
    }
}
