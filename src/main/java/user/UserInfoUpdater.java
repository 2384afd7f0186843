package user;

/**
 * Updates the user's information; ActivityInjectorComponent only names it as a provider's type.
 */
public class UserInfoUpdater {
}
