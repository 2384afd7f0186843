package client;

// Deletes a client; the component only names it as a provider type.
public class ClientDeleter {
}
