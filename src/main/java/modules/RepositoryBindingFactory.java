package modules;

import java.util.Objects;

/**
 * Binds a repository implementation to its interface through its module, as app.di2.ProviderFactory
 * does for the in-app update and thumbnail repositories: get() passes the implementation through.
 */
public final class RepositoryBindingFactory implements uo.a_2 {
    public final Object module;
    public final javax.inject.Provider implementationProvider;

    public RepositoryBindingFactory(UpdateModule module, javax.inject.Provider implementationProvider) {
        this.module = module;
        this.implementationProvider = implementationProvider;
    }

    public RepositoryBindingFactory(ThumbnailModule module, javax.inject.Provider implementationProvider) {
        this.module = module;
        this.implementationProvider = implementationProvider;
    }

    @Override // uo.a_2
    public Object get() {
        Object implementation = implementationProvider.get();
        Objects.requireNonNull(module);
        return implementation;
    }
}
