/*
 * Returns a new IdentifierFieldQuery on every get(); the nested holder exposes one shared provider
 * instance.
 */
package app.search;

import javax.inject.Provider;

public final class ServiceProviderC implements Provider {

    @Override
    public Object get() {
        return new IdentifierFieldQuery();
    }

    public static final class SingletonHolder {
        public static final ServiceProviderC instance = new ServiceProviderC();

    }
}
