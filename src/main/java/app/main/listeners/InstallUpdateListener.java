/*
 * Reacts to Play Core install-state callbacks for an in-app update: a downloaded update makes the
 * activity show its update snackbar, a failed one is logged with its error code, and other
 * statuses are ignored. MainStartupTask registers one instance on the activity's update manager.
 */
package app.main.listeners;

import com.caltedor.android.view.main.MainActivity;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;

import app.workflow.Logger;

public final class InstallUpdateListener implements InstallStateUpdatedListener {

  public final MainActivity activity;

  public InstallUpdateListener(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onStateUpdate(InstallState obj) {
    MainActivity mainActivity = this.activity;
    InstallState installState = (InstallState) obj;
    int flags = MainActivity.defaultFlags;
    // In Play Core's install statuses, 11 is DOWNLOADED and 5 is FAILED.
    if (installState.installStatus() == 11) {
      mainActivity.showUpdateSnackbar();
    } else if (installState.installStatus() != 4 && installState.installStatus() == 5) {
      Logger.error("BaseActivity", "app update error code: " + installState.installErrorCode());
    }
  }
}
