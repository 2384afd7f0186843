/*
 * Inserts an image into the rich text view by running prepareInsert and then insertImage as
 * JavaScript, with the URL and alt text escaped into single-quoted literals.
 */
package app.editor

import com.caltedor.android.R
import com.caltedor.android.custom.WYSIWYG
import com.caltedor.android.custom.customviews.richtexteditor.CustomRichTextEditor
import java.util.Objects

class ImageInsertHandler(private val editor: CustomRichTextEditor) : InsertCallback {
    override fun insert(url: String, alt: String) {
        val richEditor = editor.findViewById<WYSIWYG>(R.id.richEditor)
        // If no view with this id exists, this throws a NullPointerException here, before any
        // script runs.
        Objects.requireNonNull(richEditor)
        richEditor.execJavaScriptWithCatch("javascript:editor.prepareInsert();")
        richEditor.execJavaScriptWithCatch("javascript:editor.insertImage('${escapeJs(url)}', '${escapeJs(alt)}');")
    }

    override fun onDismiss() {
    }

    // Escapes a value for use inside a single-quoted JavaScript string.
    private fun escapeJs(value: String): String =
        value.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r")
}
