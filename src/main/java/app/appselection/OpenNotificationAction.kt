/*
 * Starts the notification screen when its drawer item runs; the app selection activity is not
 * finished and stays beneath it.
 */
package app.appselection

import android.content.Intent
import com.caltedor.android.view.apploader.AppSelectionActivity
import com.caltedor.android.view.notification.NotificationActivity

/** Drawer action: opens the notification list. */
class OpenNotificationAction(private val activity: AppSelectionActivity) : () -> Unit {
    override fun invoke() {
        activity.startActivity(Intent(activity, NotificationActivity::class.java))
    }
}
