package app.suppress;

import suppression.SuppressionRecorder;

public final class DirectSuppressionRecorder extends SuppressionRecorder {
  public DirectSuppressionRecorder() {
    super(1);
  }

  @Override
  public final void addSuppressed(Throwable main, Throwable similar) {
    // Throwable rejects self-suppression and a null argument itself.
    main.addSuppressed(similar);
  }
}
