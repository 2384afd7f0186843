/*
 * Encodes text with ZXing's MultiFormatWriter into a bit matrix and copies it into an ARGB bitmap;
 * a WriterException reaches the caller.
 */
package app.workflow

import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException

/**
 * Draws a barcode (such as a QR code) of a text as a black-on-white bitmap.
 */
class QrBitmapEncoder {
    @Throws(WriterException::class)
    fun encode(contents: String, format: BarcodeFormat, width: Int, height: Int): Bitmap {
        val matrix = MultiFormatWriter().encode(contents, format, width, height)
        // Sized from the matrix, not from the requested width and height.
        val pixels = IntArray(matrix.width * matrix.height)
        for (y in 0 until matrix.height) {
            for (x in 0 until matrix.width) {
                // Row-major index: with width 100, pixel x 3, y 2 lands at 203.
                pixels[y * matrix.width + x] = if (matrix.get(x, y)) Color.BLACK else Color.WHITE
            }
        }
        return Bitmap.createBitmap(pixels, matrix.width, matrix.height, Bitmap.Config.ARGB_8888)
    }
}
