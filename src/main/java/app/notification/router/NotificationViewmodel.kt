/*
 * Holds a notification list screen's state and exposes four entry points, each launching one
 * coroutine in viewModelScope. The coroutine bodies are extension functions in sibling files. load
 * fills notifications or sets loading, and update runs the search use case. delete removes one
 * notification locally and on the server, and removeAll deletes the current app's notifications
 * and queues a sync record. Launches are not awaited, so overlapping calls run concurrently and
 * nothing here orders them.
 */
package app.notification.router

import android.app.NotificationManager
import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.domain.usecase.GetAppNotifications
import app.domain.usecase.GetSearchNotification
import app.domain.usecase.PostDeleteNotificationWorks
import app.domain.usecase.RemoveLocalNotification
import app.domain.usecase.RemoveServerNotification
import app.sync.SyncManager
import com.caltedor.android.model.NotificationModel
import kotlinx.coroutines.launch

class NotificationViewModel(
    val postDeleteNotificationWorks: PostDeleteNotificationWorks,
    val getAppNotificaitons: GetAppNotifications,
    val removeLocalNotificaitons: RemoveLocalNotification,
    val removeServerNotificaitons: RemoveServerNotification,
    val getSearchNotification: GetSearchNotification,
    notificationManager: NotificationManager,
    val syncManager: SyncManager
) : BaseViewModel() {
    /**
     * Set only by loadAppNotifications, and left unchanged when there is no current app id.
     */
    val notifications = MutableLiveData<List<NotificationModel>>()
    val loading = MutableLiveData<Boolean>()

    fun load() {
        viewModelScope.launch { loadAppNotifications() }
    }

    fun update() {
        viewModelScope.launch { addNewNotifications() }
    }

    fun delete(notification: NotificationModel, context: Context) {
        viewModelScope.launch { removeNotification(notification, context) }
    }

    fun removeAll() {
        viewModelScope.launch { removeAllNotification() }
    }
}
