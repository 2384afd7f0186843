/*
 * A SuppressionStrategy whose addSuppressed ignores both throwables and records nothing.
 */
package app.suppress;

import app.util.suppress.SuppressionStrategy;

public final class NoOpSuppressionRecorder extends SuppressionStrategy {
  public NoOpSuppressionRecorder() {
    super();
  }

  @Override
  public final void addSuppressed(Throwable main, Throwable similar) {}
}
