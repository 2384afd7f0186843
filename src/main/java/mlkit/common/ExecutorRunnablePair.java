package mlkit.common;

import java.util.concurrent.Executor;

/** Data held for each task in the queue */
public final class ExecutorRunnablePair {
  /**
   * Executor the paired runnable must be dispatched on when dequeued.
   */
  public final Executor executor;
  public final Runnable runnable;

  public ExecutorRunnablePair(Executor executor, Runnable runnable) {
    this.executor = executor;
    this.runnable = runnable;
  }
}
