package modules;

/**
 * Dagger module instance of the apps repository binding; it holds no state.
 */
public class AppsRepoModule {
}
