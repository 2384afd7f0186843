package user;

/**
 * Finds a user; ActivityInjectorComponent only names it as a provider's type.
 */
public class UserFinder {
}
