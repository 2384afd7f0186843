package com.caltedor.android.model

import com.google.gson.annotations.SerializedName

/**
 * Carries user and device details as one object, and Gson serializes each property under its
 * capitalized SerializedName key, such as UserId.
 */
data class ParamRegisterDevice(
    @SerializedName("UserId")
    val userId: String,
    @SerializedName("DeviceId")
    val deviceId: String,
    @SerializedName("DeviceName")
    val deviceName: String,
    @SerializedName("DeviceModel")
    val deviceModel: String,
    @SerializedName("DeviceOS")
    val deviceOS: String,
    @SerializedName("DeviceSessionId")
    val deviceSessionId: String
)
