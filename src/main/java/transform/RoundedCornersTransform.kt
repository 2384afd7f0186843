/*
 * Rounds a bitmap's corners through Glide's TransformationUtils and gives Glide an identity for
 * the result. The disk cache key digest, equals and hashCode all combine the class id with the
 * radius, so transforms with the same radius share cached images and different radii do not.
 */
package transform

import android.graphics.Bitmap
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import java.nio.ByteBuffer
import java.security.MessageDigest

/** Glide transformation that rounds an image's corners by radius pixels. */
class RoundedCornersTransform(private val radius: Int) : BitmapTransformation() {

    /**
     * A fractional radius is truncated toward zero, so 8.9f rounds the corners with 8 pixels.
     */
    constructor(radius: Float) : this(radius.toInt())

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap =
        TransformationUtils.roundedCorners(pool, toTransform, radius)

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(ID.toByteArray(Key.CHARSET))
        messageDigest.update(ByteBuffer.allocate(4).putInt(radius).array())
    }

    override fun equals(other: Any?): Boolean = other is RoundedCornersTransform && other.radius == radius

    override fun hashCode(): Int = ID.hashCode() * 31 + radius

    private companion object {
        const val ID = "transform.RoundedCornersTransform"
    }
}
