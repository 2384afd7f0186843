/*
 * Shows notifications in a RecyclerView, taking rows from the list held by an AsyncListDiffer, so
 * a newly submitted list is diffed with NotificationDiffCallback and only changed rows are
 * rebound. onCreateViewHolder inflates one row layout and gives every holder the presenter as its
 * click listener. onBindViewHolder then fills the background, date and text from the model at that
 * position and sends row taps to that listener.
 */
package app.notification.listeners

import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView
import app.base.IndexedViewHolder
import app.base.ItemClickListener
import app.form.FieldUtils
import app.workflow.DateTimeUtils
import com.caltedor.android.R
import com.caltedor.android.model.NotificationModel
import java.util.Locale

class NotificationAdapter(val presenter: ItemClickListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds the list the adapter shows. submitList diffs it off the main thread and sends the
     * resulting updates to this adapter, so every item read goes through currentList.
     */
    val differ = AsyncListDiffer(this, NotificationDiffCallback())

    override fun getItemCount(): Int {
        return differ.currentList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holder = (holder as NotificationViewHolder)
        val notificationModel = differ.currentList[position]
        // Status 3 gets a white card and any other status gets the notification_unread color. Both
        // branches set a color because a recycled row keeps the previous row's background.
        if (notificationModel.status == 3) {
            (holder.itemView.findViewById<View>(R.id.card) as LinearLayout).setBackgroundColor(
                ContextCompat.getColor(holder.context, R.color.white)
            )
        } else {
            (holder.itemView.findViewById<View>(R.id.card) as LinearLayout).setBackgroundColor(
                ContextCompat.getColor(holder.context, R.color.notification_unread)
            )
        }
        (holder.itemView.findViewById<View>(R.id.dateTimeTv) as TextView).text =
            if (notificationModel.createDate != null) {
                val date = DateTimeUtils.getLocalTime(notificationModel.createDate)
                // Current locale of the device configuration
                val config = holder.context.resources.configuration
                // API 24 and up read the first entry of the configuration's locale list, and older
                // releases fall back to the single locale field.
                val locale: Locale =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) config.locales[0]!! else config.locale
                // The pattern gives an abbreviated weekday, a two-digit day, an abbreviated month,
                // a four-digit year and 12-hour time with an AM/PM marker. A null createDate shows
                // the blank-data label instead.
                FieldUtils.formatDateWithLocale(
                    date,
                    "EEE dd MMM yyyy hh:mm aa",
                    locale
                )
            } else holder.context.getString(R.string.label_blank_data)
        (holder.itemView.findViewById<View>(R.id.contentTv) as TextView).text = notificationModel.displayText
            ?: ""
        // Positions are read when the row is tapped, but the model is the one captured at bind
        // time. The fixed 34 is passed through as is, and nothing happens when the holder has no
        // listener.
        holder.itemView.setOnClickListener { holder.listener?.onItemClick(it, holder.bindingAdapterPosition, holder.position, 34, notificationModel) }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_item_notification, parent, false)
        val holder = NotificationViewHolder(itemView, viewType)
        holder.listener = presenter
        return holder
    }

    class NotificationViewHolder(itemView: View, viewType: Int) :
        IndexedViewHolder(itemView, viewType) {

        companion object {
            const val VIEW_TYPE = 0
        }
    }
}
