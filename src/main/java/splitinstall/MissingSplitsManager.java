/*
 * Keeps the context, runtime and component helper passed to its constructor, along with an
 * AtomicReference<Boolean> flag that the caller supplies. It also lists the app's current tasks
 * through ActivityManager.
 */
package splitinstall;

import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.app.ActivityManager.AppTask;
import android.content.Context;
import android.os.Build;

import com.google.android.play.core.internal.b_2;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public final class MissingSplitsManager {

  public static final b_2 logger =
      new b_2("MissingSplitsManagerImpl");
  public final Context context;
  public final Runtime runtime;
  /**
   * A three-state value that can be null, true or false. The caller supplies the reference, so an
   * update made through it is seen by every other holder of the same reference.
   */
  public final AtomicReference<Boolean> enabledFlag;
  public final AppComponentsHelper appComponentsHelper;

  public MissingSplitsManager(
      Context context,
      Runtime runtime,
      AppComponentsHelper appComponentsHelper,
      AtomicReference<Boolean> enabledFlag) {
    this.context = context;
    this.runtime = runtime;
    this.appComponentsHelper = appComponentsHelper;
    this.enabledFlag = enabledFlag;
  }

  /** Gets the app tasks of this application, or an empty list if there are none. */
  @TargetApi(Build.VERSION_CODES.LOLLIPOP)
  public List<AppTask> getRunningAppTasks() {
    // getAppTasks needs API 21 (Lollipop), as the TargetApi annotation marks; calling this method
    // on an older device throws a NoSuchMethodError.
    List<AppTask> tasks =
        ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getAppTasks();
    // A null result is turned into an immutable empty list, so callers can iterate without a null
    // check.
    if (tasks == null) {
      return Collections.emptyList();
    }
    return tasks;
  }

}
