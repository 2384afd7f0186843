package apps;

// Loads an app's storage settings; the component only names it as a provider type.
public class AppStorageSettingsLoader {
}
