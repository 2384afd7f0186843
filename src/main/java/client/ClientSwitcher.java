package client;

// Switches the current client; the component only names it as a provider type.
public class ClientSwitcher {
}
