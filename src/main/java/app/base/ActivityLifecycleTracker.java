/*
 * Keeps a foreground flag for the whole app from activity lifecycle callbacks, counting them in
 * static fields shared by every instance. The first start while firstStartPending is set tells
 * each listener onForeground. A stop once resumes no longer outnumber pauses tells each listener
 * onBackground and re-arms the flag. While the static listener list is null, events are dropped.
 */
package app.base;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;

public class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {
    public static ArrayList<ActivityVisibilityListener> listeners;
    /**
     * Compared with resumedCount on each stop; neither counter is ever reset, so only their
     * difference matters.
     */
    public static int pausedCount;
    public static int resumedCount;
    public static int startedCount;
    public static int stoppedCount;
    public static boolean firstStartPending = true;

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityDestroyed(Activity activity) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityPaused(Activity activity) {
        pausedCount++;
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityResumed(Activity activity) {
        resumedCount++;
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityStarted(Activity activity) {
        startedCount++;
        if (firstStartPending) {
            // Cleared before the null check, so a foreground event raised while no listeners are
            // registered is lost, not delayed.
            firstStartPending = false;
            ArrayList<ActivityVisibilityListener> registered = listeners;
            if (registered == null) {
                return;
            }
            for (ActivityVisibilityListener listener : registered) {
                listener.onForeground(activity);
            }
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityStopped(Activity activity) {
        stoppedCount++;
        // Still in the foreground while more activities were resumed than paused.
        if (resumedCount > pausedCount) {
            return;
        }
        // Example: switching from A to B pauses A (paused 1), resumes B (resumed 2), then stops A;
        // 2 > 1, so nothing fires. Leaving B then brings both counters to 2 and reaches this line.
        firstStartPending = true;
        ArrayList<ActivityVisibilityListener> registered = listeners;
        if (registered == null) {
            return;
        }
        for (ActivityVisibilityListener listener : registered) {
            listener.onBackground(activity);
        }
    }
}
