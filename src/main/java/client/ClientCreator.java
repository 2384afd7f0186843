package client;

// Creates a client; the component only names it as a provider type.
public class ClientCreator {
}
