/*
 * Callbacks for app grid events; the adapter also reads getNotifications to count badges.
 */
package app.appgrid

import com.caltedor.android.model.App
import com.caltedor.android.model.NotificationModel

interface AppGridListener {
    fun onAppClick(app: App)
    fun onAppLongPress(app: App)
    fun onRefresh()
    fun getNotifications(): List<NotificationModel>?
    fun onSiteOpen(siteApiUrl: String)
}
