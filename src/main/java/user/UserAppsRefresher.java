package user;

/**
 * Refreshes the user's apps; ActivityInjectorComponent only names it as a provider's type.
 */
public class UserAppsRefresher {
}
