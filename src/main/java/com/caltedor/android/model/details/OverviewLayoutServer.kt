/*
 * Gson reads a layout into this class: its ColumnSpan plus optional Details and Items, each null
 * when its key is missing.
 */
package com.caltedor.android.model.details

import com.google.gson.annotations.SerializedName

data class OverviewLayoutServer(
    @SerializedName("ColumnSpan")
    val columnSpan: Int,
    @SerializedName("Details")
    val details: OverviewDetailsServer?,
    @SerializedName("Items")
    val items: List<OverviewItemServer>?
)
