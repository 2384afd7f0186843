package app.deeplink;

import androidx.annotation.NonNull;

import uo.a_2;

/**
 * Factory that creates DynamicLinkManager instances.
 * A shared instance of the factory itself is held by InstanceHolder.
 */
public final class FactorySupplier implements a_2 {

    public static final class InstanceHolder {
        /**
         * Created when InstanceHolder is first loaded, so the shared factory is built lazily and
         * once per class loader.
         */
        public static final FactorySupplier INSTANCE = new FactorySupplier();
    }

    /**
     * Creates a new DynamicLinkManager on every call.
     * @return a new instance of DynamicLinkManager
     */
    @Override
    @NonNull
    public Object get() {
        // No instance is cached here, so each caller gets its own DynamicLinkManager; only the
        // factory itself is shared.
        return new DynamicLinkManager();
    }
}
