/*
 * Callback that receives the Reminder a user has picked.
 */
package app.fielddesc.dialog

import com.caltedor.android.model.Reminder

interface ReminderListener {
    fun onReminderSelected(reminder: Reminder)
}
