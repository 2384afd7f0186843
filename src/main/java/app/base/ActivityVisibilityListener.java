/*
 * Receives app-wide foreground and background transitions, each with the activity that triggered
 * it.
 */
package app.base;

import android.app.Activity;

public interface ActivityVisibilityListener {

    void onBackground(Activity activity);

    void onForeground(Activity activity);
}
