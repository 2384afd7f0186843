package client;

// Refreshes a client's apps; the component only names it as a provider type.
public class ClientAppsRefresher {
}
