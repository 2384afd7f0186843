package navigation

import android.app.Activity
import android.view.View

/**
 * Closes the screen when its navigation back button is tapped.
 */
class NavBackClickListener(private val activity: Activity) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.finish()
    }
}
