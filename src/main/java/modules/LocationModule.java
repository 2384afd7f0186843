package modules;

/**
 * Dagger module instance of the location client and request bindings; it holds no state.
 */
public class LocationModule {
}
