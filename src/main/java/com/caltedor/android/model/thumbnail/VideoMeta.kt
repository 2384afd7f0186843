/*
 * Describes the video attached to a ThumbnailInfo, mapped from capitalised JSON keys; width and
 * height are non-nullable integers, and the rest may be null.
 */
package com.caltedor.android.model.thumbnail

import com.google.gson.annotations.SerializedName

data class VideoMeta(
    @SerializedName("Content") val content: String?,
    @SerializedName("Type") val type : String?,
    @SerializedName("Width") val width: Int,
    @SerializedName("Height") val height: Int,
    @SerializedName("Tag") val tag: String?,
    @SerializedName("SecureUrl") val secureUrl: String?,
)
