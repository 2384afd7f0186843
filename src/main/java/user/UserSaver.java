package user;

/**
 * Saves a user; ActivityInjectorComponent only names it as a provider's type.
 */
public class UserSaver {
}
