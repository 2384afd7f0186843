package com.caltedor.android.model.styles

import com.google.gson.annotations.SerializedName

/**
 * isExpanded has no serialized name, so it keeps its Kotlin name; sectionStyle defaults to 3,
 * matching DetailStyle.DEFAULT.
 */
data class DetailBodyStyle(
    @SerializedName("sectionStyle") var sectionStyle: Int = 3,
    @SerializedName("labelStyle") var labelStyle: Int = 1,
    @SerializedName("hasChild") var hasChild: Boolean = false,
    var isExpanded: Boolean = false
) : Style() {
    companion object {
        // A fresh instance on every access, since the style is mutable
        val DEFAULT: DetailBodyStyle
            get() = DetailBodyStyle()
    }
}
