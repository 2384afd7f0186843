package app.suppress;

/** A {@code Provider} is a strategy for obtaining an object of parameterized type {@code T}. */
public interface Provider<T> {

    /** Returns an instance of the parameterized type {@code T}. */
    T get();
}
