package client;

// Saves which client the user selected; the component only names it as a provider type.
public class ClientSelectionSaver {
}
