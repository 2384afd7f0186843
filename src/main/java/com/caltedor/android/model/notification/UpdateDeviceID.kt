/*
 * Wraps one device ID that Gson writes under the DeviceId key.
 */
package com.caltedor.android.model.notification

import com.google.gson.annotations.SerializedName

data class UpdateDeviceID(
    @SerializedName("DeviceId") val deviceId: String
)
