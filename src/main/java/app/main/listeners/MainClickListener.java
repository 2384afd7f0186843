/*
 * Routes clicks on the main screen's views to one of four actions, chosen by the kind passed at
 * construction. Kinds 0 to 2 each wrap a new action around the activity and hand it to
 * closeDrawerAndRun. Any other kind finishes a downloaded in-app update through the
 * AppUpdateManager that MainStartupTask stores in contentHelper.
 */
package app.main.listeners;

import android.view.View;

import com.caltedor.android.view.main.MainActivity;

import com.google.android.play.core.appupdate.AppUpdateManager;

public final class MainClickListener implements View.OnClickListener {

  // kind selects the action this listener performs on click
  public final int kind;
  public final MainActivity activity;

  public MainClickListener(MainActivity mainActivity, int i) {
    this.kind = i;
    this.activity = mainActivity;
  }

  @Override
  public final void onClick(View view) {
    switch (this.kind) {
      case 0: {
        MainActivity mainActivity = this.activity;
        int flags = MainActivity.defaultFlags;
        mainActivity.closeDrawerAndRun(new OpenGlobalScheduleListAction(mainActivity));
        return;
      }

      case 1: {
        MainActivity mainActivity = this.activity;
        int flags = MainActivity.defaultFlags;
        mainActivity.closeDrawerAndRun(new OpenNotificationsAction(mainActivity));
        return;
      }

      case 2: {
        MainActivity mainActivity = this.activity;
        int flags = MainActivity.defaultFlags;
        mainActivity.closeDrawerAndRun(new OpenTestActivityAction(mainActivity));
        return;
      }

      // Any kind outside 0 to 2, negative values included, lands here.
      default: {
        MainActivity mainActivity = this.activity;
        int flags = MainActivity.defaultFlags;
        AppUpdateManager updateManager = mainActivity.contentHelper;
        // contentHelper is assigned by MainStartupTask's update-check branch; while it is still
        // null, the click does nothing.
        if (updateManager != null) {
          updateManager.completeUpdate();
          return;
        }
        return;
      }
    }
  }
}
