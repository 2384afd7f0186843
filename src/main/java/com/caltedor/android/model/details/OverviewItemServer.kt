/*
 * Gson reads one "Items" entry into this class: an integer type, a layout placement, and metadata
 * that is null when MetaData is absent.
 */
package com.caltedor.android.model.details

import com.google.gson.annotations.SerializedName

data class OverviewItemServer(
    @SerializedName("ItemType")
    val itemType: Int,
    @SerializedName("MetaData")
    val metaData: OverviewMetaDataServer?,
    @SerializedName("LayoutConfiguration")
    val layoutConfiguration: OverviewLayoutConfigurationServer
)
