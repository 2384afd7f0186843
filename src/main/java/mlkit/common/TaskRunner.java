/*
 * Base for an ML task that must be loaded before use. submit runs callables one at a time through
 * the runner's SerialExecutor, each wrapped in a CancellableCallRunnable that loads on first use.
 * refCount must be positive before submit, and initialized records that load has succeeded.
 */
package mlkit.common;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.common.MlKitException;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Task fulfilled by google play services ml apis.
 */
@KeepForSdk
public abstract class TaskRunner {
  public final AtomicInteger refCount = new AtomicInteger(0);

  @RecentlyNonNull
  @KeepForSdk
  public final SerialExecutor serialExecutor = new SerialExecutor();

  public final AtomicBoolean initialized = new AtomicBoolean(false);

  @KeepForSdk
  public abstract void load() throws MlKitException;

  @KeepForSdk
  public abstract void release();

  @RecentlyNonNull
  @KeepForSdk
  public <T> Task<T> submit(
      @RecentlyNonNull Executor executor,
      @RecentlyNonNull final Callable<T> callable,
      @RecentlyNonNull CancellationToken cancellationToken) {
    // Submitting while refCount is zero fails this state check.
    Preconditions.checkState(refCount.get() > 0);
    // An already cancelled caller token yields a cancelled Task without scheduling anything.
    if (cancellationToken.isCancellationRequested()) {
      return Tasks.forCanceled();
    }
    // Create a new cancellation token source managed by this api.
    final CancellationTokenSource mlCancellationSource = new CancellationTokenSource();
    // The completion source is tied to the internal token, so cancelling mlCancellationSource
    // cancels the returned Task.
    final TaskCompletionSource<T> taskCompletionSource =
        new TaskCompletionSource<>(mlCancellationSource.getToken());

    final Executor delegate = executor;

    // CancellationExecutor reports a delegate rejection on the same completion source, so a
    // refused submission still settles the Task.
    final Executor cancellationExecutor =
        new CancellationExecutor(
            delegate, cancellationToken, mlCancellationSource, taskCompletionSource);

    // Schedule the runnable on an internal sequential execution work queue.
    serialExecutor.execute(
        cancellationExecutor,
        new CancellableCallRunnable(
            this, cancellationToken, mlCancellationSource, callable, taskCompletionSource));
    return taskCompletionSource.getTask();
  }
}
