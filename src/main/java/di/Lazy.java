package di;

import inject.InstanceProvider;

/** Asks the wrapped provider once, on the first get, and keeps that instance. */
public class Lazy<T> implements InstanceProvider<T> {
  private volatile T instance;
  private InstanceProvider<T> provider;

  public Lazy(InstanceProvider<T> provider) {
    this.provider = provider;
  }

  @Override
  public T get() {
    T result = instance;
    if (result == null) {
      synchronized (this) {
        result = instance;
        if (result == null) {
          result = provider.get();
          instance = result;
          provider = null;
        }
      }
    }
    return result;
  }
}
