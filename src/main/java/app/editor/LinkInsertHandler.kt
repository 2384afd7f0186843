/*
 * Inserts a link into the rich text view by running prepareInsert and then insertLink as
 * JavaScript, with the URL and second text argument escaped into single-quoted literals.
 */
package app.editor

import com.caltedor.android.R
import com.caltedor.android.custom.WYSIWYG
import com.caltedor.android.custom.customviews.richtexteditor.CustomRichTextEditor
import java.util.Objects

class LinkInsertHandler(private val editor: CustomRichTextEditor) : InsertCallback {
    override fun insert(url: String, alt: String) {
        val richEditor = editor.findViewById<WYSIWYG>(R.id.richEditor)
        Objects.requireNonNull(richEditor)
        richEditor.execJavaScriptWithCatch("javascript:editor.prepareInsert();")
        // Escaping keeps each literal whole: a title such as It's is embedded as It\'s, so the
        // quote does not end the string early.
        richEditor.execJavaScriptWithCatch("javascript:editor.insertLink('${escapeJs(url)}', '${escapeJs(alt)}');")
    }

    override fun onDismiss() {
    }

    // Escapes a value for use inside a single-quoted JavaScript string.
    private fun escapeJs(value: String): String =
        value.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r")
}
