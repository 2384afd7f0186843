package client;

// Updates a client's subscriptions; the component only names it as a provider type.
public class ClientSubscriptionsUpdater {
}
