/*
 * Applies a picked color to text in the rich text view and stores the same value in the editor's
 * textColor property.
 */
package app.editor

import color.ColorSelectedListener
import com.caltedor.android.R
import com.caltedor.android.custom.WYSIWYG
import com.caltedor.android.custom.customviews.richtexteditor.CustomRichTextEditor

class TextColorListener(private val editor: CustomRichTextEditor) : ColorSelectedListener {

    override fun onColorSelected(color: Int) {
        val richEditor = editor.findViewById<WYSIWYG>(R.id.richEditor)
        richEditor.setTextColor(color)
        editor.textColor = color
    }
}
