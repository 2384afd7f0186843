/*
 * Turns a heading label from the format dropdown into a heading level on the editor's rich text
 * view.
 */
package app.editor

import com.caltedor.android.R
import com.caltedor.android.custom.WYSIWYG
import com.caltedor.android.custom.customviews.richtexteditor.CustomRichTextEditor

class HeadingFormatter(private val editor: CustomRichTextEditor) : FormatSelectionListener {
    /**
     * The digit in the label is the level passed to setHeading, so "H3" gives 3. Strings other
     * than H1 to H6 match no branch and do nothing.
     */
    override fun onFormatSelected(type: String) {
        if (type == "H1") {
            editor.findViewById<WYSIWYG>(R.id.richEditor).setHeading(1)
        } else if (type == "H2") {
            editor.findViewById<WYSIWYG>(R.id.richEditor).setHeading(2)
        } else if (type == "H3") {
            editor.findViewById<WYSIWYG>(R.id.richEditor).setHeading(3)
        } else if (type == "H4") {
            editor.findViewById<WYSIWYG>(R.id.richEditor).setHeading(4)
        } else if (type == "H5") {
            editor.findViewById<WYSIWYG>(R.id.richEditor).setHeading(5)
        } else if (type == "H6") {
            editor.findViewById<WYSIWYG>(R.id.richEditor).setHeading(6)
        }
    }
}
