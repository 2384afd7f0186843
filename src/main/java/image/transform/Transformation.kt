package image.transform

import android.graphics.Bitmap
import coil.bitmap.BitmapPool
import coil.size.Size

/**
 * A class for transforming [android.graphics.Bitmap]s.
 */
interface Transformation : coil.transform.Transformation {

    /** Return a stable key that uniquely identifies the transformations applied to this instance. */
    override fun key(): String

    /** Return the transformed input. */
    override suspend fun transform(pool: BitmapPool, input: Bitmap, size: Size): Bitmap

}
