/*
 * Immutable list column and label style numbers, both 1 by default, so one shared DEFAULT instance
 * is used.
 */
package com.caltedor.android.model.styles

import com.google.gson.annotations.SerializedName

data class ListStyle(
    @SerializedName("ColumnStyle") val columnStyle: Int = 1,
    @SerializedName("LabelStyle") val labelStyle: Int = 1
) : Style() {

    companion object {
        val DEFAULT = ListStyle()
    }
}
