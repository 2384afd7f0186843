/*
 * One image as Base64 text, together with its integer position.
 */
package com.caltedor.android.model

import com.google.gson.annotations.SerializedName

data class BiometricRowData(
    @SerializedName("Position")
    val position: Int,
    @SerializedName("Base64Image")
    val Base64Image: String
)
