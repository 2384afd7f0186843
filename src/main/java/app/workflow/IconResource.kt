/*
 * Holds an icon as an id, a URL and a bitmap, with equality over all three fields.
 */
package app.workflow

import android.graphics.Bitmap

class IconResource(
    val iconId : String?,
    val iconUrl: String?,
    val iconImage: Bitmap?
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IconResource) return false
        if (iconId != other.iconId) return false
        if (iconUrl != other.iconUrl) return false
        if (iconImage != other.iconImage) return false

        return true
    }

    /**
     * Hashing combines the fields with the usual multiply-by-31 scheme. It requires iconId and
     * iconImage to be non-null, or it throws NullPointerException.
     */
    override fun hashCode(): Int {
        var hash = iconId!!.hashCode()
        hash = hash * 31 + (iconUrl?.hashCode() ?: 0)
        hash = hash * 31 + iconImage!!.hashCode()
        return hash
    }

    override fun toString(): String {
        return "IconResource(id=${iconId}, url=${iconUrl}, image=${iconImage})"
    }
}
