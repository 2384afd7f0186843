package app.base

import android.app.Activity

/**
 * The activity lifecycle callbacks CalteDor registers: on top of ActivityLifecycleTracker's
 * counting, it passes foreground/background changes on to the live activity that caused them, if
 * that activity registered itself in [activities].
 */
class BiometricRepo : ActivityLifecycleTracker(), ActivityVisibilityListener {
    init {
        if (ActivityLifecycleTracker.listeners == null) {
            ActivityLifecycleTracker.listeners = ArrayList()
        }
        ActivityLifecycleTracker.listeners.add(this)
    }

    override fun onForeground(activity: Activity) {
        activities?.filter { it === activity }?.forEach { it.onCameToForeground(activity) }
    }

    override fun onBackground(activity: Activity) {
        activities?.filter { it === activity }?.forEach { it.onWentToBackground(activity) }
    }

    companion object {
        @JvmStatic
        var activities: ArrayList<DetailsOverviewViewModel>? = null
    }
}
