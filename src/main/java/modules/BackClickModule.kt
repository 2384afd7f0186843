package modules

/**
 * Dagger module instance passed to ActivityInjectorComponent; it holds no state.
 */
class BackClickModule
