package user;

/**
 * Loads the user's session; ActivityInjectorComponent only names it as a provider's type.
 */
public class UserSessionLoader {
}
