package user;

/**
 * Loads the list of users; ActivityInjectorComponent only names it as a provider's type.
 */
public class UserListLoader {
}
