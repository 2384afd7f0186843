package mlkit.common;

/** Stub runnable which does nothing. */
public final class NoOpRunnable implements Runnable {

  /**
   * Shared instance; the class holds no state.
   */
  public static final NoOpRunnable INSTANCE = new NoOpRunnable();

  @Override
  public final void run() {
    // Nothing to do
  }
}
