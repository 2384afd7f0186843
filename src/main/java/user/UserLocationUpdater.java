package user;

/**
 * Updates the user's location; ActivityInjectorComponent only names it as a provider's type.
 */
public class UserLocationUpdater {
}
