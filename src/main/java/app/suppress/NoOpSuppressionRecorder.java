package app.suppress;

import suppression.SuppressionRecorder;

/**
 * Drops every suppressed throwable and never throws.
 */
public final class NoOpSuppressionRecorder extends SuppressionRecorder {
  public NoOpSuppressionRecorder() {
    super(1);
  }

  @Override
  public final void addSuppressed(Throwable main, Throwable similar) {}
}
