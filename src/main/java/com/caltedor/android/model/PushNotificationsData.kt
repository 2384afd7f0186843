package com.caltedor.android.model

/**
 * Count is held separately and is not derived from the list size.
 */
class PushNotificationsData {
    var Count = 0
    var PushNotifications: ArrayList<NotificationModel?>? = null
}
