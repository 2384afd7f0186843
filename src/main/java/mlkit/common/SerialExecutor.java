/*
 * The executing flag and the queue, both guarded by lock, track whether a task is in flight.
 * execute either starts a task or queues it, and runNext hands the next queued pair to executeNext
 * or clears the flag when none is left.
 */
package mlkit.common;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.annotation.KeepForSdk;

import java.util.ArrayDeque;
import java.util.Queue;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.atomic.AtomicReference;

import bg.TaskRunnable;

/**
 * Runs the {@link Runnable}s passed to {@link #execute(Executor, Runnable)} one at a time, each on
 * its given {@link Executor}. While one is running, further ones wait in a queue.
 */
@KeepForSdk
public class SerialExecutor {
  @KeepForSdk
  public void execute(@RecentlyNonNull final Executor executor, @RecentlyNonNull Runnable r) {
    synchronized (lock) {
      if (executing) {
        queue.add(new ExecutorRunnablePair(executor, r));
        return;
      }
      executing = true;
    }
    executeNext(executor, r);
  }

  public final void executeNext(Executor executor, Runnable e) {
    try {
      // Each runnable is wrapped, together with this executor, in a TaskRunnable before being
      // given to its own executor.
      executor.execute(new TaskRunnable(this, e));
    } catch (RejectedExecutionException exception) {
      // A rejected task is not retried; runNext moves straight to the next queued one.
      runNext();
    }
  }

  public final void runNext() {
    ExecutorRunnablePair nextRunnablePair;
    synchronized (lock) {
      if (queue.isEmpty()) {
        executing = false;
        return;
      }

      nextRunnablePair = queue.remove();
    }

    executeNext(nextRunnablePair.executor, nextRunnablePair.runnable);
  }

  public final Object lock = new Object();

  public final AtomicReference<Thread> runningThread = new AtomicReference<>();

  public final Queue<ExecutorRunnablePair> queue = new ArrayDeque<>();

  public boolean executing;
}
