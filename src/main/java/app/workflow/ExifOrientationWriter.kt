package app.workflow

import android.media.ExifInterface
import java.io.IOException

object ExifOrientationWriter {
    /**
     * Writes the given orientation value to the image's EXIF data.
     * @param filePath
     * @return true if the tag was written.
     */
    fun writeOrientation(filePath: String?, orientation: Int): Boolean {
        try {
            // An orientation of zero or less, or a blank path, returns false without touching the
            // file.
            if (orientation > 0 && !AppUtils.isBlank(filePath)) {
                val exif = ExifInterface(filePath?:"")
                exif.setAttribute(ExifInterface.TAG_ORIENTATION, orientation.toString())
                exif.saveAttributes()
                return true
            }
        } catch (e: IOException) {
            // Only IOException is caught; any other exception reaches the caller.
            Logger.warnThrowable("n", e)
        }
        return false
    }
}
