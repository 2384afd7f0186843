/*
 * Gson maps the RemovedFromApps strings and UserId here; the list may be null, and userId defaults
 * to null.
 */
package com.caltedor.android.model.notification

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class UserDeletedNotification(
    @SerializedName("RemovedFromApps") val removedFromApps: ArrayList<String>?, @SerializedName("UserId") val userId: String? = null
)
