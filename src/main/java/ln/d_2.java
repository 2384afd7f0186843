package ln;

import dagger.internal.InstanceFactory;

/** A provider of one instance that already exists, through Dagger's InstanceFactory. */
public final class d_2<T> implements uo.a_2<T> {
    private final javax.inject.Provider<T> factory;

    public d_2(T instance) {
        factory = InstanceFactory.create(instance);
    }

    @Override
    public T get() {
        return factory.get();
    }
}
