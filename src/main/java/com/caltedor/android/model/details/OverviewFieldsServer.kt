/*
 * Gson fills one entry of the "Fields" array from its Name, ShouldStick and ShowLabel keys,
 * matched case-sensitively.
 */
package com.caltedor.android.model.details

import com.google.gson.annotations.SerializedName

data class OverviewFieldsServer(
    @SerializedName("Name")
    val name: String,
    @SerializedName("ShouldStick")
    val shouldStick: Boolean,
    @SerializedName("ShowLabel")
    val showLabel: Boolean,
)
