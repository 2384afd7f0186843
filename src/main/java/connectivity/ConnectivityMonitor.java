package connectivity;

// Watches network connectivity; the component only names it as a provider type.
public class ConnectivityMonitor {
}
