package storage

import android.content.Context
import android.graphics.Bitmap
import java.io.File
import java.io.FileOutputStream

/**
 * Writes the face captures to the app's cache, one JPEG per name (FRONT, LEFT, RIGHT); a later
 * capture under the same name replaces the earlier file. A null bitmap leaves an empty file.
 */
class ImageSaver private constructor(private val context: Context) {

    fun save(name: String, bitmap: Bitmap?): File {
        val directory = File(context.cacheDir, "face_capture").apply { mkdirs() }
        val file = File(directory, "$name.jpg")
        FileOutputStream(file).use { bitmap?.compress(Bitmap.CompressFormat.JPEG, 100, it) }
        return file
    }

    companion object {
        @Volatile
        private var instance: ImageSaver? = null

        @JvmStatic
        fun getInstance(context: Context): ImageSaver =
            instance ?: synchronized(this) {
                instance ?: ImageSaver(context.applicationContext).also { instance = it }
            }
    }
}
