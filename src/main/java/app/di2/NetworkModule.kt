package app.di2

/**
 * Dagger module instance the component and its providers are built from; it holds no state.
 */
class NetworkModule
