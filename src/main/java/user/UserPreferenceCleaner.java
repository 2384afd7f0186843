package user;

/**
 * Clears the user's preferences; ActivityInjectorComponent only names it as a provider's type.
 */
public class UserPreferenceCleaner {
}
