/*
 * Ends the details screen after a delete animation, whatever state was selected.
 */
package app.ui.controls

import android.app.Activity
import android.content.Intent
import com.caltedor.android.custom.CompositeAnimationView
import com.caltedor.android.view.details.ViewDetailsActivity

/**
 * Listener for delete action
 *
 */
class DeleteActionListener(val activity: ViewDetailsActivity) :
    CompositeAnimationView.OnStateSelectedListener {
    override fun onStateSelected(state: Int) {
        // Unlike the other listeners, this result carries an Intent whose action is
        // "ACTION_DELETE", and the activity finishes.
        activity.setResult(Activity.RESULT_OK, Intent("ACTION_DELETE"))
        activity.finish()
    }
}
