/*
 * Runs one of two start-up jobs on the main activity, chosen by kind. Kind 0 only clears the
 * activity's exitPending flag, and any other kind starts the in-app update check. That check
 * creates a Play Core AppUpdateManager and keeps it in contentHelper. It requests update info with
 * success and failure listeners on the main thread, then registers an InstallUpdateListener for
 * install progress.
 */
package app.main.listeners;

import android.content.Context;

import com.caltedor.android.view.main.MainActivity;

import app.ui.callbacks.CallbackHub;
import app.dispatch.CallbackDispatcher;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.tasks.Task;
import com.google.android.play.core.tasks.TaskExecutors;

import java.util.Objects;

public final class MainStartupTask implements Runnable {

  // kind selects the task this runnable performs
  public final int kind;
  public final MainActivity activity;

  public MainStartupTask(MainActivity mainActivity, int i) {
    this.kind = i;
    this.activity = mainActivity;
  }

  @Override
  public final void run() {
    int i = this.kind;
    if (i == 0) {
      MainActivity mainActivity = this.activity;
      int flags = MainActivity.defaultFlags;
      mainActivity.exitPending = false;
    } else {
      MainActivity mainActivity = this.activity;
      int flags = MainActivity.defaultFlags;
      Context applicationContext = mainActivity.getApplicationContext();
      // Stored on the activity so MainClickListener can later complete the update with the
      // same manager.
      mainActivity.contentHelper = AppUpdateManagerFactory.create(applicationContext);
      AppUpdateManager updateManager = mainActivity.contentHelper;
      // The update-info request completes later: the CallbackDispatcher gets the result on
      // success, and CallbackHub.INSTANCE_0 gets any failure.
      Task appUpdateInfo = updateManager.getAppUpdateInfo();
      CallbackDispatcher callbackDispatcher = new CallbackDispatcher(mainActivity);
      CallbackHub failureListener = CallbackHub.INSTANCE_0;
      Objects.requireNonNull(appUpdateInfo);
      appUpdateInfo.addOnSuccessListener(TaskExecutors.MAIN_THREAD, callbackDispatcher);
      appUpdateInfo.addOnFailureListener(TaskExecutors.MAIN_THREAD, failureListener);
      InstallUpdateListener installUpdateListener = new InstallUpdateListener(mainActivity);
      // Read back from contentHelper, which was just assigned, so the listener goes onto the same
      // manager that fetched the update info and that MainClickListener later completes.
      AppUpdateManager currentManager = mainActivity.contentHelper;
      currentManager.registerListener(installUpdateListener);
    }
  }
}
