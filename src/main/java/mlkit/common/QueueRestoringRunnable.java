package mlkit.common;

import java.util.ArrayDeque;

/**
 * Mode 0 adds the delegate to the current thread's task queue; any other mode gives the thread a
 * fresh queue and then runs the delegate.
 */
public final class QueueRestoringRunnable implements Runnable {
  /**
   * 0 enqueues the delegate on the current thread's queue; any other value installs a fresh queue
   * and runs the delegate.
   */
  public final int mode;
  public final Runnable delegate;

  public QueueRestoringRunnable(Runnable delegate, int mode) {
    this.mode = mode;
    switch (mode) {
      case 0: {
        this.delegate = delegate;
        break;
      }
      default: {
        this.delegate = delegate;
        break;
      }
    }
  }

  @Override
  public final void run() {
    switch (mode) {
      case 0: {
        Runnable task = this.delegate;
        // Mode 0 relies on the current thread already having a queue installed.
        TaskQueues.enqueue(TaskQueues.queues.get(), task);
        break;
      }
      default: {
        final Runnable runnable = this.delegate;
        // Each new thread gets its own empty queue before its work starts.
        final ArrayDeque queue = new ArrayDeque();
        TaskQueues.queues.set(queue);
        runnable.run();
        break;
      }
    }
  }
}
