/*
 * Crops a bitmap to a circle inscribed in its shorter side, as a Coil transformation. A square
 * output bitmap is taken from the pool and an anti-aliased disc is drawn on it. The input is then
 * drawn centered over the disc with SRC_IN, so only pixels inside the disc remain.
 */
package image.transform

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import coil.bitmap.BitmapPool
import coil.size.Size
import matching.AppMatchingUtil
import kotlin.math.min

/** A [Transformation] that crops an image into a circle. */
class CircleCropTransformation : Transformation {

    private companion object {
        val srcInXfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
    }

    override fun key() = CircleCropTransformation::class.java.name

    override suspend fun transform(pool: BitmapPool, input: Bitmap, size: Size): Bitmap {
        val width = input.width
        val height = input.height
        val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)

        // Example: a 200x100 input gives a 100x100 output with r = 50, and the input is drawn at
        // (-50, 0), so its middle 100 columns fill the square.
        var mSquareSize = min(width, height)

        val r = mSquareSize / 2f

        val output = pool.get(mSquareSize, mSquareSize, AppMatchingUtil.getConfig(input))
        val canvas = Canvas(output)

        canvas.drawCircle(r, r, r, paint)
        // SRC_IN keeps source pixels only where the destination is already painted, so the disc
        // must be drawn before the bitmap.
        paint.xfermode = srcInXfermode
        canvas.drawBitmap(input, r - width / 2f, r - height / 2f, paint)
        return output
    }

    /**
     * All instances are equal and share one key, because the crop takes no settings.
     */
    override fun equals(other: Any?) = other is CircleCropTransformation

    override fun hashCode() = javaClass.hashCode()

    override fun toString() = "CircleCropTransformation()"

}
