package user;

/**
 * Updates the user's subscriptions; ActivityInjectorComponent only names it as a provider's type.
 */
public class UserSubscriptionsUpdater {
}
