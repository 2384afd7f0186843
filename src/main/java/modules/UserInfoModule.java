package modules;

/**
 * Dagger module instance of the user info repository binding; it holds no state.
 */
public class UserInfoModule {
}
