/*
 * Copies a recorded video at sourcePath into shared storage and returns the copy's path, or null
 * on any failure. It is a suspend function object, so callers invoke it with a CoroutineScope, and
 * all work runs on the IO dispatcher. On API 28 and lower it copies the bytes into a file under
 * the app's external media directory. On newer releases it inserts a pending MediaStore entry
 * under Movies/<app name>, streams the bytes into it, clears the pending flag, and reads the DATA
 * column back as the path.
 */
package app.recordvideo

import android.content.Context
import android.content.ContentValues
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import app.base.AppDispatchers
import app.storage.AppDirectories
import app.workflow.Logger
import com.caltedor.android.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.Calendar

class SaveVideoPathCoroutine(
    private val context: Context,
    private val sourcePath: String,
) : suspend (CoroutineScope) -> String? {
    override suspend fun invoke(scope: CoroutineScope): String? = withContext(AppDispatchers.ioDispatcher) {
        val sourceFile = File(sourcePath)
        // The name is the current epoch milliseconds plus .mp4; for example, a time of 123456 ms
        // gives 123456.mp4.
        val destinationFileName = "${Calendar.getInstance().timeInMillis}.mp4"
        var destinationFile: File?
        return@withContext if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            val directory = AppDirectories.getInstance(context).getExternalMediaDirectory(context)
            destinationFile = File(
                directory,
                destinationFileName,
            )
            // The result of mkdirs is not checked, so if it fails, FileOutputStream throws an
            // IOException and the catch returns null.
            if (!directory.exists()) {
                directory.mkdirs()
            }
            if (sourceFile.exists()) {
                try {
                    val inputStream: InputStream = FileInputStream(sourceFile)
                    val outputStream: OutputStream = FileOutputStream(destinationFile)
                    val buffer = ByteArray(1024)
                    var byteRead: Int
                    // Read returns -1 at end of stream, and the loop also stops on 0; each pass
                    // writes only the byteRead bytes filled, so a short final buffer is not
                    // padded.
                    while (inputStream.read(buffer).also { byteRead = it } > 0) {
                        outputStream.write(buffer, 0, byteRead)
                    }
                    inputStream.close()
                    outputStream.close()
                    Logger.debug(tag, "Video file saved successfully.")
                    // This last expression becomes the value of withContext, and so the return
                    // value of invoke.
                    destinationFile.path
                } catch (ex: IOException) {
                    Logger.error(tag, "Video saving failed. An error occurred.")
                    ex.printStackTrace()
                    null
                }
            } else {
                Logger.debug(tag, "Video saving failed. Source file missing.")
                null
            }
        } else {
            val contentValues = ContentValues().apply {
                put(MediaStore.Video.Media.DISPLAY_NAME, destinationFileName)
                put(MediaStore.Video.Media.MIME_TYPE, "video/mp4")
                put(
                    MediaStore.Video.Media.RELATIVE_PATH,
                    "${Environment.DIRECTORY_MOVIES}/${context.getString(R.string.app_name)}",
                )
                // IS_PENDING set to 1 hides the entry from other apps until the bytes are written
                // and the flag is reset to 0 below.
                put(MediaStore.Video.Media.IS_PENDING, 1)
            }
            var uri: Uri? = null
            try {
                val contentResolver = context.contentResolver
                uri = contentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, contentValues)
                    ?: throw IOException("video insertion failed")

                // A null descriptor becomes an IOException, so the catch below deletes the
                // half-created entry.
                contentResolver.openFileDescriptor(uri, "w")?.use {
                    // use the output stream to write the video data.
                    FileOutputStream(it.fileDescriptor).use { output ->
                        FileInputStream(sourceFile).use { inputStream ->
                            val buffer = ByteArray(1024 * 8)
                            var byteRead: Int
                            while (inputStream.read(buffer).also { byteRead = it } > 0) {
                                output.write(buffer, 0, byteRead)
                            }
                        }
                    }
                } ?: throw IOException("FileOutputStream : video insertion failed")

                // indicate that the pending operation has been completed.
                contentValues.clear()
                // Clearing first means the update sends only IS_PENDING and leaves the inserted
                // columns unchanged.
                contentValues.put(MediaStore.Video.Media.IS_PENDING, 0)
                contentResolver.update(uri, contentValues, null, null)

                (contentResolver.query(
                    uri,
                    arrayOf(MediaStore.Video.Media.DATA),
                    null,
                    null,
                    null,
                ) ?: throw IOException("cursor query failed")).use {
                    // The cursor covers only the inserted uri, so column 0 of its first row is the
                    // DATA path returned to the caller.
                    it.moveToFirst()
                    it.getString(0)
                }
            } catch (ex: Throwable) {
                // remove the pending entry on failure.
                uri?.let { context.contentResolver.delete(it, null, null) }
                Logger.errorThrowable("saveVideoFile", ex)
                null
            }
        }
    }

    companion object {
        private const val tag = "o"
    }
}
