package app.search;

import javax.inject.Provider;

/**
 * Provider that creates a new FieldFilterQueryBuilder on every call.
 */
public final class ServiceProviderA implements Provider {

    @Override
    public Object get() {
        return new FieldFilterQueryBuilder();
    }

    public static final class SingletonHolder {
        /**
         * Shared single provider instance; the entries it returns are still new each time.
         */
        public static final ServiceProviderA instance = new ServiceProviderA();

    }
}
