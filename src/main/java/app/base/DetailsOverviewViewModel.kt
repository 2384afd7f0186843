package app.base

import android.app.Activity

/**
 * A live activity that wants to hear when the app comes back to the foreground or goes to the
 * background.
 */
interface DetailsOverviewViewModel {
    fun onCameToForeground(activity: Activity)

    fun onWentToBackground(activity: Activity)
}
