/*
 * Holds one thumbnail or preview record parsed from JSON, each property mapped by SerializedName
 * to a capitalised key, with video details nested in VideoMeta.
 */
package com.caltedor.android.model.thumbnail

import com.google.gson.annotations.SerializedName

/**
 * AppId, both image dimensions and ResponseSizeInByte are non-nullable; all the other fields may
 * be null.
 */
data class ThumbnailInfo(
    @SerializedName("AppId") val appId: String,
    @SerializedName("SiteName") val siteName: String?,
    @SerializedName("Locale") val locale: String?,
    @SerializedName("Type") val type: String?,
    @SerializedName("Title") val title: String?,
    @SerializedName("Description") val description: String?,
    @SerializedName("Url") val url: String?,
    @SerializedName("OriginalThumbURL") val originalThumbURL: String?,
    @SerializedName("ThumbURL") val thumbURL: String?,
    @SerializedName("ImageHeight") val imageHeight: Int,
    @SerializedName("ImageWidth") val imageWidth: Int,
    @SerializedName("Audio") val audio: String?,
    @SerializedName("Video") val video : VideoMeta?,
    @SerializedName("ResponseSizeInByte") val responseSizeInByte: Int
)
