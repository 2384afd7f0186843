package user;

/**
 * Loads the user's login information; ActivityInjectorComponent only names it as a provider's type.
 */
public class UserLoginInfoLoader {
}
