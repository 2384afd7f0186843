package inject;

/** Supplies an instance of T on demand. */
public interface InstanceProvider<T> {
  T get();
}
