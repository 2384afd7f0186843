/*
 * Returns a new SearchQueryResolver on every get(); the nested holder exposes one shared provider
 * instance.
 */
package app.search;

import javax.inject.Provider;

public final class ServiceProviderB implements Provider {

    @Override
    public Object get() {
        return new SearchQueryResolver();
    }

    public static final class SingletonHolder {
        public static final ServiceProviderB instance = new ServiceProviderB();

    }
}
