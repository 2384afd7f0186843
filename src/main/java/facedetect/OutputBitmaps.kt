/*
 * Pairs the downsized colour bitmap with its grayscale thumbnail; equality compares both bitmaps,
 * and the hash combines theirs with the usual multiply-by-31 step so that equal pairs hash alike.
 */
package facedetect

import android.graphics.Bitmap

class OutputBitmaps(val original: Bitmap, val thumbnail: Bitmap) {
    override fun equals(other: Any?) =
        when {
            this === other -> true

            other !is OutputBitmaps -> false

            original != other.original -> false

            thumbnail != other.thumbnail -> false

            else -> true
        }

    override fun hashCode() = original.hashCode() * 31 + thumbnail.hashCode()

    override fun toString(): String {
        return "OutputBitmaps(bitmap=${original}, thumb=${thumbnail})"
    }

}
