package subscription;

// Updates subscriptions; the component only names it as a provider type.
public class SubscriptionUpdater {
}
