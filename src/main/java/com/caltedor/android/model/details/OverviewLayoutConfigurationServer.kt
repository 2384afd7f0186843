/*
 * Gson reads an item's grid placement from the StartColumn, StartRow, ColumnSpan and RowSpan keys,
 * with no defaults, unlike OverviewLayoutConfiguration.
 */
package com.caltedor.android.model.details

import com.google.gson.annotations.SerializedName

data class OverviewLayoutConfigurationServer(
    @SerializedName("StartColumn")
    val startColumn: Int,
    @SerializedName("StartRow")
    val startRow: Int,
    @SerializedName("ColumnSpan")
    val columnSpan: Int,
    @SerializedName("RowSpan")
    val rowSpan: Int

)
