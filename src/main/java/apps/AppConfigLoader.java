package apps;

// Loads an app's configuration; the component only names it as a provider type.
public class AppConfigLoader {
}
