/*
 * A no-argument function object the drawer can keep as a click action; each invoke starts
 * NotificationActivity from MainActivity.
 */
package app.main.listeners

import android.content.Intent
import com.caltedor.android.view.main.MainActivity
import com.caltedor.android.view.notification.NotificationActivity

/** Opens the notifications screen from the drawer. */
class OpenNotificationsAction(val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        activity.startActivity(Intent(activity, NotificationActivity::class.java))
    }
}
