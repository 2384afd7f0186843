/*
 * Delegates thread creation, wrapping each runnable in QueueRestoringRunnable mode 1 so every new
 * thread first gets a fresh task queue.
 */
package mlkit.common;

import java.util.concurrent.ThreadFactory;

public final class ThreadFactoryWrapper implements ThreadFactory {
  public final ThreadFactory delegate;

  public ThreadFactoryWrapper(ThreadFactory delegate) {
    this.delegate = delegate;
  }

  @Override
  public final Thread newThread(Runnable r) {
    return delegate.newThread(new QueueRestoringRunnable(r, 1));
  }
}
