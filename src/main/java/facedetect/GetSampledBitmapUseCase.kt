/*
 * Shrinks a bitmap to at most 500px wide, crops its middle half vertically, caps that crop at
 * 500px tall and converts it to grayscale, all on the Default dispatcher. The downsized colour
 * bitmap and the grey crop are both returned in OutputBitmaps. The caller's input bitmap is
 * recycled when a new copy replaces it.
 */
package facedetect

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import base.UseCase

class GetSampledBitmapUseCase :
    UseCase<GetSampledBitmapParams, OutputBitmaps>() {

    override suspend fun execute(input: GetSampledBitmapParams): OutputBitmaps {

        return withContext(Dispatchers.Default) {

            val sample = input.sample

            // 500px is the limit of our picture resolution
            val thumbResolution = 500

            val width = sample.width
            val height = sample.height

            val ratio = height.toFloat() / width.toFloat()

            // Width is capped at 500 and height follows the aspect ratio, so a 1000x800 input
            // gives ratio 0.8 and a 500x400 bitmap.
            val scaledWidth = minOf(thumbResolution, width)
            val scaledHeight = (scaledWidth * ratio).toInt()

            // 1st pass, non-square, downsampled
            var bitmap = Bitmap.createScaledBitmap(
                sample,
                scaledWidth,
                scaledHeight,
                false
            )

            // The input is recycled only when scaling produced a new object, because the scaled
            // result can be the same bitmap.
            if (sample != bitmap) {
                sample.recycle()
            }

            var offsetY = bitmap.height * 0.25f

            // crop up to 25% of from top and bottom to make it squarish
            val thumbWidth = bitmap.width
            // The crop keeps the rows from 25% to 75% of the height, which is half the rows: a
            // height of 400 gives offsetY 100 and thumbHeight 200.
            val thumbHeight = bitmap.height * 0.75f - offsetY

            // crop up to 25% of from top and bottom to make it squarish
            val _bitmap = Bitmap.createBitmap(
                thumbWidth,
                thumbHeight.toInt(),
                Bitmap.Config.RGB_565
            )
            val canvas = Canvas(_bitmap)
            // Drawing at -offsetY shifts the top quarter above the canvas, so only the middle half
            // lands in it.
            canvas.drawBitmap(bitmap, 0f, -offsetY, null)

            // Scaling happens only when the crop is taller than 500, which needs a ratio above 2:
            // a 500x2000 bitmap crops to 500x1000 and scales to 250x500.
            val shouldScale = thumbHeight > thumbResolution

            var _thumb = if (shouldScale) {
                Bitmap.createScaledBitmap(
                    _bitmap,
                    (_bitmap.width.toFloat() / _bitmap.height * thumbResolution).toInt(),
                    thumbResolution,
                    true
                )
            } else _bitmap

            if (shouldScale) {
                _bitmap.recycle()
            }

            Log.d("GetSampledBitmap", "Bitmap w, h = ${bitmap.width},${bitmap.height}")
            Log.d("GetSampledBitmap", "Thumb w, h = ${_thumb.width},${_thumb.height}")

            val filterWidth = _thumb.width
            val filterHeight = _thumb.height

            // Convert to Grayscale
            val dstBmp = Bitmap.createBitmap(filterWidth, filterHeight, Bitmap.Config.RGB_565)
            val canvasFiltered = Canvas(dstBmp)
            val paint = Paint()

            // ITU-Standard values
            val cmMatrix =
                floatArrayOf(.3f, .59f, .11f, 0f, 0f, .3f, .59f, .11f, 0f, 0f, .3f, .59f, .11f, 0f, 0f, 0f, 0f, 0f, 1f, 0f)

            val colorFilter = ColorMatrixColorFilter(cmMatrix)
            paint.colorFilter = colorFilter

            canvasFiltered.drawBitmap(_thumb, 0f, 0f, paint)

            OutputBitmaps(bitmap, dstBmp)
        }
    }
}
