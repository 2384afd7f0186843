package ln;

import dagger.internal.DelegateFactory;

/**
 * A provider that is created empty, handed to the providers that need it, and given its target
 * later with {@link #a}, so that bindings can depend on each other in a cycle. The forwarding is
 * Dagger's DelegateFactory.
 */
public final class b_2<T> implements uo.a_2<T> {
    private final DelegateFactory<T> factory = new DelegateFactory<>();

    @Override
    public T get() {
        return factory.get();
    }

    /** Sets the target of an empty b_2; throws when it already has one. */
    @SuppressWarnings("unchecked")
    public static <T> void a(javax.inject.Provider<T> delegateFactory, javax.inject.Provider<T> delegate) {
        DelegateFactory.setDelegate(((b_2<T>) delegateFactory).factory, delegate);
    }
}
