/*
 * Maps a file extension string to a drawable resource id for its icon, falling back to a generic
 * file icon. It is a stateless object, so it needs no setup before use.
 */
package app.repository

import com.caltedor.android.R

object FileIconMapper {
    /**
     * Matching is exact and case-sensitive and expects the leading dot: ".pdf" gives media_pdf,
     * but "pdf" or ".PDF" fall to else, as does null. Some icons cover two spellings, such as
     * ".doc" and ".docx".
     */
    fun iconForExtension(extension: String?): Int = when (extension) {
        ".ae" -> R.drawable.media_after_effects
        ".ai" -> R.drawable.media_ai
        ".au" -> R.drawable.media_audition
        ".br" -> R.drawable.media_bridge
        ".dw" -> R.drawable.media_dreamweaver
        ".fw" -> R.drawable.media_fireworks
        ".js" -> R.drawable.media_javascript
        ".ld" -> R.drawable.media_indesign
        ".doc", ".docx" -> R.drawable.media_doc
        ".xls", ".xlsx" -> R.drawable.media_xls
        ".csv" -> R.drawable.media_csv
        ".dbf" -> R.drawable.media_dbf
        ".dwg" -> R.drawable.media_dwg
        ".exe" -> R.drawable.media_exe
        ".fla" -> R.drawable.media_fla
        ".gif" -> R.drawable.media_gif
        ".htm", ".html" -> R.drawable.media_html
        ".iso" -> R.drawable.media_iso
        ".jpg", ".jpeg" -> R.drawable.media_jpg
        ".mp3" -> R.drawable.media_mp3
        ".mp4" -> R.drawable.media_mp4
        ".pdf" -> R.drawable.media_pdf
        ".png" -> R.drawable.media_png
        ".ppt", ".pptx" -> R.drawable.media_ppt
        ".psd" -> R.drawable.media_psd
        ".rtf" -> R.drawable.media_rtf
        ".svg" -> R.drawable.media_svg
        ".txt" -> R.drawable.media_txt
        ".xml" -> R.drawable.media_xml
        ".zip" -> R.drawable.media_zip
        ".json" -> R.drawable.media_json_file
        ".avi" -> R.drawable.media_avi
        ".css" -> R.drawable.media_css
        else -> R.drawable.media_file
    }
}
