/*
 * Records each suppressed exception by calling Throwable.addSuppressed directly on the main
 * throwable.
 */
package app.suppress;

import app.util.suppress.SuppressionStrategy;

public final class DirectSuppressionRecorder extends SuppressionStrategy {
  public DirectSuppressionRecorder() {
    super();
  }

  @Override
  public final void addSuppressed(Throwable main, Throwable similar) {
    main.addSuppressed(similar);
  }
}
