package client;

// Repository of clients; the component only names it as a provider type.
public class ClientRepositoryImpl {
}
