package mlkit.common;

import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.Executor;

/**
 * An {@link Executor} which delegates execution to another executor. When the delegate throws, it
 * cancels the given {@link CancellationTokenSource} if cancellation was requested, or else sets the
 * exception on the task, and rethrows.
 */
public final class CancellationExecutor implements Executor {
  public final Executor delegate;
  public final CancellationToken cancellationToken;
  public final CancellationTokenSource cancellationTokenSource;
  public final TaskCompletionSource taskCompletionSource;

  public CancellationExecutor(Executor delegate, CancellationToken cancellationToken,
      CancellationTokenSource cancellationTokenSource, TaskCompletionSource taskCompletionSource) {
    this.delegate = delegate;
    this.cancellationToken = cancellationToken;
    this.cancellationTokenSource = cancellationTokenSource;
    this.taskCompletionSource = taskCompletionSource;
  }

  /**
   * Only RuntimeExceptions from the delegate are caught, such as RejectedExecutionException.
   */
  @Override
  public final void execute(Runnable runnable) {
    final Executor delegate = this.delegate;
    final CancellationToken cancellationToken = this.cancellationToken;
    final CancellationTokenSource cancellationTokenSource = this.cancellationTokenSource;
    final TaskCompletionSource taskCompletionSource = this.taskCompletionSource;
    try {
      delegate.execute(runnable);
    } catch (RuntimeException e) {
      // Cancellation takes precedence over reporting the failure.
      if (cancellationToken.isCancellationRequested()) {
        cancellationTokenSource.cancel();
      } else {
        taskCompletionSource.setException(e);
      }
      // Rethrown so SerialExecutor sees the rejection and advances its queue.
      throw e;
    }
  }
}
