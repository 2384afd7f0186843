/*
 * Adds a reminder picked in a dialog to the activity's reminder list unless a matching one is
 * already there, then redraws the reminder list.
 */
package app.schedule.listeners

import androidx.recyclerview.widget.RecyclerView
import android.widget.Toast
import app.adapters2.ReminderAdapter
import app.fielddesc.dialog.ReminderListener
import com.caltedor.android.R
import com.caltedor.android.model.Reminder
import com.caltedor.android.view.schedules.AddScheduleActivity

class ReminderAddListener(private val activity: AddScheduleActivity) : ReminderListener {
    override fun onReminderSelected(reminder: Reminder) {
        // Reminders match on medium, offsetType and offsetValue only. For example, an existing
        // reminder with the same medium and offset blocks the new one even if other fields differ.
        val isReminderExists = activity.reminders.any { existing ->
            existing.medium == reminder.medium && existing.offsetType == reminder.offsetType && existing.offsetValue == reminder.offsetValue
        }
        if (isReminderExists) {
            Toast.makeText(activity, R.string.reminder_exists, Toast.LENGTH_SHORT).show()
            // Returning here leaves both the list and the view unchanged.
            return
        }
        activity.reminders.add(reminder)
        val reminderRecyclerView: RecyclerView = activity.findViewById(R.id.reminderRecyclerView)
        // The cast assumes the reminder list's adapter is a ReminderAdapter; a missing or
        // different adapter makes it throw.
        val reminderAdapter = reminderRecyclerView.adapter as ReminderAdapter
        reminderAdapter.notifyDataSetChanged()
    }
}
