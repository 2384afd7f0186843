/*
 * Describes each Reminder as one sentence built from its offset amount, offset unit, trigger and
 * delivery medium. onBindViewHolder maps the three numeric codes to localized strings, each with a
 * fallback for codes that are not listed. It then fills the reminder_schedule resource in a fixed
 * argument order. When each holder is created, it shows or hides its cancel icon according to
 * showCancel and attaches a click listener to the icon.
 */
package app.adapters2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.base.IndexedViewHolder
import app.clients.ItemClickListener
import com.caltedor.android.R
import com.caltedor.android.model.Reminder

class ReminderAdapter(
    val reminderList: ArrayList<Reminder>,
    val showCancel: Boolean
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return reminderList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vh = holder as ReminderViewHolder
        val reminder = reminderList[position]

        // Medium codes other than 0 and 2 all show the push string.
        val mediumValue = when (reminder.medium) {
            0 -> vh.context.getString(R.string.email_str) // email
            2 -> vh.context.getString(R.string.sms_str) // sms
            else -> vh.context.getString(R.string.push_str)
        }
        // Codes 0 to 3 and 5 map to minute, hour, day, week and year; 4 and any other code fall
        // back to month.
        val offsetValue = when (reminder.offsetType) {
            0 -> vh.context.getString(R.string.minute)
            1 -> vh.context.getString(R.string.hour)
            2 -> vh.context.getString(R.string.day)
            3 -> vh.context.getString(R.string.week)
            5 -> vh.context.getString(R.string.year)
            else -> vh.context.getString(R.string.month)
        }
        val triggerValue = when (reminder.trigger) {
            1 -> vh.context.getString(R.string.after) // after
            2 -> vh.context.getString(R.string.on_time) // on time
            else -> vh.context.getString(R.string.before)
        }

        // For example, offsetValue 15, offsetType 0, trigger 0 and medium 2 fill the arguments
        // with "15", then the minute, before and sms strings, in that order.
        vh.textView.text = vh.context.getString(
            R.string.reminder_schedule,
            reminder.offsetValue.toString(), offsetValue, triggerValue, mediumValue
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ReminderViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.layout_item_reminder, parent, false), viewType
        )
    }

    inner class ReminderViewHolder(view: View, viewType: Int) : IndexedViewHolder(view, viewType) {
        val textView: TextView = view.findViewById(R.id.text)
        val cancelView: ImageView = view.findViewById(R.id.ivCancel)

        init {
            // showCancel is fixed when the adapter is built, so visibility is set once per holder
            // rather than on every bind.
            cancelView.visibility = if (showCancel) View.VISIBLE else View.GONE
            cancelView.setOnClickListener(ItemClickListener(this, this@ReminderAdapter))
        }
    }
}
