/*
 * Wraps the source bitmap for GetSampledBitmapUseCase; equals, hashCode and toString all delegate
 * to sample, so two params match exactly when their bitmaps compare equal.
 */
package facedetect

import android.graphics.Bitmap

class GetSampledBitmapParams(val sample: Bitmap) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is GetSampledBitmapParams) return false

        if (sample != other.sample) return false

        return true
    }

    override fun hashCode(): Int {
        return sample.hashCode()
    }

    override fun toString(): String {
        return ("ParamsGetSampledBitmap(sample=${sample})")
    }

}
