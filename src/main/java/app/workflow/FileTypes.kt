/*
 * Maps file URLs and names to dot-prefixed extensions and drawable icons, and classifies names as
 * image or video. dotExtension feeds iconForExtension: it returns ".ext" or an empty string, and
 * an empty string falls through to the unknown-file icon.
 */
package app.workflow

import android.webkit.MimeTypeMap
import com.caltedor.android.R
import java.util.Locale

object FileTypes {

    fun dotExtension(url: String?): String {
        return if (url == null || url.isEmpty()) "" else {
            var extension = MimeTypeMap.getFileExtensionFromUrl(url)
            if(extension.isNullOrEmpty()) "" else ".$extension"
        }
    }

    /**
     * Locale.ROOT keeps matching independent of the device locale; under a Turkish locale, ".ISO"
     * would otherwise become ".ıso" and miss. The entries .xlsx, .docx, .html and .jpeg share
     * icons with their shorter forms.
     */
    fun iconForExtension(ext: String) =
        when(ext.lowercase(Locale.ROOT)) {
            ".ae" -> R.drawable.media_after_effects
            ".ai" -> R.drawable.media_ai
            ".au" -> R.drawable.media_audition
            ".br" -> R.drawable.media_bridge
            ".dw" -> R.drawable.media_dreamweaver
            ".fw" -> R.drawable.media_fireworks
            ".js" -> R.drawable.media_javascript
            ".ld" -> R.drawable.media_indesign
            ".avi" -> R.drawable.media_avi
            ".css" -> R.drawable.media_css
            ".csv" -> R.drawable.media_csv
            ".dbf" -> R.drawable.media_dbf
            ".doc" -> R.drawable.media_doc
            ".dwg" -> R.drawable.media_dwg
            ".exe" -> R.drawable.media_exe
            ".fla" -> R.drawable.media_fla
            ".gif" -> R.drawable.media_gif
            ".htm" -> R.drawable.media_html
            ".iso" -> R.drawable.media_iso
            ".jpg" -> R.drawable.media_jpg
            ".m4a" -> R.drawable.media_m4a
            ".mp3" -> R.drawable.media_mp3
            ".mp4" -> R.drawable.media_mp4
            ".pdf" -> R.drawable.media_pdf
            ".png" -> R.drawable.media_png
            ".ppt" -> R.drawable.media_ppt
            ".psd" -> R.drawable.media_psd
            ".rtf" -> R.drawable.media_rtf
            ".svg" -> R.drawable.media_svg
            ".txt" -> R.drawable.media_txt
            ".xls", ".xlsx" -> R.drawable.media_xls
            ".xml" -> R.drawable.media_xml
            ".zip" -> R.drawable.media_zip
            ".docx" -> R.drawable.media_doc
            ".html" -> R.drawable.media_html
            ".jpeg" -> R.drawable.media_jpg
            ".json" -> R.drawable.media_json_file
            else -> {
                // Any unlisted extension, including an empty string, gets this generic icon.
                R.drawable.unknown_file_icon
            }
        }

    /**
     * Case-sensitive, unlike iconForExtension: "photo.PNG" returns false.
     */
    fun isImageFile(fileName:String):Boolean{
        return fileName.endsWith(".png") || fileName.endsWith(".jpeg") || fileName.endsWith(".jpg") || fileName.endsWith(".svg") || fileName.endsWith(".psd")
    }

    /**
     * Also case-sensitive, so "clip.MP4" returns false.
     */
    fun isVideoFile(fileName: String):Boolean{
        return fileName.endsWith(".mp4") || fileName.endsWith(".avi") || fileName.endsWith(".mov") || fileName.endsWith(".3gp") || fileName.endsWith(".mkv") || fileName.endsWith(".webm")
    }
}
