/*
 * Pairs the old and new device IDs, which Gson writes as OldDeviceId and NewDeviceId.
 */
package com.caltedor.android.model.notification

import com.google.gson.annotations.SerializedName

data class ParamUpdateDeviceID(
    @SerializedName("OldDeviceId") val oldDeviceId: String?,
    @SerializedName("NewDeviceId") val newDeviceId: String?
)
