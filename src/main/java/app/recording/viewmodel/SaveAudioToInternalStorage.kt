package app.recording.viewmodel

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import app.workflow.Logger
import com.caltedor.android.R
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.Calendar
import app.storage.AppDirectories
import app.base.AppDispatchers

class SaveAudioToInternalStorage(private val context: Context, private val path: String) {

    /**
     * Returns the saved file's path, or null when the source is missing or any step fails.
     */
    suspend operator fun invoke(): String? {

        return withContext(AppDispatchers.ioDispatcher) {

            var audioUri: Uri? = null

            val sourceFile = File(path)

            // The name comes from the current epoch millis, so two saves within the same
            // millisecond would share a name.
            val fileName = Calendar.getInstance().timeInMillis.toString() + ".mp3"


            when {
                // Up to Android 9 the file is copied directly into the external media directory.
                Build.VERSION.SDK_INT <= Build.VERSION_CODES.P -> {
                    val dir: File = AppDirectories.getInstance(context).getExternalMediaDirectory(context)
                    val destFile = File(dir, fileName)

                    if (!dir.exists()) {
                        dir.mkdirs()
                    }
                    if (sourceFile.exists()) {
                        try {
                            // These streams are closed only on success; if an IOException is
                            // thrown mid-copy, neither is closed.
                            val input: InputStream = FileInputStream(sourceFile)
                            val output: OutputStream = FileOutputStream(destFile)
                            val buffer = ByteArray(1024)
                            while (true) {
                                val read = input.read(buffer)
                                // A read of -1 marks end of file, and the loop stops there.
                                if (read <= 0) {
                                    break
                                }
                                output.write(buffer, 0, read)
                            }
                            input.close()
                            output.close()
                            Logger.debug("o", "Audio file saved successfully.")

                            // Returns the on-disk path of the copy, not a content URI.
                            return@withContext destFile.path
                        } catch (e: IOException) {
                            Logger.error("o", "Audio saving failed. An error occurred.")
                            e.printStackTrace()

                        }
                    } else {
                        Logger.debug("o", "Audio saving failed. Source file missing.")
                    }
                }
                else -> {
                    // Newer releases write through MediaStore; the entry stays pending until the copy is done
                    val values = ContentValues().apply {
                        put(MediaStore.Audio.Media.DISPLAY_NAME, fileName)
                        put(MediaStore.Audio.Media.MIME_TYPE, "audio/mpeg")
                        put(
                            MediaStore.Audio.Media.RELATIVE_PATH,
                            Environment.DIRECTORY_MUSIC + "/" + context.getString(R.string.app_name)
                        )
                        // IS_PENDING = 1 hides the entry from other apps until the copy finishes.
                        put(MediaStore.Audio.Media.IS_PENDING, 1)
                    }

                    try {
                        val resolver = context.contentResolver
                        audioUri = resolver.insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values)
                            ?: throw IOException("audio insertion failed")

                        val parcelFileDescriptor: ParcelFileDescriptor
                        parcelFileDescriptor = resolver.openFileDescriptor(audioUri, "w")
                            ?: throw IOException("FileOutputStream : audio insertion failed")




                        parcelFileDescriptor.use { descriptor ->
                            FileOutputStream(descriptor.fileDescriptor).use { output ->
                                FileInputStream(sourceFile).use { fis ->
                                    val buffer = ByteArray(8192)
                                    while (true) {
                                        val read = fis.read(buffer)
                                        if (read <= 0) {
                                            break
                                        }
                                        output.write(buffer, 0, read)
                                    }
                                }
                            }
                        }

                        // Clearing first means the update sends only IS_PENDING and does not
                        // re-send the name or path.
                        values.clear()
                        values.put(MediaStore.Audio.Media.IS_PENDING, 0)
                        resolver.update(audioUri, values, null, null)

                        // DATA is read through the Video column constant, and the shared name
                        // resolves to the same "_data" column.
                        val projection = arrayOf(MediaStore.Video.Media.DATA)
                        val cursor = resolver.query(audioUri, projection, null, null, null)
                            ?: throw IOException("cursor query failed")
                        cursor.use {
                            // The result of moveToFirst() is not checked, so an empty cursor makes
                            // getString throw, and the catch below handles it.
                            it.moveToFirst()
                            val filePath: String? = it.getString(0)
                            return@withContext filePath
                        }

                    } catch (e: Throwable) {
                        // If the insert succeeded but a later step failed, the half-written entry
                        // is deleted, so no pending row is left behind.
                        audioUri?.let { ID ->
                            context.contentResolver.delete(ID, null, null)
                        }

                        Logger.errorThrowable("saveAudioFile", e)
                    }
                }
            }

            return@withContext null

        }
    }
}
