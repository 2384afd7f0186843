package apps;

// Switches the current app; the component only names it as a provider type.
public class AppSwitcher {
}
