/*
 * Lazily creates one background HandlerThread named "MLHandler" and wraps its looper in a handler.
 * callOnHandler posts work to that thread through MainThreadExecutor and returns a Task for the
 * result.
 */
package mlkit.common;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.internal.mlkit_common.zza;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.Callable;

import bg.TaskRunnable;

/**
 * A single instance of handler which allows executing Callables
 * on a single handler thread.
 */
@KeepForSdk
public class MlHandler {
  public static final Object lock = new Object();
  public static MlHandler instance;
  public Handler handler;

  public MlHandler(final Looper looper) {
    handler = new zza(looper);
  }

  @KeepForSdk
  @RecentlyNonNull
  public static MlHandler getInstance() {
    // The static lock guards creation, so only one thread and one instance are made; later calls
    // return the same instance.
    synchronized (lock) {
      if (instance == null) {
        final HandlerThread handlerThread = new HandlerThread("MLHandler", 9);
        handlerThread.start();
        instance = new MlHandler(handlerThread.getLooper());
      }
      return instance;
    }
  }

  @KeepForSdk
  @RecentlyNonNull
  public <ResultT> Task<ResultT> callOnHandler(@RecentlyNonNull Callable<ResultT> callable) {
    // The completion source is handed with the callable to TaskRunnable, and the returned Task is
    // settled by whatever that runnable sets on it.
    final TaskCompletionSource<ResultT> taskCompletionSource = new TaskCompletionSource<>();
    final TaskRunnable runnable = new TaskRunnable(callable, taskCompletionSource);
    MainThreadExecutor.INSTANCE.execute(runnable);
    return taskCompletionSource.getTask();
  }
}
