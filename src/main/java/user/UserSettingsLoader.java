package user;

/**
 * Loads the user's settings; ActivityInjectorComponent only names it as a provider's type.
 */
public class UserSettingsLoader {
}
