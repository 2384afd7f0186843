/*
 * Extends User with TypeId and UserCreatedFrom (default 2); @Transient makes Gson skip its userId
 * property.
 */
package com.caltedor.android.model

import com.google.gson.annotations.SerializedName

data class UserRecordViewModel(@Transient val userId: String, @SerializedName("TypeId") val typeId: String,
                               @SerializedName("UserCreatedFrom") val createdFrom: Int = 2) : User(userId)
