/*
 * Holds an Id and an integer Status, mapped to JSON by Gson.
 */
package com.caltedor.android.model

import com.google.gson.annotations.SerializedName

data class ParamUpdateStatus(
    @SerializedName("Id")
    val id: String,
    @SerializedName("Status")
    val status: Int
)
