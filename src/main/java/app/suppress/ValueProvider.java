/*
 * Supplies a value of type T each time get is called.
 */
package app.suppress;

public interface ValueProvider<T> {
  T get();
}
