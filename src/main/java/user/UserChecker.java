package user;

/**
 * Checks a user; ActivityInjectorComponent only names it as a provider's type.
 */
public class UserChecker {
}
