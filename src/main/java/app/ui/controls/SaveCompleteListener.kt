/*
 * Handles the end of a save animation for the details screen, whatever state was selected.
 */
package app.ui.controls

import android.app.Activity
import android.widget.Toast
import com.caltedor.android.R
import com.caltedor.android.custom.CompositeAnimationView
import com.caltedor.android.view.details.ViewDetailsActivity
import app.event.SingleEvent

class SaveCompleteListener(
    val activity: ViewDetailsActivity,
    val message: String
) : CompositeAnimationView.OnStateSelectedListener {
    override fun onStateSelected(state: Int) {
        // Refreshes the details through the activity's view model before the status view is hidden
        // and the message is shown.
        activity.viewModel.searchForDetails()
        activity.findViewById<CompositeAnimationView>(R.id.statusView).cancelAndHide()
        Toast.makeText(activity, message, Toast.LENGTH_LONG).show()
        // The activity stays open after being marked OK, so the refreshed details remain visible.
        activity.setResult(Activity.RESULT_OK)
    }
}
