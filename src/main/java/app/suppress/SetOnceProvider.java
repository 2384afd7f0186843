package app.suppress;

/** A {@code ValueProvider} that hands out the value of the provider stored in {@link #delegate}. */
public final class SetOnceProvider<T> implements ValueProvider<T> {
  public ValueProvider<T> delegate;

  @Override
  public final T get() {
    // Fails when no delegate has been assigned yet, rather than returning null.
    if (delegate == null) { // throw IllegalStateException
      throw new IllegalStateException();
    }
    return delegate.get();
  }
}
