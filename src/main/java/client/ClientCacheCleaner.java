package client;

// Clears a client's cached data; the component only names it as a provider type.
public class ClientCacheCleaner {
}
