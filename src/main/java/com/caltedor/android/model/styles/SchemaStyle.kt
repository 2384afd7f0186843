package com.caltedor.android.model.styles

import com.google.gson.annotations.SerializedName

/**
 * Each new instance gets the shared DetailStyle.DEFAULT object, so mutating detail affects other
 * schemas.
 */
data class SchemaStyle(
    @SerializedName("Detail") var detail: DetailStyle = DetailStyle.DEFAULT,
    @SerializedName("List") var list: ListStyle = ListStyle.DEFAULT
) : Style() {

    companion object {
        // A fresh instance on every access, since the style is mutable
        val DEFAULT: SchemaStyle
            get() = SchemaStyle()

    }

}
