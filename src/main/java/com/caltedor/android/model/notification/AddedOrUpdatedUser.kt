/*
 * Gson maps the JSON keys UserAppRoles and UserId onto a user's app-role list and ID.
 */
package com.caltedor.android.model.notification

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class AddedOrUpdatedUser(
    @SerializedName("UserAppRoles") val userAppRoles: ArrayList<UserAppRoles>,
    @SerializedName("UserId") val userId: String? = null
)
