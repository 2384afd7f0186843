package app.navigation

import android.view.View
import androidx.lifecycle.Observer
import com.caltedor.android.view.whiteboard.WhiteboardActivity
import kotlinx.android.synthetic.main.activity_whiteboard.penSetView

/**
 * Watches the drawing's undo (kind 0) or redo (kind 1) history and dims the pen set's undo or
 * redo control (the view tagged "undo" or "redo") while there is nothing to undo or redo.
 */
class UndoRedoObserver(private val activity: WhiteboardActivity, private val kind: Int) : Observer<Boolean> {

    override fun onChanged(value: Boolean) {
        val control = activity.penSetView.findViewWithTag<View>(if (kind == 0) "undo" else "redo") ?: return
        control.isEnabled = !value
        control.alpha = if (value) 0.5f else 1.0f
    }
}
