package app.image

import android.graphics.Bitmap

/**
 * Work that produces a bitmap; the result goes to [callback].
 */
class BitmapWorker(val callback: Callback) {
    /** Receives the bitmap a [BitmapWorker] produced. */
    fun interface Callback {
        fun onBitmap(bitmap: Bitmap)
    }
}
