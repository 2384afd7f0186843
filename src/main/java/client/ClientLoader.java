package client;

// Loads clients; the component only names it as a provider type.
public class ClientLoader {
}
