package utils

import app.workflow.readFileAsBase64
import java.io.File

/**
 * File helpers for pictures sent as Base64 text.
 */
object Base64Utils {
    /** The Base64 text of the file at [path], or "" when it cannot be read. */
    @JvmStatic
    fun encode(path: String): String = readFileAsBase64(path) ?: ""

    @JvmStatic
    fun deleteFile(file: File): Boolean = file.delete()
}
