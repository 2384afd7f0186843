/*
 * Maps a font size label chosen in the format dropdown to a numbered font size step and applies it
 * to the editor's rich text view.
 */
package app.editor

import com.caltedor.android.R
import com.caltedor.android.custom.WYSIWYG
import com.caltedor.android.custom.customviews.richtexteditor.CustomRichTextEditor

class FontSizeFormatter(private val editor: CustomRichTextEditor) : FormatSelectionListener {

    /**
     * The labels map in ascending order to steps 1 through 7, so "14pt" gives 4. Any label outside
     * these seven matches no branch and leaves the size unchanged, and each branch looks up the
     * view again by id.
     */
    override fun onFormatSelected(type: String) {
        if (type == "8pt") {
            editor.findViewById<WYSIWYG>(R.id.richEditor).setFontSize(1)
        } else if (type == "10pt") {
            editor.findViewById<WYSIWYG>(R.id.richEditor).setFontSize(2)
        } else if (type == "12pt") {
            editor.findViewById<WYSIWYG>(R.id.richEditor).setFontSize(3)
        } else if (type == "14pt") {
            editor.findViewById<WYSIWYG>(R.id.richEditor).setFontSize(4)
        } else if (type == "18pt") {
            editor.findViewById<WYSIWYG>(R.id.richEditor).setFontSize(5)
        }else if (type == "24pt") {
            editor.findViewById<WYSIWYG>(R.id.richEditor).setFontSize(6)
        }else if (type == "36pt") {
            editor.findViewById<WYSIWYG>(R.id.richEditor).setFontSize(7)
        }
    }
}
