package app.main;

import javax.inject.Provider;

/**
 * Stateless provider; every get() call builds a new SetupGlobalCache.
 */
public final class MenuFilterUseCaseFactory implements Provider {
    @Override
    public Object get() {
        return new SetupGlobalCache();
    }

    /**
     * Lazy holder idiom: INSTANCE is created on first access to this class, and class
     * initialization makes that thread-safe.
     */
    public static final class SingletonHolder {
        public static final MenuFilterUseCaseFactory INSTANCE = new MenuFilterUseCaseFactory();
    }
}
