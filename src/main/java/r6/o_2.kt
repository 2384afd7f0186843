/*
 * A Glide bitmap transformation that rounds corners by a fixed radius. Equality, hash and the disk
 * cache key all derive from the class id plus the radius, so instances with equal radii share
 * cached results.
 */
package r6

import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import java.nio.ByteBuffer
import java.security.MessageDigest

/** Image transformation that rounds the corners of a loaded bitmap by [radius] pixels. */
class o_2(private val radius: Int) : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap =
        TransformationUtils.roundedCorners(pool, toTransform, radius)

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(ID_BYTES)
        // Writes the radius as four big-endian bytes after the id, so radius 8 and radius 16 give
        // different cache keys.
        messageDigest.update(ByteBuffer.allocate(4).putInt(radius).array())
    }

    override fun equals(other: Any?): Boolean = other is o_2 && other.radius == radius

    override fun hashCode(): Int = ID.hashCode() * 31 + radius

    private companion object {
        const val ID = "r6.o_2"
        val ID_BYTES: ByteArray = ID.toByteArray(Charsets.UTF_8)
    }
}
