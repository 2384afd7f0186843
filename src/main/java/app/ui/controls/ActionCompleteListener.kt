/*
 * Handles the end of a status animation for a completed action. The selected state is ignored.
 */
package app.ui.controls

import android.app.Activity
import android.widget.Toast
import com.caltedor.android.R
import com.caltedor.android.custom.CompositeAnimationView
import com.caltedor.android.view.details.ViewDetailsActivity

class ActionCompleteListener(
    val activity: ViewDetailsActivity,
    val message: String
) : CompositeAnimationView.OnStateSelectedListener {
    override fun onStateSelected(state: Int) {
        // Hides the status view, shows the message for the long duration and marks the result OK.
        activity.findViewById<CompositeAnimationView>(R.id.statusView).cancelAndHide()
        Toast.makeText(activity, message, Toast.LENGTH_LONG).show()
        // The activity is left open, so only the result code is queued.
        activity.setResult(Activity.RESULT_OK)
    }
}
