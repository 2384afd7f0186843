/*
 * Applies a picked color as the text background in the rich text view and records the same value
 * in the editor's backgroundColor property.
 */
package app.editor

import color.ColorSelectedListener
import com.caltedor.android.R
import com.caltedor.android.custom.WYSIWYG
import com.caltedor.android.custom.customviews.richtexteditor.CustomRichTextEditor

class TextBackgroundColorListener(private val editor: CustomRichTextEditor) : ColorSelectedListener {
    override fun onColorSelected(color: Int) {
        val richEditor = editor.findViewById<WYSIWYG>(R.id.richEditor)
        richEditor.setTextBackgroundColor(color)
        editor.backgroundColor = color
    }
}
