/*
 * Keeps parent views from intercepting touches that reach the editor, and returns false so the
 * touched view still handles the event itself.
 */
package app.editor

import android.view.MotionEvent
import android.view.View
import com.caltedor.android.custom.customviews.richtexteditor.CustomRichTextEditor

class EditorTouchListener(private val editor: CustomRichTextEditor) : View.OnTouchListener {
    override fun onTouch(view: View?, event: MotionEvent?): Boolean {
        editor.requestDisallowInterceptTouchEvent(true)
        return false
    }
}
