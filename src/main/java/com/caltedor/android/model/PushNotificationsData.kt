/*
 * Gson target holding a Count and a nullable list of notifications, where any entry may be null.
 */
package com.caltedor.android.model

import com.google.gson.annotations.SerializedName

class PushNotificationsData {
    @SerializedName("Count") var count = 0
    @SerializedName("PushNotifications") var pushNotifications: ArrayList<NotificationModel?>? = null
}
