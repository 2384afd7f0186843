package app.factory

import android.content.Context
import android.os.Environment
import android.util.Log
import java.io.File
import java.io.FileWriter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import timber.log.Timber

class FileTree(private val context: Context) : Timber.DebugTree() {
    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        try {
            // Both formats are built on each call because SimpleDateFormat is not thread-safe and
            // log can be called from any thread.
            val dateFileFormat = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
            val format = SimpleDateFormat("E MMM dd yyyy 'at' hh:mm:ss:SSS aaa", Locale.getDefault())

            val date = dateFileFormat.format(Date())
            val time = format.format(Date())

            // A new file is used per calendar day, so "dd-MM-yyyy" names give one file per date;
            // null storage drops the line silently.
            getLogFile(context, "Log", "$date.txt")?.let {
                val fw = FileWriter(it, true)
                // A null tag is appended as the text "null".
                fw.append(time).append(" :  ").append(tag).append(" - ").append(message).append("\n")
                fw.flush()
                fw.close()
            }
        } catch (e: Exception) {
            // Failures are sent to android.util.Log rather than Timber, since logging through
            // Timber here would re-enter this tree.
            Log.e("b", "Error while logging into file : $e")
        }
    }

    /**
     * Appends the caller's line number to the default class-name tag, for example "MainActivity -
     * 42".
     */
    override fun createStackElementTag(element: StackTraceElement): String? = "${super.createStackElementTag(element)} - ${element.lineNumber}"

    companion object {
        /** Creates a new file using the parameters and returns it. Returns null if storage is
         * not available.
         *
         * @param folderName the name of the folder in which to place the log file.
         * @param fileName the name of the file
         * @return the new File object
         */
        private fun getLogFile(ctx: Context, folderName: String, fileName: String): File? {
            val hasExternalStorage = Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()
            return if (!hasExternalStorage) null else {
                val dir = File(ctx.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)?.absolutePath, "com.caltedor.android" + File.separator + folderName)
                // Returns null when the folder is missing and cannot be created; exists() is
                // checked first because mkdirs() returns false for an existing folder.
                if (!(dir.exists() || dir.mkdirs())) return null
                File(dir, fileName)
            }
        }
    }
}
