package user;

/**
 * Loads a user; ActivityInjectorComponent only names it as a provider's type.
 */
public class UserLoader {
}
