/*
 * Resolves content and document URIs to filesystem path strings and offers small file helpers.
 * getFilePath branches on the document authority or the URI scheme. Where it can, it builds the
 * path straight from the document id; otherwise it asks the provider for its "_data" column
 * through queryDataColumn. For download documents it may instead create a uniquely named file in
 * the app cache. The other functions prepare directories, read files as bytes or Base64, and
 * compare file sizes in whole megabytes.
 */
package app.workflow

import android.content.ContentUris
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.util.Base64
import form.getFileName
import java.io.File
import java.io.FileInputStream
import java.io.IOException

/**
 * Reads the "_data" column of the first matching row, or returns null when the query has no rows.
 * The uri must be non-null, and a null cursor throws NullPointerException. The cursor is closed by
 * use on every path.
 */
fun Context.queryDataColumn(uri: Uri?, selection: String?, selectionArgs: Array<String>?): String? =
    contentResolver.query(uri!!, arrayOf("_data"), selection, selectionArgs, null)!!
        .use { cursor ->
            if (!cursor.moveToFirst()) return@use null

            val columnIndex = cursor.getColumnIndexOrThrow("_data")
            cursor.getString(columnIndex)
        }


fun Context.getFilePath(uri: Uri): String? {
    if (DocumentsContract.isDocumentUri(this, uri)) {
        // The document id has the form "volume:relative/path". For example,
        // "primary:Download/a.txt" gives the external storage directory plus "/Download/a.txt".
        // The volume part is ignored, and the path is returned only if that file exists; otherwise
        // control falls through to the final null.
        if ("com.android.externalstorage.documents" == uri.authority) {
            val docId = DocumentsContract.getDocumentId(uri)
            val split = docId.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            val fullPath = Environment.getExternalStorageDirectory().toString() + "/" + split[1]
            if (File(fullPath).exists()) {
                return fullPath
            }
        } else if ("com.android.providers.downloads.documents" == uri.authority) {
            val id = DocumentsContract.getDocumentId(uri)
            // An id such as "raw:/storage/x.pdf" already carries a path, which the else branch
            // returns without the four-character prefix. Any other id is treated as a numeric row
            // id.
            if (!id.startsWith("raw:")) {
                val contentUriPrefixesToTry = arrayOf(
                    "content://downloads/public_downloads",
                    "content://downloads/my_downloads",
                    "content://downloads/all_downloads"
                )
                // Each prefix is tried in order, and the first non-null "_data" value wins.
                // Exceptions from a query are swallowed so that the next prefix is still tried.
                for (contentUriPrefix in contentUriPrefixesToTry) {
                    val contentUri = ContentUris.withAppendedId(Uri.parse(contentUriPrefix), java.lang.Long.valueOf(id))
                    try {
                        val path = this.queryDataColumn(contentUri, null, null)
                        if (path != null) {
                            return path
                        }
                    } catch (e: java.lang.Exception) {
                    }
                }

                Logger.error("o", "Path could not be retrieved using ContentResolver, therefore copy file to accessible cache using streams")
                val fileName = getFileName(uri, this)
                val cacheDir = File(this.cacheDir, "documents")
                if (!cacheDir.exists()) {
                    cacheDir.mkdirs()
                }

                val fileExtension: String?
                var pathName = fileName

                // pad the file's name
                var aFile = File(cacheDir, pathName)
                // Name clash handling splits at the first dot. For example, "report.pdf" becomes
                // "report" plus ".pdf", then tries "report(1).pdf", "report(2).pdf" and so on
                // until a free name is found. A multi-dot name like "a.tar.gz" becomes
                // "a(1).tar.gz", and a name with no dot or a leading dot gets no extension.
                if (aFile.exists()) {
                    var idx = pathName.indexOf('.')
                    if (idx > 0) {

                        // the file has an extension
                        fileExtension = pathName.substring(idx)
                        pathName = pathName.substring(0, idx)
                    } else fileExtension = ""

                    // pad the name and stuff to avoid conflict
                    idx = 0
                    while (aFile.exists())
                        aFile = File(cacheDir, pathName + "(" + ++idx + ")" + fileExtension)
                }
                try {
                    // Returns the absolute path of the newly created file, or null if
                    // createNewFile reports the name taken. An IOException is logged and control
                    // reaches the final return null.
                    return if (aFile.createNewFile()) aFile.absolutePath else null
                } catch (e: IOException) {
                    Logger.warnThrowable("o" , e)
                }
            }
            else {
                return id.substring(4)
            }
        } else if ("com.android.providers.media.documents" == uri.authority) {
            val docId = DocumentsContract.getDocumentId(uri)
            val split = docId.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            // The id prefix picks the media table, and the part after the colon is the row id. For
            // example, "image:42" queries the Images external URI with _id=42. A prefix other than
            // image, video or audio yields a null URI.
            val contentUri = when (split[0]) {
                "image" -> MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                "video" -> MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                "audio" -> MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                else -> null
            }
            val selection = "_id=?"
            val selectionArgs = arrayOf(split[1])
            return queryDataColumn(contentUri, selection, selectionArgs)
        }
    } else {
        // Applies to non-document URIs; a URI without a scheme throws here. A content URI is
        // queried directly, except the photos authority, whose last path segment is returned as it
        // stands. A file URI returns its path component.
        if ("content".equals(uri.scheme!!, ignoreCase = true)) {

            return if ("com.google.android.apps.photos.content" == uri.authority) uri.lastPathSegment else queryDataColumn(uri, null, null)
        } else if ("file".equals(uri.scheme!!, ignoreCase = true)) {
            return uri.path
        }
    }
    return null
}

internal fun isDirectoryReady(directory: File?): Boolean {
    // mkdirs returns false when the directory already exists, so the isDirectory check is what
    // accepts an existing directory.
    return directory != null && (directory.mkdirs() || directory.isDirectory)
}

internal fun readFileBytes(filePath: String): ByteArray {
    val file = File(filePath)
    // The buffer is sized from the file's length as an Int; a missing file has length 0 and yields
    // an empty array.
    val bytes = ByteArray(file.length().toInt())

    try {
        FileInputStream(file).use { fis ->
            fis.read(bytes)
        }
    } catch (e: IOException) {
        // On IOException the array is still returned, holding whatever was read before the
        // failure.
        e.printStackTrace()
    }

    return bytes
}
/**
 * Returns null for a null path, a missing file or a read error. NO_WRAP produces a single line
 * with no newline characters.
 */
internal fun readFileAsBase64(filePath: String?): String? {
    if (filePath == null) return null

    val file = File(filePath)
    if (!file.exists()) return null

    return try {
        FileInputStream(file).use { fis ->
            val bytes = fis.readBytes()
            Base64.encodeToString(bytes, Base64.NO_WRAP)
        }
    } catch (e: IOException) {
        null
    }
}

fun File?.isLargerThanMegabytes(megaBytes : Int): Boolean {
    // A null file counts as larger than any limit.
    this ?: return true
    val kb = length() / 1024
    // Both divisions truncate. For example, 2,621,439 bytes gives 2559 KB and then 2 MB, so a
    // limit of 2 returns false; the size must reach limit + 1 whole megabytes to return true.
    val mb = (kb / 1024).toInt()
    return mb > megaBytes
}
