package ln;

import dagger.internal.DoubleCheck;

/**
 * A scoped provider: the wrapped provider is asked once, and every later get() returns that same
 * instance. The caching is Dagger's DoubleCheck.
 */
public final class c_2<T> implements uo.a_2<T> {
    /** Marker for a scoped value not made yet (DoubleCheck keeps its own; callers only read it). */
    public static final Object c = new Object();

    private final javax.inject.Provider<T> cached;

    public c_2(javax.inject.Provider<T> provider) {
        cached = DoubleCheck.provider(provider);
    }

    @Override
    public T get() {
        return cached.get();
    }
}
