package app.storage

import android.content.Context
import android.os.Environment
import android.util.Base64
import com.caltedor.android.model.Finger
import com.caltedor.datamodel.FingerData
import java.io.File

/**
 * Where the app keeps its files: the base directory inside the app's private storage (pictures
 * taken for upload, recordings, fingerprint images), the cache, and the app's external media and
 * download folders.
 */
class AppDirectories private constructor(private val context: Context) {

    /** The app's private files directory. */
    val baseDirectory: File
        get() = context.filesDir

    /** Where pictures taken for upload are written. */
    fun getDirectory(): File = baseDirectory

    fun getCacheDir(): File = context.cacheDir

    fun getImageDirectory(): File = File(baseDirectory, "images").apply { mkdirs() }

    /** The app's external pictures folder, or the base directory when there is no external storage. */
    fun getExternalMediaDirectory(context: Context): File =
        context.getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: baseDirectory

    /** The app's external download folder, or a "Download" folder in the base directory. */
    fun getDownloadDir(context: Context): File =
        context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) ?: File(baseDirectory, "Download")

    /** Writes a captured finger's image (sent as Base64) to a file and returns the file's path. */
    fun saveFingerData(context: Context, finger: Finger): String {
        val directory = File(context.filesDir, "fingerprints").apply { mkdirs() }
        val file = File(directory, "finger_${finger.pos}")
        file.writeBytes(Base64.decode(finger.base64String, Base64.DEFAULT))
        return file.absolutePath
    }

    /**
     * Copies a captured finger's image (read from its fileUri, else from its current filePath)
     * into the fingerprints folder and returns the copy's path. With nothing to read, the current
     * path is kept.
     */
    fun saveFingerData(context: Context?, finger: FingerData): String? {
        val ctx = context ?: this.context
        val directory = File(ctx.filesDir, "fingerprints").apply { mkdirs() }
        val file = File(directory, "finger_${finger.identifier}.${finger.dataType.name.lowercase()}")
        if (finger.filePath == file.absolutePath) return finger.filePath
        val input = finger.fileUri?.let { ctx.contentResolver.openInputStream(it) }
            ?: finger.filePath?.let { path -> File(path).takeIf { it.exists() }?.inputStream() }
            ?: return finger.filePath
        input.use { source -> file.outputStream().use { source.copyTo(it) } }
        return file.absolutePath
    }

    /** The local path of a captured finger's image, stored in the fingerprints folder first. */
    fun getFilePath(context: Context?, finger: FingerData): String? = saveFingerData(context, finger)

    companion object {
        @Volatile
        private var instance: AppDirectories? = null

        @JvmStatic
        fun getInstance(context: Context): AppDirectories =
            instance ?: synchronized(this) {
                instance ?: AppDirectories(context.applicationContext).also { instance = it }
            }

        @JvmStatic
        fun from(context: Context): AppDirectories = getInstance(context)
    }
}
