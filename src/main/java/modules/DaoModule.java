package modules;

/**
 * Dagger module instance the component's DAO bindings are checked against; it holds no state.
 */
public class DaoModule {
}
