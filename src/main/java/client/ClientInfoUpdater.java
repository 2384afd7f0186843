package client;

// Updates a client's info; the component only names it as a provider type.
public class ClientInfoUpdater {
}
