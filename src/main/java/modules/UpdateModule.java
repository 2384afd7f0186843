package modules;

/**
 * Dagger module instance of the in-app update repository binding; it holds no state.
 */
public class UpdateModule {
}
