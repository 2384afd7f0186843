/*
 * Runs one submitted callable for a TaskRunner and settles its TaskCompletionSource.
 * TaskRunner.submit builds it and schedules it through the SerialExecutor. The runner's load step
 * runs at most once, guarded by its initialized flag. The caller's token is checked before
 * loading, before calling and after the outcome; whenever cancellation is requested, the internal
 * token source is cancelled instead of setting a result or exception.
 */
package mlkit.common;

import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.mlkit.common.MlKitException;

import java.util.Objects;
import java.util.concurrent.Callable;

public final class CancellableCallRunnable implements Runnable {
  public final TaskRunner task;
  public final CancellationToken cancellationToken;
  public final CancellationTokenSource cancellationTokenSource;
  public final Callable callable;
  public final TaskCompletionSource taskCompletionSource;

  public CancellableCallRunnable(TaskRunner task, CancellationToken cancellationToken,
      CancellationTokenSource cancellationTokenSource, Callable callable,
      TaskCompletionSource taskCompletionSource) {
    this.task = task;
    this.cancellationToken = cancellationToken;
    this.cancellationTokenSource = cancellationTokenSource;
    this.callable = callable;
    this.taskCompletionSource = taskCompletionSource;
  }

  @Override
  public final void run() {
    final TaskRunner task = this.task;
    final CancellationToken cancellationToken = this.cancellationToken;
    final CancellationTokenSource cancellationTokenSource = this.cancellationTokenSource;
    final Callable callable = this.callable;
    final TaskCompletionSource taskCompletionSource = this.taskCompletionSource;
    Objects.requireNonNull(task);
    // A request that arrived while the task waited in the queue skips both load and call.
    if (cancellationToken.isCancellationRequested()) {
      cancellationTokenSource.cancel();
    } else {
      try {
        final Object call;
        try {
          // load only runs while the flag is false, so later calls reuse the loaded state; if load
          // throws, the flag stays false and the next call tries again.
          final boolean loaded = task.initialized.get();
          if (!loaded) {
            task.load();
            task.initialized.set(true);
          }
          if (cancellationToken.isCancellationRequested()) {
            cancellationTokenSource.cancel();
            return;
          }
          call = callable.call();
        }
        catch (RuntimeException ex) {
          // Runtime failures from load or call become an MlKitException with code 13, which the
          // outer catch then reports like any other exception.
          throw new MlKitException("Internal error has occurred when executing ML Kit tasks", 13, ex);
        }
        if (cancellationToken.isCancellationRequested()) {
          cancellationTokenSource.cancel();
        }
        else {
          taskCompletionSource.setResult(call);
        }
      }
      catch (Exception ex2) {
        if (cancellationToken.isCancellationRequested()) {
          cancellationTokenSource.cancel();
        }
        else {
          taskCompletionSource.setException(ex2);
        }
      }
    }
  }
}
