/*
 * Applies a font family picked in the format dropdown to the editor's rich text view.
 */
package app.editor

import com.caltedor.android.R
import com.caltedor.android.custom.WYSIWYG
import com.caltedor.android.custom.customviews.richtexteditor.CustomRichTextEditor

class FontTypeFormatter(private val editor: CustomRichTextEditor) :
    FormatSelectionListener {

    /**
     * The four listed names are passed to setFontType exactly as received. Any other string
     * matches no branch and is ignored.
     */
    override fun onFormatSelected(type: String) {
        if (type == "Ariel") {
            editor.findViewById<WYSIWYG>(R.id.richEditor).setFontType(type)
        } else if (type == "Courier New") {
            editor.findViewById<WYSIWYG>(R.id.richEditor).setFontType(type)
        } else if (type == "Georgia") {
            editor.findViewById<WYSIWYG>(R.id.richEditor).setFontType(type)
        } else if (type == "Times New Roman") {
            editor.findViewById<WYSIWYG>(R.id.richEditor).setFontType(type)
        }
    }
}
