/*
 * Links one app ID to one role ID for Gson mapping.
 */
package com.caltedor.android.model.notification

import com.google.gson.annotations.SerializedName

data class UserAppRoles(
    @SerializedName("AppId") val appId: String,
    @SerializedName("RoleId") val roleId: String
)
