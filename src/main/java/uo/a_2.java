package uo;

/**
 * A provider of T: get() returns an instance each time it is called. The hand-written factories
 * implement it so that Dagger's javax.inject.Provider can stand in wherever they are asked for.
 */
public interface a_2<T> extends javax.inject.Provider<T> {
    @Override
    T get();
}
